/*
 * Runs the first step of company verification: it fills a form from a user record passed as the
 * intent extra "bean", lets the user change each value, and submits them. The industry and city
 * pickers return ids that are kept in the trade and district fields. The logo goes through camera
 * or album, then crop, then downsampling to a file and an upload whose saved name replaces the
 * logo field. The next button posts these fields with the form text to updateInfo. A new logo is
 * only sent if its upload callback finished before the button was pressed.
 */
package com.cn.tordeto.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.api.bean.response.UploadResponse;
import com.cn.tordeto.api.bean.response.UserResponse;
import com.cn.tordeto.databinding.ActivityCompanyauthFirstBinding;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.GetPathVideo;
import com.cn.tordeto.tools.ImageUtils;
import com.cn.tordeto.tools.MyBottomSheetDialog;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.PhotoTools;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 企业认证第一部分
 *
 */
@EnableDragToClose()
public class CompanyAuthFirstActivity extends BaseActivity<ActivityCompanyauthFirstBinding> {
    private Context context;
    /**
     * Server-side logo name sent on submit; seeded from the record's logo path and replaced by the
     * saved name after a successful upload.
     */
    private String logo="";
    private String trade="";
    private String district="";
    private String map_x="";
    private String map_y="";
    private String address="";
    private UserResponse.DataBean userDean;
    /**
     * uriPath is where the camera writes its photo; uriPathCr is the output of the crop step whose
     * file is decoded and uploaded.
     */
    private Uri uriPath,uriPathCr;
    /**
     * Upload target selector: 0 means company logo, and that is the value every shown click sets.
     */
    private int type=0;
    /**
     * editName is sent as "contact". The submit handler fills detailedAddress and companySummary,
     * but the request map reads both texts from the views again.
     */
    private String editName="",shorName="",detailedAddress,companySummary;
    private int snstatus=0;
    private String contactName="";
    private String contactId="";


