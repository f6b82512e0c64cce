/*
 * Lets a company user view and edit the company profile: info() fetches the account data,
 * setinfo() fills the form, and updateInfo() checks the form and posts it. City, industry and
 * contact pickers and the image flow all report back through onActivityResult. ImgDialog opens the
 * camera or album, each result is sent to cropping, and the cropped file is shrunk, shown and
 * uploaded by httpFile. The type field, set when an image view is tapped, picks which image that
 * chain fills. The upload's stored name stays in logo or wxPath until submission.
 */
package com.cn.tordeto.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.EditShortNameResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.api.bean.response.UploadResponse;
import com.cn.tordeto.api.bean.response.UserResponse;
import com.cn.tordeto.databinding.ActivityCompanyProfileBinding;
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

@EnableDragToClose
public class CompanyProfileActivity extends BaseActivity<ActivityCompanyProfileBinding> {

    /**
     * Uri the camera writes into, set by PhotoTools.takePhoto. It is kept in the saved state so
     * the camera result can still be cropped if the activity is recreated while the camera app is
     * open.
     */
    private Uri uriPath;
    /**
     * Output Uri of the crop step returned by startPhoneZoom; the REQUEST_CROP branch reads the
     * final image from it.
     */
    private Uri uriPathCr ;
    private Context context;

    /**
     * Server-side stored name of the logo, from the loaded profile or a finished upload;
     * updateInfo refuses to submit while it is empty.
     */
    private String logo = "";
    private String trade = "";
    private String district = "";
    private String map_x = "";
    private String map_y = "";
    private String address = "";
    private String contactName; //联系方式名
    private String contactId; //联系方式id
    /**
     * Which image the photo flow targets: 0 for the company logo (cardCode), anything else for the
     * WeChat code (userWxm). It is saved across recreation together with uriPath.
     */
    private int type=0;
    private String wxPath;
    private Dialog mDialog;
    private ImageView cancelIv;
    private EditText shortNameEt;
    private TextView submitTv;
    /**
     * Short-name edit status from the profile; the rename dialog only opens while it is 0, and a
     * successful rename sets it to 1.
     */
    private int snstatus = 0;
    private UserResponse.DataBean userDean = new UserResponse.DataBean();
    private boolean isChangeNickName = false;

