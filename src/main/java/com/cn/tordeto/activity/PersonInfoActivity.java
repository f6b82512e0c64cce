/*
 * Edits the company profile carried in the "bean" extra: it pre-fills the form, then collects new
 * values through picker activities and an avatar upload. The picked industry, district, contact
 * type and uploaded logo are kept in fields, and onActivityResult updates them. The avatar goes
 * through camera or album, then crop, downscale and upload. The upload callback stores the
 * server's save name in logo. updateInfo validates these fields together with the text inputs and
 * posts them; a status of 1 closes the screen.
 */
package com.cn.tordeto.activity;

import android.content.Context;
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
import com.cn.tordeto.databinding.ActivityPersonInfoBinding;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.GetPathVideo;
import com.cn.tordeto.tools.ImageUtils;
import com.cn.tordeto.tools.MyBottomSheetDialog;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.PhotoTools;
import com.cn.tordeto.tools.SharedPreferenceUtil;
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
 * desc: 个人信息
 */
@EnableDragToClose
public class PersonInfoActivity extends BaseActivity<ActivityPersonInfoBinding> {
  /**
   * URI that the camera writes to. It is saved in onSaveInstanceState so the camera result can
   * still be cropped if the activity was recreated while the camera was open.
   */
  private Uri uriPath;
  /**
   * Crop output URI. Unlike uriPath, it is not saved across recreation.
   */
  private Uri uriPathCr;
  /**
   * Server-side logo name sent by updateInfo. It starts as the bean's logo path and is replaced
   * only by a successful type-0 upload.
   */
  private String logo = "";
  private String trade = "";
  private String district = "";
  private String map_x = "";
  private String map_y = "";
  private String address = "";
  /**
   * 0 selects the company_logo upload name and the avatar preview; any other value uploads as
   * wechat_code. The shown code only ever sets it to 0.
   */
  private int type = 0;
  private Context context;
  private UserResponse.DataBean userDean = new UserResponse.DataBean();
  private String contactId;
  private String contactName;