    @Override
    void initTile() {
        binding.titleBar.title.setText("企业认证");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Keeps the camera URI and type, so that if the activity is recreated while the camera app is
     * open, the returned photo can still be cropped.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uriPath", uriPath);
        outState.putInt("type", type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before initView, so that an intent for a new capture is not what overwrites
        // these.
        if (savedInstanceState != null) {
            uriPath = savedInstanceState.getParcelable("uriPath");
            type = savedInstanceState.getInt("type");
        }
        Snake.host(this);
        initBinding(R.layout.activity_companyauth_first);
        context=this;
        initView();
    }

    private void initView(){
        // With no record, the form starts blank and every id field keeps its empty default.
        userDean=(UserResponse.DataBean) getIntent().getSerializableExtra("bean");
        if(userDean!=null){
            binding.shortName.setText(userDean.getShort_name());
            binding.cardCode.setImageURI(userDean.getLogo());
            logo=userDean.getLogoPath();
            district=userDean.getDistrict();
            map_x=userDean.getMap_x();
            map_y=userDean.getMap_y();
            editName=userDean.getContact();
            // Address, trade id and industry label are filled only when the record has a district
            // name.
            if(!TextUtils.isEmpty(userDean.getDistrict_cn())){
                binding.locationName.setText(userDean.getDistrict_cn());
                binding.detailedAddress.setText(userDean.getAddress());
                trade=userDean.getTrade();
                binding.industryName.setText(userDean.getTrade_cn());
            }
            contactId=userDean.getLxtype();
            contactName=userDean.getLxtype_cn();
            binding.summaryEdit.setText(userDean.getContents());
            // For an audited account the short name stops taking focus, so it cannot be edited;
            // the click listener keeps it unfocusable while snstatus is 0.
            if(userDean.getAudit_type()>0){
                binding.shortName.setFocusable(false);
                binding.shortName.setFocusableInTouchMode(false);
                snstatus=userDean.getSnstatus();
                binding.shortName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(snstatus==0){
                            binding.shortName.setFocusable(false);
                            binding.shortName.setFocusableInTouchMode(false);
                        }
                    }
                });
            }
        }

        binding.industryName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's result comes back under request code 1101 with keys "id" and
                // "vale".
                startActivityForResult(new Intent(context,IndustryActivity.class)
                .putExtra("type","1"),1101);
            }
        });

        binding.cardCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=0;
                ImgDialog();
            }
        });

        binding.locationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(context,ChoseCityActivity.class),6);
            }
        });
        binding.authNext.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                detailedAddress=binding.detailedAddress.getText().toString().trim();
                companySummary=binding.summaryEdit.getText().toString().trim();
                // The progress dialog is not cancelable and is only closed in the response
                // callback.
                SYSDiaLogUtils.showProgressDialog(CompanyAuthFirstActivity.this,
                        SYSDiaLogUtils.SYSDiaLogType.IosType,"加载中...",false,
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) { }
                        });
                Map<String,String> map=new HashMap<>();
                // Token and session id come from shared preferences; when either is absent an
                // empty string is sent.
                map.put("token",SharedPreferenceUtil.INSTANCE.read("token",""));
                map.put("session_id",SharedPreferenceUtil.INSTANCE.read("session_id",""));
                map.put("short_name",binding.shortName.getText().toString().trim());
                map.put("logo",logo);
                map.put("trade",trade);
                map.put("district",district);
                map.put("contact",editName);
                // Address and summary are sent as trimmed text from the views.
                map.put("address",binding.detailedAddress.getText().toString().trim());
                map.put("contents",binding.summaryEdit.getText().toString().trim());
                map.put("lxtype",contactId);
                map.put("coninformation",contactName);
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().updateInfo(HeaderUtil.getHeaders(),map),
                        new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        SYSDiaLogUtils.dismissProgress();
                        // The cast expects updateInfo to deliver a TestBeanResponse; status 1
                        // moves on to the next verification screen, and any other status shows the
                        // server message.
                        TestBeanResponse testResponse=(TestBeanResponse) baseResponse;
                        if(testResponse.getStatus()==1){
                            Intent intent=new Intent(context,CompanyAuthActivity.class);
                            startActivity(intent);
                        }else{
                            showTip(testResponse.getMsg());
                        }
                        // Null stands in for Kotlin's Unit as this callback's return value.
                        return null;
                    }
                });
            }
        });
    }


    private void ImgDialog() {
        new MyBottomSheetDialog(context).build()
                .setFirstItem("拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taking a photo without the needed permission shows a tip and opens no
                        // camera.
                        if (Constants.lacksPermissions(context)) {
                            showTip("您还没有开通相机权限");
                        } else {
                            // The returned URI is kept so the REQUEST_CAMERA result can hand it to
                            // the crop step, since that result carries no image.
                            uriPath= PhotoTools.takePhoto(CompanyAuthFirstActivity.this);
                        }
                    }
                }).setSecondItem("从手机相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoTools.getImageFromAlbum(CompanyAuthFirstActivity.this);
            }
        }).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Industry picker result: the id goes into trade and the label into the view.
        if (requestCode == 1101 && data != null) {
            trade=data.getStringExtra("id");
            binding.industryName.setText(data.getStringExtra("vale"));
        }
        // City result, matched on result code 6, sets the district id and its displayed name.
        if (resultCode == 6 && data!=null) {
            district=data.getStringExtra("id");
            binding.locationName.setText(data.getStringExtra("name"));
        }
        // The album returns the chosen image in data, which is sent straight to cropping.
        if (requestCode == PhotoTools.REQUEST_ALBUM && resultCode == Activity.RESULT_OK) {
            uriPathCr = PhotoTools.startPhoneZoom(data.getData(),this);
        }
        // The camera result is cropped from the stored uriPath.
        if (requestCode == PhotoTools.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            uriPathCr = PhotoTools.startPhoneZoom(uriPath,this);
        }
        if (requestCode == PhotoTools.REQUEST_CROP && resultCode == Activity.RESULT_OK){
            if(type==0){
                binding.cardCode.setImageURI("file://"+ GetPathVideo.getPath(this,uriPathCr));
            }
            // The cropped image is decoded at reduced size for a 800 by 800 request, then saved as
            // icon.jpg before upload.
            Bitmap bitmap=ImageUtils.decodeSampledBitmapFromFile(GetPathVideo.getPath(this,uriPathCr),800,800);
            try {
                httpFile(ImageUtils.saveFile(bitmap,"icon.jpg"));
                // The cropped temporary image is removed only after icon.jpg has been saved and
                // its upload started.
                PhotoTools.DeleteImage("file://"+ GetPathVideo.getPath(this,uriPathCr),this);
            }catch (Exception e){
                e.printStackTrace();
                showTip("图片保存失败，请重试");
            }

        }
    }


    private void httpFile(File file) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("token", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read("token","")));
        // The filename field tells the server what the image is for: "company_logo" when type is
        // 0, otherwise "wechat_code".
        if(type==0){
            map.put("filename",Constants.toreRequestBody("company_logo"));
        }else {
            map.put("filename", Constants.toreRequestBody("wechat_code"));
        }
        // The key closes the quoted part name and appends a filename attribute, so a header built
        // as name="key" reads name="file";filename="icon.jpg".
        map.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().file(HeaderUtil.getHeaders(),map),
                new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        UploadResponse uploadResponse=(UploadResponse) baseResponse;
                        // Only a successful logo upload updates logo; any other status shows the
                        // server message and keeps the previous value.
                        if(uploadResponse.getStatus()==1){
                            if(type==0){
                                logo=uploadResponse.getData().getSave_name();
                            }
                        }else{
                            showTip(uploadResponse.getMsg());
                        }
                        return null;
                    }
                });
    }

}
