/*
 * Declares the client's HTTP endpoints as one Retrofit service interface. Every method is a POST
 * that returns an RxJava 1 Observable of a response bean, so the Retrofit instance it is created
 * from needs an RxJava 1 call adapter and a converter that can build those beans. Most endpoints
 * share the path index.php and differ only in the fixed m, c and a query parameters in their
 * relative URL. Most take a header map and then send token and session_id as ordinary form fields.
 * A few upload with multipart parts, and the spot/ endpoints send a converter-serialized body with
 * no headers.
 */
package com.cn.tordeto.api;

import com.cn.tordeto.api.bean.BaseRequest;
import com.cn.tordeto.api.bean.response.AliTokenResponse;
import com.cn.tordeto.api.bean.response.AppShareResponse;
import com.cn.tordeto.api.bean.response.AuditInfoDetailResponse;
import com.cn.tordeto.api.bean.response.AuditListInfoResponse;
import com.cn.tordeto.api.bean.response.AuthComResponse;
import com.cn.tordeto.api.bean.response.AuthResponse;
import com.cn.tordeto.api.bean.response.ChoseCityResponse;
import com.cn.tordeto.api.bean.response.CityResponse;
import com.cn.tordeto.api.bean.response.CodeResponse;
import com.cn.tordeto.api.bean.response.CollResponse;
import com.cn.tordeto.api.bean.response.ComLikesResponse;
import com.cn.tordeto.api.bean.response.CommentListResponse;
import com.cn.tordeto.api.bean.response.CommonResponse;
import com.cn.tordeto.api.bean.response.CompanyInfoResponse;
import com.cn.tordeto.api.bean.response.ContactDurationResponse;
import com.cn.tordeto.api.bean.response.EditAuditResponse;
import com.cn.tordeto.api.bean.response.EditShortNameResponse;
import com.cn.tordeto.api.bean.response.FilterDataResponse;
import com.cn.tordeto.api.bean.response.FindResponse;
import com.cn.tordeto.api.bean.response.FriendsApplyRespone;
import com.cn.tordeto.api.bean.response.FriendsRespone;
import com.cn.tordeto.api.bean.response.GCProfResponse;
import com.cn.tordeto.api.bean.response.GevalsResponse;
import com.cn.tordeto.api.bean.response.HandselResponse;
import com.cn.tordeto.api.bean.response.HomeResponse;
import com.cn.tordeto.api.bean.response.Invoice;
import com.cn.tordeto.api.bean.response.InvoiceCancelResponse;
import com.cn.tordeto.api.bean.response.InvoicePara;
import com.cn.tordeto.api.bean.response.InvoiceRecord;
import com.cn.tordeto.api.bean.response.InvoiceRecordDetails;
import com.cn.tordeto.api.bean.response.InvoiceSave;
import com.cn.tordeto.api.bean.response.JobListResponse;
import com.cn.tordeto.api.bean.response.JobSignUpInfoResponse;
import com.cn.tordeto.api.bean.response.JobsTemplateResponse;
import com.cn.tordeto.api.bean.response.LoginResponse;
import com.cn.tordeto.api.bean.response.LookCommentResponse;
import com.cn.tordeto.api.bean.response.MemberComboResponse;
import com.cn.tordeto.api.bean.response.MemberResponse;
import com.cn.tordeto.api.bean.response.OnlineTypeResponse;
import com.cn.tordeto.api.bean.response.OpetMealResponse;
import com.cn.tordeto.api.bean.response.OptionResponse;
import com.cn.tordeto.api.bean.response.PartDetailResponse;
import com.cn.tordeto.api.bean.response.PartDetailsResponse;
import com.cn.tordeto.api.bean.response.PartTypeResponse;
import com.cn.tordeto.api.bean.response.PaySelectResponse;
import com.cn.tordeto.api.bean.response.PayTypeResponse;
import com.cn.tordeto.api.bean.response.PhoneRespone;
import com.cn.tordeto.api.bean.response.PostJobInfoResponse;
import com.cn.tordeto.api.bean.response.PushResponse;
import com.cn.tordeto.api.bean.response.Recharge;
import com.cn.tordeto.api.bean.response.RegResponse;
import com.cn.tordeto.api.bean.response.ReportResponse;
import com.cn.tordeto.api.bean.response.ResumeEvaluationResponse;
import com.cn.tordeto.api.bean.response.SearchBeanResponse;
import com.cn.tordeto.api.bean.response.SearchJobRespons;
import com.cn.tordeto.api.bean.response.SetMealParaResponse;
import com.cn.tordeto.api.bean.response.SignRespone;
import com.cn.tordeto.api.bean.response.SignUpInfoResponse;
import com.cn.tordeto.api.bean.response.TaskDetailsResponse;
import com.cn.tordeto.api.bean.response.TaskJobResponse;
import com.cn.tordeto.api.bean.response.TaskPartResponse;
import com.cn.tordeto.api.bean.response.TaskResponse;
import com.cn.tordeto.api.bean.response.TaskSignRespone;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.api.bean.response.TestResponse;
import com.cn.tordeto.api.bean.response.ThirdResponse;
import com.cn.tordeto.api.bean.response.TradeResponse;
import com.cn.tordeto.api.bean.response.UploadResponse;
import com.cn.tordeto.api.bean.response.UserInfosResponse;
import com.cn.tordeto.api.bean.response.UserResponse;
import com.cn.tordeto.api.bean.response.VersionResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

