/*
 * Holds the parsed reply for a company account profile: a status and one DataBean. The DataBean
 * carries id, names, trade, district, address, map_x/map_y, contact details, setmeal fields, audit
 * state, logo fields and weixin fields. Unlike the other responses here, it declares no msg or
 * login field of its own. Both classes implement Serializable, so an instance can go through Java
 * serialization, and DataBean must stay Serializable because data holds it. Values are stored
 * exactly as given, with no conversion, and keys the server omits leave null or 0.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields of this class or of DataBean changes the
 * derived one, and stored serialized copies stop reading back.
 */
public class UserResponse extends BaseResponse implements Serializable {

    /**
     * status : 1
     * data : {"id":"453","companyname":"","short_name":"","audit":"2","geval_scores":"0","trade":"8","trade_cn":"农、林、牧、渔业","district":"0000","district_cn":"所有区县","address":"","map_x":"","map_y":"","contact":"","contents":"11111","admin_tel":"","mall_url":"111","setmeal_id":"41","setmeal_name":"入门","setmeal_img":"public/upload/setmeal/20180417115126.png","snstatus":1,"lxtype":"1","lxtype_cn":"官网","coninformation":"111","telephone":"","audit_type":"1","wechat_codePath":"111"}
     */

    private int status;
    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Keys in the sample with no field here, such as wechat_codePath, have nowhere to go under
     * name matching. logo, logoPath, weixin and wechat_code have fields but no sample key, so they
     * stay null unless the server sends them.
     */
    public static class DataBean implements Serializable {
        /**
         * id : 453
         * companyname :
         * short_name :
         * audit : 2
         * geval_scores : 0
         * trade : 8
         * trade_cn : 农、林、牧、渔业
         * district : 0000
         * district_cn : 所有区县
         * address :
         * map_x :
         * map_y :
         * contact :
         * contents : 11111
         * admin_tel :
         * mall_url : 111
         * setmeal_id : 41
         * setmeal_name : 入门
         * setmeal_img : public/upload/setmeal/20180417115126.png
         * snstatus : 1
         * lxtype : 1
         * lxtype_cn : 官网
         * coninformation : 111
         * telephone :
         * audit_type : 1
         * wechat_codePath : 111
         */

        private String id;
        private String companyname;
        private String short_name;
        private String audit;
        /**
         * A String even though the sample value is "0"; parse it before any arithmetic.
         */
        private String geval_scores;
        private String trade;
        private String trade_cn;
        /**
         * Kept as text because the sample value "0000" has leading zeros that an int would drop,
         * turning it into 0.
         */
        private String district;
        private String district_cn;
        private String address;
        /**
         * map_x and map_y are Strings and empty in the sample, so check for empty text before
         * converting either one to a number.
         */
        private String map_x;
        private String map_y;
        private String contact;
        private String contents;
        private String admin_tel;
        private String mall_url;
        private String setmeal_id;
        private String setmeal_name;
        /**
         * Holds a relative path in the sample rather than an absolute one.
         */
        private String setmeal_img;
        /**
         * An int because the sample sends 1 unquoted; an absent key reads as 0.
         */
        private int snstatus;
        private String lxtype;
        private String lxtype_cn;
        private String coninformation;
        private String telephone;
        /**
         * An int even though the sample sends "1" quoted, while the nearby audit is a String. Only
         * numeric text can fill this field, and code comparing the two audit fields must convert
         * one of them.
         */
        private int audit_type;
        private String logoPath;
        /**
         * logo and logoPath are separate values, like the file name and path pairs in the other
         * responses, and either may be null.
         */
        private String logo;

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getSetmeal_id() {
            return setmeal_id;
        }

        public void setSetmeal_id(String setmeal_id) {
            this.setmeal_id = setmeal_id;
        }

        public String getSetmeal_name() {
            return setmeal_name;
        }

        public void setSetmeal_name(String setmeal_name) {
            this.setmeal_name = setmeal_name;
        }

        public String getSetmeal_img() {
            return setmeal_img;
        }

        public void setSetmeal_img(String setmeal_img) {
            this.setmeal_img = setmeal_img;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public void setLogoPath(String logoPath) {
            this.logoPath = logoPath;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAudit() {
            return audit;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public String getGeval_scores() {
            return geval_scores;
        }

        public void setGeval_scores(String geval_scores) {
            this.geval_scores = geval_scores;
        }

        public String getTrade() {
            return trade;
        }

        public void setTrade(String trade) {
            this.trade = trade;
        }

        public String getTrade_cn() {
            return trade_cn;
        }

        public void setTrade_cn(String trade_cn) {
            this.trade_cn = trade_cn;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDistrict_cn() {
            return district_cn;
        }

        public void setDistrict_cn(String district_cn) {
            this.district_cn = district_cn;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMap_x() {
            return map_x;
        }

        public void setMap_x(String map_x) {
            this.map_x = map_x;
        }

        public String getMap_y() {
            return map_y;
        }

        public void setMap_y(String map_y) {
            this.map_y = map_y;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        /**
         * Declared mid-class after other accessors; field order has no effect on how values are
         * filled.
         */
        private String weixin;
        private String  wechat_code;

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public String getWechat_code() {
            return wechat_code;
        }

        public void setWechat_code(String wechat_code) {
            this.wechat_code = wechat_code;
        }

        public int getAudit_type() {
            return audit_type;
        }

        public void setAudit_type(int audit_type) {
            this.audit_type = audit_type;
        }

        public String getAdmin_tel() {
            return admin_tel;
        }

        public void setAdmin_tel(String admin_tel) {
            this.admin_tel = admin_tel;
        }

        public String getMall_url() {
            return mall_url;
        }

        public void setMall_url(String mall_url) {
            this.mall_url = mall_url;
        }

        public int getSnstatus() {
            return snstatus;
        }

        public void setSnstatus(int snstatus) {
            this.snstatus = snstatus;
        }

        public String getLxtype() {
            return lxtype;
        }

        public void setLxtype(String lxtype) {
            this.lxtype = lxtype;
        }

        public String getLxtype_cn() {
            return lxtype_cn;
        }

        public void setLxtype_cn(String lxtype_cn) {
            this.lxtype_cn = lxtype_cn;
        }

        public String getConinformation() {
            return coninformation;
        }

        public void setConinformation(String coninformation) {
            this.coninformation = coninformation;
        }
    }
}
