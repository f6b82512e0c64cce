/*
 * Runs the personal identity check. It loads the user's current audit state, then lets them shoot
 * or pick photos for the ID front, ID back and a handheld photo. It uploads each photo and finally
 * submits the name, ID number and the three uploaded save names. On load, initmAuth decides
 * whether the form or the audit status panel is shown, and it prefills the form after a rejection.
 * Each image goes from onActivityResult through a re-encoded icon.jpg to httpFile. The httpFile
 * reply stores the server save name in zStr, fStr or renTuStr according to the slot, and initData
 * later copies those three into the map built by getParams_2.
 */
package com.cn.tordeto.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.AuditInfoDetailResponse;
import com.cn.tordeto.api.bean.response.EditAuditResponse;
import com.cn.tordeto.api.bean.response.UploadResponse;
import com.cn.tordeto.databinding.ActivityUserAuthBinding;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.GetPathVideo;
import com.cn.tordeto.tools.ImageUtils;
import com.cn.tordeto.tools.MyBottomSheetDialog;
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
public class UserAuthActivity extends BaseActivity<ActivityUserAuthBinding> {
    /**
     * Set by each image tap before the picker opens. Each upload keeps the value it started with,
     * so the save name goes to the slot the image was picked for.
     */
    private int type = 0;//0 正面  1  反面  2 人头照
    /**
     * Server save names for the front, back and handheld images. They start empty and are filled
     * by upload replies or by a rejected audit's stored paths; they are what submission sends.
     */
    private String zStr = "";
    private String fStr = "";
    private String renTuStr = "";
    /**
     * Snapshot of the form that initData takes just before submitting. getParams_2 reads these
     * fields, not the views.
     */
    private String idCard;
    private String realName;
    private String cardImgis;
    private String cardImgthe;
    private String cardImghold;
    private Context context;
    /**
     * dialogTv, escBtn and mDialog are created together the first time showDialog runs and are
     * reused after that.
     */
    private TextView dialogTv;
    private Button escBtn;
    private Dialog mDialog;
    /**
     * Output Uri handed to the camera by takePhoto. The camera branch of onActivityResult reads
     * the photo from here rather than from the result Intent.
     */
    private Uri uriPath;

    @Override
    void initTile() {
        binding.titleBar.title.setText("个人认证");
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
        // Keeping uriPath and type lets a result that arrives in a recreated instance still find
        // the camera file and the right slot. Without them uriPath would be null, making the
        // camera branch return early, and type would fall back to 0.
        outState.putParcelable("uriPath", uriPath);
        outState.putInt("type", type);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored during creation so that a picker result delivered later sees the saved values.
        if (savedInstanceState != null) {
            uriPath = savedInstanceState.getParcelable("uriPath");
            type = savedInstanceState.getInt("type");
        }
        Snake.host(this);
        initBinding(R.layout.activity_user_auth);
        context = this;
        initView();
    }