public interface Api {

    //获取城市列表
    @FormUrlEncoded
    @POST("index.php?m=Api&c=index&a=get_city_list")
    Observable<AuthResponse> Hotcity(@HeaderMap Map<String, String> headers, @Field("type") String keyscty);

    //单次启动
    @POST("spot/ad")
    Observable<CommonResponse> ad(@Body Map<String, String> map);

    //雇主或者企业用户回复他人对自己的评价
    @FormUrlEncoded
    @POST("index.php?m=api&c=Company&a=comreply")
    Observable<CommonResponse> addCommentReply(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId ,
                                               @Field("eid") String eid, @Field("content")String content);

    //添加通讯录
    @FormUrlEncoded
    @POST("index.php?m=Api&c=member&a=add_contacts")
    Observable<FriendsRespone> addContacts(@HeaderMap Map<String,String> headers, @Field("token") String token, @Field("session_id") String sessionId , @Field("username")String userName);

    //举报
    @FormUrlEncoded
    @POST("index.php?m=api&c=AppSystem&a=addEvalreport")
    Observable<CommonResponse> addEvalreport(@HeaderMap Map<String,String> headers, @FieldMap Map<String, String> map);

    //后台已收到的评价（包含待审和不通过审核的评价）
    @FormUrlEncoded
    @POST("index.php?m=api&c=Company&a=comevaluation")
    Observable<CommentListResponse> allCompanyComment(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId ,
                                                      @Field("evatype") String evatype,  @Field("p")String p);

    //获取指定简历的后台已收到的评价（包含待审和不通过审核的评价）
    @FormUrlEncoded
    @POST("index.php?m=api&c=Company&a=resumeevaluation")
    Observable<CommentListResponse> allResumeComment(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId ,
                                                    @Field("personal_uid") String personal_uid,  @Field("p")String p);

    //获取报名列表
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=get_apply_list")
    Observable<TradeResponse> applyList(@HeaderMap Map<String, String> headers,@Field("token") String token, @Field("session_id") String sessionId ,
                                        @Field("pid")String position,@Field("jtype") String jtype,@Field("p") String p);

    //回复申请云聊接口
    @FormUrlEncoded
    @POST("index.php?m=Api&c=member&a=apply_state")
    Observable<FriendsRespone> applyState(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId, @Field("apply_username") String apply_username, @Field("state") String state);