  @Override void initTile() {
    binding.titleBar.title.setText("个人信息");
    binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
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

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      // Restored before initView. initView refills the other fields from the intent but does not
      // touch uriPath or type.
      uriPath = savedInstanceState.getParcelable("uriPath");
      type = savedInstanceState.getInt("type");
    }
    Snake.host(this);
    initBinding(R.layout.activity_person_info);
    context = this;
    initView();
  }

  private void initView() {
    // The caller must supply a UserResponse.DataBean under "bean"; every line below reads from it.
    userDean = (UserResponse.DataBean) getIntent().getSerializableExtra("bean");

    binding.userNickName.setText(userDean.getShort_name());
    binding.userAvatar.setImageURI(userDean.getLogo());
    logo = userDean.getLogoPath();
    district=userDean.getDistrict();
    map_x=userDean.getMap_x();
    map_y=userDean.getMap_y();
    // Address, industry id and industry name are loaded only when the district name is non-empty.
    // Otherwise trade stays "" and updateInfo will ask for an industry.
    if (!TextUtils.isEmpty(userDean.getDistrict_cn())){
      binding.locationName.setText(userDean.getDistrict_cn());
      binding.detailedAddress.setText(userDean.getAddress());
      trade=userDean.getTrade();
      binding.industryName.setText(userDean.getTrade_cn());
    }

    contactId = userDean.getLxtype();
    contactName = userDean.getLxtype_cn();
    binding.contactTv.setText(userDean.getLxtype_cn());
    // Shows the contact detail row unless the contact type is "不需要". In that case the layout keeps
    // whatever visibility the XML gives it.
    if (!TextUtils.equals("不需要", userDean.getLxtype_cn())) {
      binding.contactLayout.setVisibility(View.VISIBLE);
      binding.contactTv.setText(userDean.getLxtype_cn());
      binding.contactNameTv.setText(userDean.getLxtype_cn());
      binding.contactEt.setText(userDean.getConinformation());
    }

    binding.recruitmentContactName.setText(userDean.getContact());
    binding.summaryEdit.setText(userDean.getContents());
    binding.userMobile.setText(userDean.getAdmin_tel());

    binding.industryName.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The result comes back as request 1101 with the "id" and "vale" extras.
        startActivityForResult(new Intent(context, IndustryActivity.class).putExtra("type","1"), 1101);
      }
    });

    binding.userAvatar.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        type = 0;
        ImgDialog();
      }
    });

    binding.contactTv.setOnClickListener(new OnMultiClickListener() {
      @Override public void onMultiClick(View view) {
        Intent intent = new Intent(mContext, SelectActivity.class);
        intent.putExtra("select_type", "contact_select");
        // The current choice is passed along only when a name exists, so that the picker can
        // preselect it.
        if (!TextUtils.isEmpty(contactName)) {
          intent.putExtra("contact_name", contactName);
          intent.putExtra("contact_id", contactId);
        }
        startActivityForResult(intent, 17);
      }
    });

    binding.locationName.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // onActivityResult matches this by result code 6, not by request code, so
        // ChoseCityActivity must finish with result code 6.
        startActivityForResult(new Intent(context, ChoseCityActivity.class), 6);
      }
    });

    binding.authCommit.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        updateInfo();
      }
    });
  }


  private void ImgDialog() {
    new MyBottomSheetDialog(context).build().setFirstItem("拍照", new View.OnClickListener() {
      @Override public void onClick(View v) {
        //如果没有相机权限
        if (Constants.lacksPermissions(context)) {
          showTip("您还没有开通相机权限");
        } else {
          // Kept so the REQUEST_CAMERA result can pass the same URI to the crop step.
          uriPath = PhotoTools.takePhoto(PersonInfoActivity.this);
        }
      }
    }).setSecondItem("从手机相册选择", new View.OnClickListener() {
      @Override public void onClick(View v) {
        PhotoTools.getImageFromAlbum(PersonInfoActivity.this);
      }
    }).show();
  }

  /**
   * Photo flow: album (1022) or camera (1011) leads to crop (1033), which leads to upload. These
   * are separate ifs, so each branch is tested independently.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    if (requestCode == 1101 && data != null) {
      trade = data.getStringExtra("id");
      binding.industryName.setText(data.getStringExtra("vale"));
    }
    if (resultCode == 6 && data != null) {
      district = data.getStringExtra("id");
      binding.locationName.setText(data.getStringExtra("name"));
    }
    //相册
    if (requestCode == PhotoTools.REQUEST_ALBUM && resultCode == RESULT_OK) {
      // The album returns the picked image in data; the crop's output URI is kept for the
      // REQUEST_CROP branch.
      uriPathCr = PhotoTools.startPhoneZoom(data.getData(), this);
    }
    //拍照
    if (requestCode == PhotoTools.REQUEST_CAMERA && resultCode == RESULT_OK) {
      uriPathCr = PhotoTools.startPhoneZoom(uriPath, this);
    }
    if (requestCode == PhotoTools.REQUEST_CROP && resultCode == RESULT_OK) {
      if (type == 0) {
        // Previews the cropped file immediately, before the upload finishes.
        binding.userAvatar.setImageURI("file://" + GetPathVideo.getPath(this, uriPathCr));
      }
      // The cropped file is decoded with a target size of 800 by 800 and then re-saved as icon.jpg
      // for upload.
      Bitmap bitmap =
          ImageUtils.decodeSampledBitmapFromFile(GetPathVideo.getPath(this, uriPathCr), 800, 800);
      try {
        // logo changes only inside the upload callback. Until that callback runs with status 1,
        // updateInfo still sends the previous logo.
        httpFile(ImageUtils.saveFile(bitmap, "icon.jpg"));
        // Runs only if saving did not throw. Otherwise a tip is shown and the crop file
        // is left in place.
        PhotoTools.DeleteImage("file://" + GetPathVideo.getPath(this, uriPathCr), this);
      } catch (Exception e) {
        e.printStackTrace();
        showTip("图片处理失败，请重新选择");
      }
    }

    // Both the request code and the echoed "select_type" must match before the contact fields are
    // replaced.
    if (requestCode == 17 && data != null && TextUtils.equals("contact_select", data.getStringExtra(
        "select_type"))) {
      contactName = data.getStringExtra("contact_name");
      contactId = data.getStringExtra("contact_id");
      setContact(contactName);
    }
  }

  /**
   * For "不需要" the detail row is hidden, but any text already in contactEt is still sent by
   * updateInfo.
   */
  private void setContact(String name) {
    binding.contactTv.setText(name);
    if (!"不需要".equals(name)) {
      binding.contactLayout.setVisibility(View.VISIBLE);
      binding.contactNameTv.setText(name);
      binding.contactEt.setHint("请输入" + name);
    } else {
      binding.contactLayout.setVisibility(View.GONE);
    }
  }


  /**
   * Builds a multipart map with the token, the upload name chosen by type, and the image. The file
   * key embeds a filename: for icon.jpg the key is file";filename="icon.jpg, so a part header
   * built as name="<key>" becomes name="file";filename="icon.jpg".
   */
  private void httpFile(final File file) {
    Map<String, RequestBody> map = new HashMap<>();
    // Reads the stored token with "" as the default, so a missing token is still sent as an empty
    // part.
    map.put("token", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read("token", "")));
    if (type == 0) {
      map.put("filename", Constants.toreRequestBody("company_logo"));
    } else {
      map.put("filename", Constants.toreRequestBody("wechat_code"));
    }
    map.put("file\";filename=\"" + file.getName(),
        RequestBody.create(MediaType.parse("image/jpg"), file));

    ApiUtill.Companion.getInstance()
        .getApi(AppRequest.INSTANCE.getApi().file(HeaderUtil.getHeaders(), map),
            new Function1<BaseResponse, Unit>() {
              @Override public Unit invoke(BaseResponse s) {
                final UploadResponse response = (UploadResponse) s;
                // Status 1 means success. Only type 0 stores the returned save name; other
                // statuses show the server message.
                if (response.getStatus() == 1) {
                  if (type == 0) {
                    logo = response.getData().getSave_name();
                  }
                } else {
                  showTip(response.getMsg());
                }
                return null;
              }
            });
  }

  /**
   * Each check runs in order, and the first empty value shows its tip and stops the submit. The
   * contact type and contact information are not validated; lxtype is sent as whatever contactId
   * holds.
   */
  private void updateInfo(){
    if (TextUtils.isEmpty(binding.userNickName.getText().toString().trim())){
      showTip("请输入昵称");
      return;
    }
    if (TextUtils.isEmpty(logo)){
      showTip("请上传头像");
      return;
    }
    if (TextUtils.isEmpty(trade)){
      showTip("请选择行业类型");
      return;
    }
    if (TextUtils.isEmpty(district)){
      showTip("请选择地址");
      return;
    }
    if (TextUtils.isEmpty(binding.detailedAddress.getText().toString().trim())){
      showTip("请输入详细地址");
      return;
    }
    if (TextUtils.isEmpty(binding.summaryEdit.getText().toString().trim())){
      showTip("请输入公司简介");
      return;
    }
    if (TextUtils.isEmpty(binding.recruitmentContactName.getText().toString().trim())){
      showTip("请填写招聘负责人");
      return;
    }
    Map<String, String> map = new HashMap<>();
    map.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
    map.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
    map.put("short_name", binding.userNickName.getText().toString().trim());
    map.put("logo", logo);
    map.put("trade", trade);
    map.put("district", district);
    map.put("contact", binding.recruitmentContactName.getText().toString().trim());
    map.put("address", binding.detailedAddress.getText().toString().trim());
    map.put("contents", binding.summaryEdit.getText().toString().trim());
    map.put("lxtype", contactId);
    map.put("coninformation",binding.contactEt.getText().toString().trim());

    ApiUtill.Companion.getInstance()
        .getApi(AppRequest.INSTANCE.getApi().updateInfo(HeaderUtil.getHeaders(), map),
            new Function1<BaseResponse, Unit>() {
              @Override public Unit invoke(BaseResponse s) {
                final TestBeanResponse response = (TestBeanResponse) s;
                if (response.getStatus() == 1) {
                  // The screen closes only on status 1. The message is shown either way.
                  finish();
                  showTip(response.getMsg());
                } else {
                  showTip(response.getMsg());
                }
                return null;
              }
            });
  }
}