    private void initView() {
        // Loads the audit state first; the click handlers below are attached without waiting for
        // its reply.
        initmAuth();
        binding.authZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each slot sets type before opening the chooser, so the later result and upload
                // know which image they belong to.
                type = 0;
                ImgDialog();
            }
        });
        binding.authF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                ImgDialog();
            }
        });

        binding.authRentou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                ImgDialog();
            }
        });
        binding.authCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // 1022: picked from album
        if (requestCode == PhotoTools.REQUEST_ALBUM && resultCode == Activity.RESULT_OK) {
            //获取选择图片的路径
            Uri path = data.getData();
            // A reply without a Uri changes nothing.
            if (path == null) return;
            //更换View显示
            if (type == 0) {
                binding.authZ.setImageURI("file://" + GetPathVideo.getPath(this, path));
            } else if (type == 1) {
                binding.authF.setImageURI("file://" + GetPathVideo.getPath(this, path));
            } else if (type == 2) {
                binding.authRentou.setImageURI("file://" + GetPathVideo.getPath(this, path));
            }
            // The picked file is decoded and re-encoded to icon.jpg before upload. On any failure a
            // tip is shown and the slot keeps its old save name.
            Bitmap bitmap = BitmapFactory.decodeFile(GetPathVideo.getPath(this, path));


            try {
                // The upload sends the re-encoded icon.jpg, not the picked file itself.
                File vrCapture = ImageUtils.saveFile(bitmap, "icon.jpg");
                httpFile(vrCapture);
            } catch (Exception e) {
                e.printStackTrace();
                showTip("图片处理失败，请重新选择");
            }
        }

        // 1011: taken with the camera
        if (requestCode == PhotoTools.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // Without a saved output Uri there is no photo to read, so nothing happens.
            if (uriPath == null) return;
            if (type == 0) {
                binding.authZ.setImageURI("file://" + GetPathVideo.getPath(this, uriPath));
            } else if (type == 1) {
                binding.authF.setImageURI("file://" + GetPathVideo.getPath(this, uriPath));
            } else if (type == 2) {
                binding.authRentou.setImageURI("file://" + GetPathVideo.getPath(this, uriPath));
            }
            Bitmap bitmap = BitmapFactory.decodeFile(GetPathVideo.getPath(this, uriPath));

            try {
                File vrCapture = ImageUtils.saveFile(bitmap, "icon.jpg");
                httpFile(vrCapture);
                // The camera original can be deleted here because httpFile was given the separate
                // re-encoded file. The delete is skipped if saving or starting the upload throws.
                PhotoTools.DeleteImage("file://" + GetPathVideo.getPath(this, uriPath), this);
            } catch (Exception e) {
                e.printStackTrace();
                showTip("图片处理失败，请重新选择");
            }

        }
    }

    private void ImgDialog() {
        // A new bottom sheet is built on every tap. Its first item opens the camera and its second
        // opens the album.
        final MyBottomSheetDialog mBottomSheetDialog = new MyBottomSheetDialog(context);
        mBottomSheetDialog.build()
                .setFirstItem("拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The camera is launched only when this permission check passes; the album
                        // option runs without it.
                        if (Constants.lacksPermissions(context)) {
                            showTip("您还没有开通相机权限,请开通权限");
                        } else {
                            // The returned Uri is kept for onActivityResult and saved across
                            // recreation.
                            uriPath = PhotoTools.takePhoto(UserAuthActivity.this);
                        }
                    }
                }).setSecondItem("从手机相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoTools.getImageFromAlbum(UserAuthActivity.this);
            }
        }).show();
    }

    private void initData() {
        // Name and ID number are trimmed and sent as entered. The image fields carry whatever save
        // names are held at this moment, or empty strings if none.
        realName = binding.authName.getText().toString().trim();
        idCard = binding.cardCode.getText().toString().trim();
        cardImgis = zStr;
        cardImgthe = fStr;
        cardImghold = renTuStr;

        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().editAudit(HeaderUtil.getHeaders(), getParams_2()),
                new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        EditAuditResponse response = (EditAuditResponse) baseResponse;
                        // Status 1 closes the screen, and status 2 opens a dialog with the message
                        // plus an email from the reply data. Any other status only shows the
                        // message.
                        if (response.getStatus() == 1) {
                            showTip(response.getMsg());
                            finish();
                        } else if (response.getStatus() == 2) {
                            showDialog(response.getMsg(), response.getData().getEmail());
                        } else {
                            showTip(response.getMsg());
                        }
                        return null;
                    }
                });
    }

    /*提交个人实名认证*/
    private Map<String, String> getParams_2() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
        map.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        // Audit type 2 matches the "2" requested in initmAuth and the getAudit_type() == 2 check
        // there.
        map.put("audit_type", "2");//审核类型
        map.put("real_name", realName);//真实姓名
        map.put("id_card", idCard);//身份证号码
        map.put("cardImgis", cardImgis);//身份证正面图像地址
        map.put("cardImgthe", cardImgthe);//身份证反面图像地址
        map.put("cardImghold", cardImghold);//手持身份证人头图像地址
        return map;
    }

    private void httpFile(File file) {
        final int uploadType = type;
        Map<String, RequestBody> params = new HashMap<>();
        params.put("token", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read("token", "")));
        params.put("filename", Constants.toreRequestBody("card"));
        // The key closes the part name's quote and adds a file name. A header written as
        // name="key" thus becomes name="file";filename="icon.jpg", so the part arrives as a file.
        params.put("file\";filename=\"" + file.getName(), RequestBody.create(
                MediaType.parse("image/jpg"), file));


        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().file(HeaderUtil.getHeaders(), params), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                UploadResponse response = (UploadResponse) baseResponse;
                // Only a status-1 reply replaces a save name; other replies leave the slot as it
                // was and show the message.
                if (response.getStatus() == 1) {
                    Log.e("22222222222", "" + response.getData().getSave_name());
                    if (uploadType == 0) {
                        zStr = response.getData().getSave_name();
                    } else if (uploadType == 1) {
                        fStr = response.getData().getSave_name();
                    } else if (uploadType == 2) {
                        renTuStr = response.getData().getSave_name();
                    }

                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /*个人认证*/
    private void initmAuth() {
        // The progress dialog is not cancelable and has an empty cancel listener. It is dismissed
        // as soon as the reply arrives, before any status check.
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType,
                "加载中...", false, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().getAuditInfoDetail(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), "2"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                SYSDiaLogUtils.dismissProgress();
                AuditInfoDetailResponse infoDetailResponse = (AuditInfoDetailResponse) baseResponse;
                if (infoDetailResponse.getStatus() == 1) {
                    // Only an audit record of type 2 drives the states below; any other type shows
                    // the form.
                    if (infoDetailResponse.getData().getAudit_type() == 2) {
                        // Audit 1 shows the status panel marked approved, 2 shows the status panel
                        // as laid out, 3 reopens the form with the rejection reason and old data,
                        // and 0 shows the form. Any other value leaves the views untouched.
                        switch (infoDetailResponse.getData().getAudit()) {
                            case 1:
                                binding.layAll.setVisibility(View.GONE);
                                binding.layAudit.setVisibility(View.VISIBLE);
                                binding.auditContent.setVisibility(View.GONE);
                                binding.auditDes.setText("已审核通过");
                                binding.auditImg.setImageResource(R.mipmap.audit_two);
                                break;
                            case 2:
                                binding.layAll.setVisibility(View.GONE);
                                binding.layAudit.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                binding.layAll.setVisibility(View.VISIBLE);
                                binding.layAudit.setVisibility(View.GONE);
                                binding.authDes.setVisibility(View.VISIBLE);
                                binding.authDes.setText("审核未通过，驳回原因：" + infoDetailResponse.getData().getReason_msg());
                                //赋值
                                binding.authName.setText(infoDetailResponse.getData().getReal_name());
                                binding.cardCode.setText(infoDetailResponse.getData().getId_card());
                                // The previews load from the stored image addresses, while the
                                // *Path getters fill the save names. Resubmitting without picking
                                // new images therefore sends the earlier ones.
                                binding.authZ.setImageURI(infoDetailResponse.getData().getCardImgis());
                                binding.authF.setImageURI(infoDetailResponse.getData().getCardImgthe());
                                binding.authRentou.setImageURI(infoDetailResponse.getData().getCardImghold());
                                zStr = infoDetailResponse.getData().getCardImgisPath();
                                fStr = infoDetailResponse.getData().getCardImgthePath();
                                renTuStr = infoDetailResponse.getData().getCardImgholdPath();
                                break;
                            case 0:
                                binding.layAll.setVisibility(View.VISIBLE);
                                break;
                        }
                    } else {
                        binding.layAll.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On a failed status only a tip appears, and this callback does not change
                    // either panel's visibility.
                    showTip(infoDetailResponse.getMsg());
                }
                return null;
            }
        });
    }

    private void showDialog(String msg, String email) {
        // The dialog is built once; later calls reuse it and show it only if it is hidden.
        if (mDialog == null) {
            SpannableStringBuilder style = new SpannableStringBuilder(msg + email);
            // Both parts must be non-empty to be coloured. With a 10-character message and a
            // 12-character email, 0–10 becomes #333333 and 10–22 #76aafc; otherwise the combined
            // text is shown plain.
            if (!TextUtils.isEmpty(msg) && !TextUtils.isEmpty(email)) {
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#76aafc")),
                        msg.length(), (msg + email).length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            View view;
            view = LayoutInflater.from(this).inflate(R.layout.dialog_userauth_layout, null);

            escBtn = view.findViewById(R.id.btn_dialog);
            dialogTv = view.findViewById(R.id.dialog_legend_tv);
            mDialog = new Dialog(this, R.style.DialogTheme);
            // Not cancelable, so only the button closes it.
            mDialog.setCancelable(false);
            mDialog.setContentView(view);
            dialogTv.setText(style);
            escBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