    /**
     * 审核记录接口
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=CompanyProfile&a=audit_list")
    Observable<AuditListInfoResponse> auditListInfo(@HeaderMap Map<String, String> headers,
                                                    @Field("token") String token,
                                                    @Field("session_id") String session_id);

    //描述标准
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=get_company_geval")
    Observable<AuthComResponse> authCom(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId);

    //修改绑定手机号
    @FormUrlEncoded
    @POST("index.php?m=Api&c=member&a=IsMobile")
    Observable<PhoneRespone> bindMobile(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId, @Field("mobile") String mobile);

    //第三方登录绑定手机号
    @FormUrlEncoded
    @POST("index.php?m=Api&c=member&a=mobile_oauth")
    Observable<ThirdResponse> bindPhone(@HeaderMap Map<String,String> headers, @Field("reg_channel") String reg_channel, @Field("share_channel") String share_channel, @Field("type") String type,
                                        @Field("utype")String utype, @Field("openid") String openid,
                                        @Field("avatars")String avatars,@Field("nickName")String name,
                                        @Field("pushid")String pushid,@Field("mobile")String mobile,
                                        @Field("mobile_vcode")String mobile_vcode,@Field("deviceid")String deviceid,
                                        @Field("incode")String incode);

    //选择二级城市
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=getCategoryDistrict")
    Observable<ChoseCityResponse> choseCity(@HeaderMap Map<String, String> headers, @Field("cid") String cid);

    //获取城市列表
    @FormUrlEncoded
    @POST("index.php?m=Api&c=index&a=get_city_list")
    Observable<CityResponse> city(@HeaderMap Map<String, String> headers, @Field("type") String type);

    //关闭直播
    @FormUrlEncoded
    @POST("index.php?m=weixin&c=Company&a=online_close")
    Observable<TestBeanResponse> closeOnline(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId,
                                             @Field("id") String did);

    //简历收藏夹列表
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=get_resume_favorites")
    Observable<CollResponse> coll(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId ,@Field("p") String p);

    //收藏简历
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=resume_favorites")
    Observable<TestBeanResponse> collFa(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId, @Field("did") String did);

    /**
     * 企业/雇主对评价（包含雇主、简历、企业等评价）点赞、取消点赞
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=Company&a=com_likes")
    Observable<ComLikesResponse> comLikes(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String session_id, @Field("eid") String eid,
                                          @Field("is_like") String isLike, @Field("evatype") String evatype);

    //获取企业信息
    @FormUrlEncoded
    @POST("index.php?m=api&c=CompanyProfile&a=index")
    Observable<CompanyInfoResponse> compayInfo(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String session_id);
    //通讯录
    @FormUrlEncoded
    @POST("index.php?m=api&c=Company&a=contact_duration")
    Observable<ContactDurationResponse> contactDuration(@HeaderMap Map<String, String> headers,@FieldMap Map<String,String> map);

    /**
     * 自定义充值
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=pay&a=rechargepay")
    Observable<CommonResponse> customRecharge(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> map);


    //删除通讯录
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Member&a=del_apply_state")
    Observable<FriendsRespone> delApplyState(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId,
                                             @Field("apply_username") String apply_username);


    //删除用户交友申请
    @FormUrlEncoded
    @POST("index.php?m=Api&c=member&a=del_friends_apply")
    Observable<FriendsRespone> delFriendsApply(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId
            , @Field("apply_username") String apply_username);

    //删除收藏简历
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=del_resume_favorites")
    Observable<TestBeanResponse> deleColl(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId , @Field("did") String did);

    /**
     * 企业/雇主通用描述标准验证接口
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=CompanyProfile&a=describeVerify")
    Observable<CommonResponse> describeVerify(@HeaderMap Map<String, String> headers,
                                              @Field("token") String token,
                                              @Field("session_id") String session_id);

    //获取直播详情
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=gcotinfo")
    Observable<TaskDetailsResponse> detailInfo(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId, @Field("jid") String jid,
                                               @Field("status") String status,@Field("jtype") String jtype,@Field("p") String p);

    /**
     * 企业修改资料提交接口
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=CompanyProfile&a=edit_audit")
    Observable<EditAuditResponse> editAudit(@HeaderMap Map<String, String> headers,
                                            @FieldMap Map<String,String> map);

    //编辑直播
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=per_online_tasks_label")
    Observable<TestBeanResponse> editTO(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId,
                                        @Field("did") String did, @Field("label") String label,@Field("jtype") String jtype);

    /**
     * 修改企业简称
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=Personal&a=edit_short_name")
    Observable<EditShortNameResponse> editshortName(@HeaderMap Map<String, String> headers,
                                                    @Field("token") String token,
                                                    @Field("session_id") String session_id,
                                                    @Field("short_name") String short_name);


    //添加评价
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=add_UserEvaluation")
    Observable<TestBeanResponse> eva(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId, @Field("did") String did, @Field("geval_scores") String evaScore,
                                                      @Field("geval_category") String evaC,@Field("jtype") String jtype,@Field("comment") String comment);

    //意见反馈
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=feedback")
    Observable<TestBeanResponse> feed(@HeaderMap Map<String, String> headers,
                                      @Field("token") String token, @Field("session_id") String sessionId,
                                      @Field("infotype") String infotype, @Field("tel") String tel,
                                      @Field("feedback") String feedback);

    //上传多个图片
    @POST("index.php?m=Api&c=Upload&a=upload")
    @Multipart
    Observable<UploadResponse> file(@HeaderMap Map<String, String> headers, @PartMap Map<String, RequestBody> partMap);

    //查找简历
    @FormUrlEncoded
    @POST("index.php?m=Api&c=resume&a=finds_resumes")
    Observable<FindResponse> find(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId);

    //添加通讯录申请列表
    @FormUrlEncoded
    @POST("index.php?m=Api&c=member&a=friends_apply_list")
    Observable<FriendsApplyRespone> friendsApplyList(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId);

    /**
     * 获取企业门户信息
     */
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=gcProf")
    Observable<GCProfResponse> gcPr(@HeaderMap Map<String, String> headers,
                                    @Field("token") String token,
                                    @Field("session_id") String session_id);