    @Override
    void initTile() {
        binding.titleBar.title.setText("企业信息");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uriPath", uriPath);
        outState.putInt("type", type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore the pending camera Uri and target image before the views are wired, so a result
        // arriving after recreation still finds them.
        if (savedInstanceState != null) {
            uriPath = savedInstanceState.getParcelable("uriPath");
            type = savedInstanceState.getInt("type");
        }
        // Hooks the activity into the Snake library, which the @EnableDragToClose annotation uses
        // to allow closing by drag.
        Snake.host(this);
        initBinding(R.layout.activity_company_profile);
        context = this;
        initView();
        info();
    }


    private void initView(){
        binding.cardCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 0;
                ImgDialog();
            }
        });
        binding.userWxm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                ImgDialog();
            }
        });

        binding.locationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,ChoseCityActivity.class);
                startActivityForResult(intent,6);
            }
        });

        // The current contact type name and id are passed along so the selection screen can show
        // the existing choice; the reply comes back under request code 17.
        binding.contactTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext, SelectActivity.class);
                intent.putExtra("select_type", "contact_select");
                if (!TextUtils.isEmpty(contactName)) {
                    intent.putExtra("contact_name", contactName);
                    intent.putExtra("contact_id", contactId);
                }
                startActivityForResult(intent, 17);
            }
        });

        binding.authCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateInfo();
            }
        });
    }


    /**
     * Copies the loaded profile into the form and into the fields later sent by updateInfo. Trade
     * and address are only filled when a district name exists, so otherwise trade stays as it was
     * (empty on first load). The contact block is shown unless the contact type is "不需要", in which
     * case its inputs are cleared.
     */
    private void setinfo(UserResponse.DataBean data){
        binding.shortName.setText(data.getShort_name());
        binding.cardCode.setImageURI(data.getLogo());
        logo  = data.getLogoPath();
        district = data.getDistrict();
        map_x = data.getMap_x();
        map_y = data.getMap_y();
        if (!TextUtils.isEmpty(data.getDistrict_cn())) {
            binding.locationName.setText(data.getDistrict_cn());
            binding.detailedAddress.setText(data.getAddress());
            trade = data.getTrade();
            binding.industryName.setText(data.getTrade_cn());
        }
        binding.editName.setText(data.getContact());
        binding.summaryEdit.setText(data.getContents());
        binding.userMobile.setText(data.getTelephone());
        contactId = data.getLxtype();
        contactName = data.getLxtype_cn();
        binding.contactTv.setText(data.getLxtype_cn());
        if (!TextUtils.equals("不需要", data.getLxtype_cn())) {
            binding.contactLayout.setVisibility(View.VISIBLE);
            binding.contactTv.setText(data.getLxtype_cn());
            binding.contactName.setText(data.getLxtype_cn());
            binding.contactEt.setText(data.getConinformation());
        } else {
            binding.contactLayout.setVisibility(View.GONE);
            binding.contactTv.setText(data.getLxtype_cn());
            binding.contactName.setText("");
            binding.contactEt.setText("");
        }
        wxPath = data.getWechat_code();

        // The industry picker is wired here rather than in initView, so it only responds once the
        // profile has loaded; its reply uses request code 1101.
        binding.industryName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(context, IndustryActivity.class)
                        .putExtra("type","1"),1101);
            }
        });

        // After an audit the short name can no longer be typed into; tapping it instead opens the
        // rename dialog, and only while snstatus is still 0.
        if (data.getAudit_type() > 0) {
            binding.shortName.setFocusable(false);
            binding.shortName.setFocusableInTouchMode(false);
            snstatus = data.getSnstatus();
            binding.shortName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (0 == snstatus) {
                        showDialog();
                    }
                }
            });
        }
    }

    private void ImgDialog(){
        MyBottomSheetDialog dialog = new MyBottomSheetDialog(context);

        dialog.build()
                .setFirstItem("拍照", v -> {
                    if (Constants.lacksPermissions(context)) {
                        showTip("您还没有开通相机权限");
                    } else {
                        // The returned Uri is kept so the camera result can be passed to the crop
                        // step.
                        uriPath = PhotoTools.takePhoto(this);
                    }
                })
                .setSecondItem("从手机相册选择", v -> {
                    PhotoTools.getImageFromAlbum(this);
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch below tests its own codes independently, so at most the matching branches
        // run for one result. Industry: "id" becomes the trade sent on submit and "vale" is the
        // displayed name.
        if (requestCode == 1101 && null != data) {
            trade = data.getStringExtra("id");
            binding.industryName.setText(data.getStringExtra("vale"));
        }

        // The city result is matched on its result code 6 with data present, and gives the
        // district id and display name.
        if (resultCode == 6 && null != data) {
            district = data.getStringExtra("id");
            binding.locationName.setText(data.getStringExtra("name"));
        }
        // Album and camera results are not used directly; both go to the crop screen, whose output
        // Uri is stored for the REQUEST_CROP branch.
        if (requestCode == PhotoTools.REQUEST_ALBUM && resultCode == RESULT_OK) {//相册
            uriPathCr = PhotoTools.startPhoneZoom(data.getData(), this);
        }

        if (requestCode == PhotoTools.REQUEST_CAMERA && resultCode == RESULT_OK) {//相机
            uriPathCr = PhotoTools.startPhoneZoom(uriPath, this);
        }


        // The cropped image is shown in whichever view type selects, then decoded with sampling
        // bounded by 800 by 800, written to icon.jpg and uploaded. The crop file is deleted after
        // the upload is started; any exception in save, upload setup or delete shows a retry
        // message.
        if (requestCode == PhotoTools.REQUEST_CROP && resultCode == RESULT_OK) {
            if (type ==0) {
                binding.cardCode.setImageURI("file://" + GetPathVideo.getPath(this, uriPathCr));
            }else {
                binding.userWxm.setImageURI("file://" + GetPathVideo.getPath(this, uriPathCr));
            }
            Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(GetPathVideo.getPath(this, uriPathCr), 800, 800);
            try {
                httpFile(ImageUtils.saveFile(bitmap, "icon.jpg"));
                PhotoTools.DeleteImage("file://" + GetPathVideo.getPath(this, uriPathCr), this);
            } catch (Exception e) {
                e.printStackTrace();
                showTip("图片处理失败，请重新选择");
            }
        }

        // 联系方式
        if (requestCode == 17 && data != null && TextUtils.equals("contact_select", data.getStringExtra("select_type"))) {
            contactName = data.getStringExtra("contact_name");
            contactId = data.getStringExtra("contact_id");
            setContact(contactName);
        }

    }


    /**
     * Shows or hides the contact detail input for the chosen type; for any type other than "不需要"
     * the input hint becomes "请输入" plus the type name.
     */
    private void setContact(String name) {
        binding.contactTv.setText(name);
        if (!"不需要".equals(name)) {
            binding.contactLayout.setVisibility(View.VISIBLE);
            binding.contactName.setText(name);
            binding.contactEt.setHint("请输入" + name);
        } else {
            binding.contactLayout.setVisibility(View.GONE);
        }


    }



    /**
     * Loads the current account using the stored token and session id; only status 1 updates
     * userDean and the form, and other statuses leave the form empty.
     */
    private void info(){
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().userInfo(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                UserResponse response = (UserResponse) baseResponse;
                if (response.getStatus() ==1) {
                    userDean = response.getData();
                    setinfo(userDean);
                }
                return null;
            }
        });
    }


    /**
     * Uploads one image as multipart data, with a "filename" field naming which slot it fills
     * (company_logo or wechat_code).
     */
    private void httpFile(File file){
        final int uploadType = type;
        Map<String, RequestBody> map = new HashMap<>();
        map.put("token", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read("token","")));
        if (type==0) {
            map.put("filename", Constants.toreRequestBody("company_logo"));
        }else {
            map.put("filename", Constants.toreRequestBody("wechat_code"));
        }
        // The part key closes the field name quote and appends filename= with the file's name, so
        // the multipart part header carries a file name; the body is sent as image/jpg.
        map.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));

        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().file(HeaderUtil.getHeaders(),map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                UploadResponse response = (UploadResponse) baseResponse;
                if(response.getStatus() ==1){
                    // uploadType holds the type from when the upload started, so it applies to the
                    // image that was uploaded.
                    if (uploadType ==0) {
                        logo = response.getData().getSave_name();
                    }else {
                        wxPath = response.getData().getSave_name();
                    }
                }else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }



    /**
     * Checks run in order and stop at the first failure: short name, logo, recruiting contact,
     * contact type, then contact details unless the type is "不需要". Only then is the full form
     * built and posted.
     */
    private void updateInfo(){
        if (TextUtils.isEmpty(binding.shortName.getText().toString().trim())) {
            showTip("请输入公司简称");
            return;
        }
        if (TextUtils.isEmpty(logo)) {
            showTip("请上传logo");
            return;
        }
        if (TextUtils.isEmpty(binding.editName.getText().toString().trim())) {
            showTip("请填写招聘联系人");
            return;
        }

        // This checks the displayed type text, not contactId, so a type loaded from the profile
        // counts as chosen.
        if (TextUtils.isEmpty(binding.contactTv.getText().toString())) {
            showTip("请选择联系方式");
            return;
        }

        if (!TextUtils.equals("不需要",binding.contactTv.getText().toString()) && TextUtils.isEmpty(binding.contactEt.getText().toString())) {
            showTip("请完善联系方式");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("token",SharedPreferenceUtil.INSTANCE.read("token",""));
        map.put("session_id",SharedPreferenceUtil.INSTANCE.read("session_id",""));
        map.put("short_name",binding.shortName.getText().toString().trim());
        map.put("logo",logo);
        map.put("trade",trade);
        map.put("district",district);
        map.put("contact",binding.editName.getText().toString().trim());
        map.put("address",binding.detailedAddress.getText().toString().trim());
        map.put("contents",binding.summaryEdit.getText().toString().trim());
        map.put("lxtype", contactId);
        map.put("coninformation", binding.contactEt.getText().toString().trim());
        // The WeChat code as loaded, or the stored name of the one uploaded on this form.
        if (!TextUtils.isEmpty(wxPath)) map.put("wechat_code", wxPath);
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().updateInfo(HeaderUtil.getHeaders(),map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse response = (TestBeanResponse) baseResponse;
                // Success shows the server message and closes the screen; failure shows the
                // message and keeps the form for another try.
                if (response.getStatus() ==1) {
                    showTip(response.getMsg());
                    finish();
                }else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * The dialog is built once and reused, so later openings keep the last typed text. It is not
     * cancelable, so only the close icon or a valid submit dismisses it.
     */
    private void showDialog() {
        if (null == mDialog) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit, null);
            cancelIv = view.findViewById(R.id.cancel_iv);
            shortNameEt = view.findViewById(R.id.short_name_et);
            submitTv = view.findViewById(R.id.submit_tv);
            mDialog = new Dialog(this, R.style.DialogTheme);
            mDialog.setContentView(view);
            mDialog.setCancelable(false);
            submitTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or blank name keeps the dialog open with a prompt instead of
                    // sending a request.
                    if (TextUtils.isEmpty(shortNameEt.getText().toString().trim())) {
                        showTip("请输入昵称");
                        return;
                    }
                    mDialog.dismiss();
                    editShorName(shortNameEt.getText().toString().trim());
                }
            });

            cancelIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }
        mDialog.show();
    }


    /**
     * Sends the new short name with the stored token and session id behind a non-cancelable
     * progress dialog, which the callback dismisses. On status 1 the form shows the new name and
     * snstatus becomes 1, so the rename dialog won't open again.
     */
    private void editShorName(String shotName) {
        SYSDiaLogUtils.showProgressDialog(CompanyProfileActivity.this,
                SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().editshortName(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""), shotName), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                EditShortNameResponse response = (EditShortNameResponse) baseResponse;
                SYSDiaLogUtils.dismissProgress();
                if (response.getStatus() == 1) {
                    showTip("修改成功");
                    isChangeNickName = true;
                    binding.shortName.setText(shotName);
                    snstatus = 1;
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }
}