    /**
     * 企业获取AliToken
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=CompanyProfile&a=getAliToken")
    Observable<AliTokenResponse> getAliToken(@HeaderMap Map<String, String> headers,
                                            @Field("token") String token,
                                            @Field("session_id") String session_id,
                                            @Field("st") String st);

    /**
     * 审核信息详情检测接口
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=CompanyProfile&a=get_audit")
    Observable<AuditInfoDetailResponse> getAuditInfoDetail(@HeaderMap Map<String, String> headers,
                                                           @Field("token") String token,
                                                           @Field("session_id") String session_id,
                                                           @Field("audit_type") String audit_type);

    //筛选
    @FormUrlEncoded
    @POST("index.php?m=api&c=Resume&a=getrsv")
    Observable<FilterDataResponse> getFilterData(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId);

    //获取更多记录
    @FormUrlEncoded
    @POST("index.php?m=api&c=Company&a=get_otresume")
    Observable<PartDetailsResponse> getOtresume(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId, @Field("did") String did,@Field("jtype") String jtype);

    //忘记密码
        @FormUrlEncoded
        @POST("index.php?m=Api&c=Member&a=user_getpass")
        Observable<TestBeanResponse> getPass(@HeaderMap Map<String, String> headers,
                                             @Field("mobile") String mobile,
                                             @Field("mobile_vcode") String mobile_vcode,
                                             @Field("password") String password,
                                             @Field("session_id") String session_id,
                                             @Field("utype") String utype);

    //获取简历首页
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=get_resume_info")
    Observable<PartDetailsResponse> getResumeInfo(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId, @Field("did") String did);

    /**
     * 获取发票申请详情
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=pay&a=getinvoiceinfo")
    Observable<InvoiceRecordDetails> getinvoiceinfo(@HeaderMap Map<String, String> headers,
                                                    @Field("token") String token,
                                                    @Field("session_id") String session_id,
                                                    @Field("id") String id);

    //我的发票申请列表
    @FormUrlEncoded
    @POST("index.php?m=api&c=pay&a=getinvoicelist")
    Observable<InvoiceRecord> getinvoicelist(@HeaderMap Map<String, String> headers,
                                             @Field("token") String token,
                                             @Field("session_id") String session_id);

    //获得所有行业分类
    @POST("index.php?m=Api&c=index&a=get_trade")
    Observable<TradeResponse> gettrade(@HeaderMap Map<String, String> headers);

    //获取评价
    @POST("index.php?m=Api&c=Personal&a=get_UserGeval")
    Observable<GevalsResponse> geval(@HeaderMap Map<String, String> headers);

    //获取补贴列表
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Systemtask&a=get_handsel_list")
    Observable<HandselResponse> handsel(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId);

    //心跳
    @POST("spot/heartbeat")
    Observable<CommonResponse> heartBeat(@Body Map<String, String> map);

    //获取首页数据
    @FormUrlEncoded
    @POST("index.php?m=api&c=Resume&a=index")
    Observable<HomeResponse> home(@HeaderMap Map<String, String> headers,@FieldMap Map<String,String> fieldMap);

    @POST("spot/homepage")
    Observable<CommonResponse> homepage(@Body Map<String, String> map);

    //简历邀请面试
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Resume&a=resume_interview")
    Observable<TestBeanResponse> inter(@HeaderMap Map<String, String> headers,
                                       @Field("token") String token,
                                       @Field("session_id") String session_id,
                                       @Field("pid") String pid,
                                       @Field("jid") String jid,
                                       @Field("jtype") String jtype);

    /**
     * 发票申请取消订单
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=pay&a=invoice_cancel")
    Observable<InvoiceCancelResponse> invoiceCancel(@HeaderMap Map<String, String> headers,
                                                    @Field("token") String token,
                                                    @Field("session_id") String session_id,
                                                    @Field("id") String id);

    /**
     * 申请发票-指定发票信息，再次申请时用到
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=pay&a=invoice_para")
    Observable<InvoicePara> invoice_para(@HeaderMap Map<String, String> headers,
                                         @Field("token") String token,
                                         @Field("session_id") String session_id);

    /**
     * 保存申请发票
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=pay&a=invoice_save")
    Observable<InvoiceSave> invoice_save(@HeaderMap Map<String, String> headers,
                                         @Field("token") String token,
                                         @Field("session_id") String session_id,
                                         @Field("recid") String recid,
                                         @Field("inv_type") String inv_type,
                                         @Field("cate") String cate,
                                         @Field("tid") String tid,
                                         @Field("tax_number") String tax_number,
                                         @Field("organization") String organization,
                                         @Field("addressee") String addressee,
                                         @Field("mobile") String mobile,
                                         @Field("city") String city,
                                         @Field("address") String address,
                                         @Field("freightid") String freightid);

    /**
     * 检测用户是否已经登陆
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=member&a=islogin")
    Observable<TestBeanResponse> isLogin(@HeaderMap Map<String, String> headers,
                                         @Field("token") String token,
                                         @Field("session_id") String session_id);

    //编辑职位状态
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=jobs_close")
    Observable<TestBeanResponse> jobClose(@HeaderMap Map<String, String> headers, @Field("token") String token,
                                          @Field("session_id") String sessionId, @Field("id") String id);

    /**删除职位请求
     * @param headers headers
     * @param map  key: token @field session_id@field id
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=Company&a=jobs_delete")
    Observable<CommonResponse> jobDelete(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> map);

    //职位详情
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=jobs_info")
    Observable<PartDetailResponse> jobDetails(@HeaderMap Map<String, String> headers, @Field("jid") String jid, @Field("token") String token, @Field("session_id") String sessionId);

    /**获取职位列表请求
     * @param headers headers
     * @param token token
     * @param session_id session_id
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=CompanyProfile&a=jobslist")
    Observable<JobListResponse> jobList(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String session_id, @Field("p") String p);

    /**
     * 筛选搜素数据接口
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=Resume&a=search")
    Observable<SearchJobRespons> jobSearch(@HeaderMap Map<String, String> headers,
                                           @FieldMap Map<String,String> map);

    /**
     * detail报名记录管理列表详情
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=Company&a=gjobsapply")
    Observable<JobSignUpInfoResponse> jobSignUpInfo(@HeaderMap Map<String, String> headers,
                                                    @FieldMap Map<String,String> map);

    //获取职位编辑初始化
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=get_reset_jobs")
    Observable<TaskPartResponse> jobTT(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId,
                                       @Field("jid") String jid);

    //职位分类
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=getCategoryJobs")
    Observable<PartTypeResponse> jobType(@HeaderMap Map<String, String> headers, @Field("jcid") String jcid);

    //获取职位详情
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=get_jobs_info")
    Observable<TaskDetailsResponse> jobsInfo(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId, @Field("id") String id,
                                             @Field("status") String status,@Field("p") String p);

    //获取直播详情，里面有多个tab
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=get_online_tasks_info")
    Observable<TaskDetailsResponse> jobsInfos(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId, @Field("jid") String jid,
                                              @Field("status") String status,@Field("jtype") String jtype,@Field("p") String p);

    /**发布职位模板
     * @param headers
     * @param token
     * @param session_id
     * @param jtype
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=Company&a=jobsTemplate")
    Observable<JobsTemplateResponse> jobsTemplate(@HeaderMap Map<String, String> headers,
                                                  @Field("token") String token,
                                                  @Field("session_id") String session_id,
                                                  @Field("jtype") String jtype);

    //登录
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Member&a=login")
    Observable<LoginResponse> login(@HeaderMap Map<String, String> headers, @Field("type") String type, @Field("mobile") String mobile, @Field("password") String password, @Field("pushid") String pushid, @Field("utype") String utype, @Field("deviceid") String deviceid, @Field("share_channel") String share_channel);

    //评价
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=get_UserEvaluation")
    Observable<LookCommentResponse> lookComment(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId, @Field("did") String did,@Field("jtype") String jtype);

    //获取个人信息
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=get_audit")
    Observable<MemberResponse> mAuth(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId);

    //提交实名认证
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=edit_company_audit")
    Observable<TestBeanResponse> member(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId,
                                        @Field("cardImgis") String cardImgis, @Field("cardImgthe") String cardImgthe
            , @Field("real_name") String nameP, @Field("id_card") String idCard);

    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=edit_company_audit")
    Observable<TestBeanResponse> memberAuth(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId,
                                            @Field("cardImgis") String cardImgis, @Field("cardImgthe") String cardImgthe
            , @Field("real_name") String nameP, @Field("id_card") String idCard, @Field("certificate_img") String companyUrl, @Field("companyname") String companyName);

    //获取套餐列表
    @FormUrlEncoded
    @POST("index.php?m=Api&c=CompanyService&a=index")
    Observable<MemberComboResponse> memberCombo(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId);

    //新手机验证
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=per_security_mobile")
    Observable<TestBeanResponse> newPhone(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId
            , @Field("mobile_vcode") String mobile_vcode, @Field("mobile") String mobile);

    //取消收藏
    @FormUrlEncoded
    @POST("index.php?m=Api&c=resume&a=dis_like")
    Observable<TestBeanResponse> noLike(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId
            , @Field("did") String did);

    //旧手机验证下一步
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=per_security_mobile_auth")
    Observable<TestBeanResponse> oldPhone(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId, @Field("mobile_vcode") String mobile_vcode);


    //获取在线直播类型
    @POST("index.php?m=Api&c=Company&a=onlineCategory")
    Observable<OnlineTypeResponse> onlineType(@HeaderMap Map<String, String> headers);

    //获取开拓服务列表
    @FormUrlEncoded
    @POST("index.php?m=Api&c=CompanyService&a=opetmeal")
    Observable<OpetMealResponse> opetMeal(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId);

    /**
     * Like the other spot/ calls, this sends the map as a converted body with no header map.
     * Unlike ad, heartBeat, homepage and props, which decode into CommonResponse, its reply is
     * decoded into OptionResponse. Changing the converter or the bean's fields therefore affects
     * only this call.
     */
    @POST("spot/option")
    Observable<OptionResponse> option(@Body Map<String, String> map);

    //登出
    @FormUrlEncoded
    @POST("index.php?m=Api&c=member&a=logout")
    Observable<TestBeanResponse> outLogin(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId);

    //简历详情
    @FormUrlEncoded
    @POST("index.php?m=Api&c=resume&a=resume_info")
    Observable<PartDetailsResponse> partDetails(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId, @Field("pid") String pid);

    //支付订单定金或者尾款
    @FormUrlEncoded
    @POST("index.php?m=api&c=pay&a=freightpay")
    Observable<CommonResponse> payFreig(@HeaderMap Map<String, String> headers,
                                        @Field("token") String token,
                                        @Field("session_id") String session_id,
                                        @Field("sn") String sn,
                                        @Field("paytype") String paytype);

    //获取支付列表
    @POST("index.php?m=Api&c=Company&a=getPayType")
    Observable<PayTypeResponse> payType(@HeaderMap Map<String, String> headers);

    //获取收银台信息
    @FormUrlEncoded
    @POST("index.php?m=api&c=Pay&a=getPayTypeList")
    Observable<PaySelectResponse> payTypeSelect(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId);

    //充值
    @FormUrlEncoded
    @POST("index.php?m=api&c=pay&a=rechargepay")
    Observable<CommonResponse> payWx(@HeaderMap Map<String, String> headers,
                                     @Field("token") String token,
                                     @Field("session_id") String session_id,
                                     @Field("amountid") String amountid,
                                     @Field("paytype") String paytype);

    /**
     * Company岗位信息首页
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=CompanyService&a=get_jsl")
    Observable<PostJobInfoResponse> postJobInfo(@HeaderMap Map<String, String> headers,
                                                @Field("token") String token,
                                                @Field("session_id") String session_id,
                                                @Field("type") String type,
                                                @Field("p") String p);

    //企业用户或者雇主收到的评价（排除了待审和不通过审核的评价）
    @FormUrlEncoded
    @POST("index.php?m=api&c=Company&a=companyevaluation")
    Observable<CommentListResponse> preceivedCompanyComment(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId , @Field("p")String p);

    //打点
    @POST("spot/props")
    Observable<CommonResponse> props(@Body Map<String, String> map);

    //消息推送列表
    @FormUrlEncoded
    @POST("index.php?m=Api&c=personal&a=msg_list")
    Observable<PushResponse> pushList(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId, @Field("p") String page, @Field("msgtype") String msgtype);

    //直播发布
    @Multipart
    @POST("index.php?m=Api&c=Company&a=add_online")
    Observable<TestBeanResponse> pushOnline(@HeaderMap Map<String, String> headers, @PartMap Map<String, RequestBody> partMap);

    //兼职发布
    @Multipart
    @POST("index.php?m=Api&c=Company&a=add_jobs")
    Observable<TestBeanResponse> pushPart(@HeaderMap Map<String, String> headers, @PartMap Map<String, RequestBody> partMap);

    //任务发布
    @Multipart
    @POST("index.php?m=Api&c=Company&a=add_task_jobs")
    Observable<TestBeanResponse> pushTask(@HeaderMap Map<String, String> headers, @PartMap Map<String, RequestBody> partMap);
    /**
     * 订单额度充值记录返回
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=pay&a=rechargelist")
    Observable<Invoice> rechargelist(@HeaderMap Map<String, String> headers,
                                     @Field("token") String token,
                                     @Field("session_id") String session_id,
                                     @Field("p") String p);

    /**
     * 充值配置接口
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=pay&a=rechconf")
    Observable<Recharge> rechconf(@HeaderMap Map<String, String> headers,
                                  @Field("token") String token,
                                  @Field("session_id") String session_id);

    //注册
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Member&a=register")
    Observable<RegResponse> reg(@HeaderMap Map<String, String> headers,
                                @Field("reg_channel") String reg_channel,
                                @Field("reg_type") int reg_type,
                                @Field("utype") int utype,
                                @Field("mobile") String mobile,
                                @Field("password") String password,
                                @Field("unbind_mobile") int unbind_mobile,
                                @Field("mobile_vcode") String mobile_vcode,
                                @Field("session_id") String session_id,
                                @Field("incode") String incode,
                                @Field("deviceid") String deviceid,
                                @Field("share_channel") String share_channel);

    //举报列表
    @FormUrlEncoded
    @POST("index.php?m=api&c=AppSystem&a=evalreport")
    Observable<ReportResponse> repoData(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId);

    /**
     * 评价记录列表接口
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=Company&a=resumeevaluation")
    Observable<ResumeEvaluationResponse> resumeEvaluation(@HeaderMap Map<String, String> headers,
                                                          @Field("token") String token,
                                                          @Field("session_id") String session_id,
                                                          @Field("personal_uid") String personal_uid);

    //搜素
    @FormUrlEncoded
    @POST("index.php?m=Api&c=resume&a=resume_search")
    Observable<SearchBeanResponse> searchData(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId, @Field("p") String page, @Field("city") String cityId, @Field("search") String serch
            , @Field("category") String category, @Field("sex") String sex, @Field("profile_audit") String profile_audit, @Field("education") String education);

    //获取验证码
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Member&a=reg_send_sms")
    Observable<CodeResponse> sendCode(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> map);

    //发送验证码
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Member&a=reg_send_sms")
    Observable<TestBeanResponse> sendCodeTo(@HeaderMap Map<String, String> headers, @Field("mobile") String mobile
            , @Field("sms_type") String sms_type, @Field("token") String token, @Field("session_id") String sessionId, @Field("utype") String utype);

    //开拓服务参数
    @FormUrlEncoded
    @POST("index.php?m=Api&c=CompanyService&a=setmeal_para")
    Observable<SetMealParaResponse> setmealpara(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId);

    /**
     * 开通套餐
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=CompanyService&a=setmealpay")
    Observable<CommonResponse> setmealpay(@HeaderMap Map<String, String> headers,
                                          @FieldMap Map<String, String> map);

    //分享下载地址
    @FormUrlEncoded
    @POST("index.php?m=Api&c=AppSystem&a=app_share")
    Observable<AppShareResponse> shareApp(@HeaderMap Map<String, String> headers, @Field("share_type") String share_type,
                                          @Field("url_type") String url_type, @Field("aid") String aid, @Field("token") String token);

    //签到
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Systemtask&a=sign_in")
    Observable<SignRespone> sign(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId);

    /**
     * 报名信息接口
     */
    @FormUrlEncoded
    @POST("index.php?m=api&c=Company&a=gotapply")
    Observable<SignUpInfoResponse> signUpInfo(@HeaderMap Map<String, String> headers,
                                              @FieldMap Map<String,String> map);

    //获取职位列表
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=get_jobs_list")
    Observable<TaskResponse> task(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId, @Field("type") String type, @Field("p") String page);

    //任务签到
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Systemtask&a=com_points_task")
    Observable<TaskSignRespone> task_sign(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId);

    //获取任务资料
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=get_jobs_task_info")
    Observable<TaskJobResponse> taskjob(@HeaderMap Map<String, String> headers, @Field("jid") String jid, @Field("token") String token, @Field("session_id") String sessionId);

    //测试
    @POST("index.php/index/")
    Observable<TestResponse> test(@Body BaseRequest bean);

    //第三方登录
    @FormUrlEncoded
    @POST("index.php?m=Api&c=member&a=oauth_com_reg")
    Observable<ThirdResponse> thirdLogin(@HeaderMap Map<String, String> headers, @Field("type") String type, @Field("openid") String openid, @Field("pushid") String pushid, @Field("share_channel") String share_channel);

    //修改公司简介
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=edit_com_profile")
    Observable<TestBeanResponse> updateInfo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> map);

    //修改报名标签
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=per_job_apply_label")
    Observable<TestBeanResponse> updateJob(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId, @Field("did") String did, @Field("label") String label);

    //获取直播编辑初始化
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Company&a=get_reset_online")
    Observable<TaskPartResponse> updateOnline(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId, @Field("jid") String jid);

    //修改密码
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=per_security_pwd")
    Observable<TestBeanResponse> updatePwd(@HeaderMap Map<String, String> headers, @Field("token") String token
            , @Field("session_id") String sessionId, @Field("mobile_vcode") String mobile_vcode, @Field("password") String password);

    //获取雇主信息
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Personal&a=com_info")
    Observable<UserResponse> userInfo(@HeaderMap Map<String, String> headers, @Field("token") String token, @Field("session_id") String sessionId);

    //获取用户信息
    @FormUrlEncoded
    @POST("index.php?m=Api&c=Member&a=user_infos")
    Observable<UserInfosResponse> userInfos(@HeaderMap Map<String, String> headers, @Field("session_id") String sessionId
            , @Field("token") String token);

    //审核
    @POST("index.php?m=api&c=AppSystem&a=verification")
    Observable<EditShortNameResponse> verification(@HeaderMap Map<String, String> headers);

    //雇主版本检测
    @FormUrlEncoded
    @POST("index.php?m=Api&c=AppSystem&a=getComVersion")
    Observable<VersionResponse> vis(@HeaderMap Map<String, String> headers, @Field("type") String type);

    //兼职版本检测
    @FormUrlEncoded
    @POST("index.php?m=Api&c=AppSystem&a=getUserVersion")
    Observable<VersionResponse> visPu(@HeaderMap Map<String, String> headers, @Field("type") String type);
}
