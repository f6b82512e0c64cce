/*
 * Runs the company verification screen. On start it loads the user's audit record, then shows one
 * of three views: the input form, an audit-status panel, or the form refilled with a rejected
 * submission and its reason. Tapping one of three image slots records the active slot in type and
 * opens a camera/album sheet. The picked image is copied to a file and uploaded at once, and the
 * server's save name is stored in the matching path field. Submitting sends the text inputs and
 * those three stored names in one request; on success the audit record is reloaded, and status 2
 * opens a dialog with a message and an email.
 */
package com.cn.tordeto.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.cn.tordeto.databinding.ActivityCompanyAuthBinding;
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
public class CompanyAuthActivity extends BaseActivity<ActivityCompanyAuthBinding> {

    private Context mContext;
    /**
     * Image slot being filled: 0 for ID front, 1 for ID back, 2 for business licence. The slot's
     * click handler sets it, and onActivityResult reads it when the picture arrives.
     */
    private int type = 0;
    /**
     * Target uri of the last camera capture, returned by PhotoTools.takePhoto and read back in
     * onActivityResult to find the taken picture.
     */
    private Uri uriPath;

    /**
     * These hold server save names, not local paths. Each stays "" until an upload succeeds or a
     * rejected audit restores it, and is sent unchanged on submit.
     */
    private String cardFrontPath = ""; //身份证正面
    private String cardBackPath = "";//身份证反面
    private String certificatePath = "";//营业执照

    /**
     * Snapshot of the form, filled by initData and read only by getParams_2.
     */
    private String companyName;
    private String uscc;
    private String realName;
    private String idCard;
    private String cardImgis;
    private String cardImgthe;
    private String certificateImg;

    /**
     * Built on the first showDialog call and reused for later status-2 replies.
     */
    private Dialog mDialog;
    private Button escBtn;
    private TextView dialogTv;


    @Override
    void initTile() {
        binding.titleBar.title.setText("企业认证");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Saves the slot and camera uri so that a picture result arriving after the activity was
     * recreated still goes to the right slot and finds the taken picture.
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
        // On recreation the saved values replace the defaults before onActivityResult delivers the
        // picture.
        if (savedInstanceState != null) {
            uriPath = savedInstanceState.getParcelable("uriPath");
            type = savedInstanceState.getInt("type");
        }
        // initBinding comes before initView, because initView and every handler it installs read
        // binding.
        Snake.host(this);
        initBinding(R.layout.activity_company_auth);
        mContext = this;
        initView();
    }

    private void initView() {
        // The audit record is requested first; the listeners below are installed before its reply
        // arrives, and that reply decides which layout is visible.
        initmAuth();

        binding.authPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches to personal verification and finishes this screen, so going back does
                // not return here.
                startActivity(new Intent(mContext, UserAuthActivity.class));
                finish();
            }
        });

        binding.authZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each slot sets type before opening the sheet, because the result handler has
                // only type to tell the three slots apart.
                type = 0;
                ImgDialog();
            }
        });

        binding.authF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                ImgDialog();
            }
        });

        binding.authZjt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                ImgDialog();
            }
        });

        binding.authCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
    }

    /**
     * Handles a finished album pick or camera shot. It shows the image in the slot chosen by type
     * (any value other than 0 or 1 goes to the licence slot), decodes it, and writes it through
     * ImageUtils.saveFile. It then uploads that file, the licence through httpFiles and the ID
     * sides through httpFile. Other request codes and cancelled results change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1022: picked from album
        if (requestCode == PhotoTools.REQUEST_ALBUM && resultCode == RESULT_OK) {
            // Album results carry the picked image's uri in the intent. The camera branch uses
            // uriPath instead, because the picture was written to the uri handed to the camera.
            Uri selectedImage = data.getData();
            if (type == 0) {
                binding.authZ.setImageURI("file://" + GetPathVideo.getPath(this, selectedImage));
            } else if (type == 1) {
                binding.authF.setImageURI("file://" + GetPathVideo.getPath(this, selectedImage));
            } else {
                binding.authZjt.setImageURI("file://" + GetPathVideo.getPath(this, selectedImage));
            }
            Bitmap bitmap = BitmapFactory.decodeFile(GetPathVideo.getPath(this, selectedImage));

            try {
                if (type == 2) {
                    // The same file name icon.jpg is passed for all three slots.
                    httpFiles(ImageUtils.saveFile(bitmap, "icon.jpg"));
                } else {
                    httpFile(ImageUtils.saveFile(bitmap, "icon.jpg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from saving or starting the upload leaves the slot's save name
                // unchanged, although the preview is already set, and asks the user to pick again.
                showTip("图片处理失败，请重新选择");
            }
        }
        // 1011: taken with camera
        if (requestCode == PhotoTools.REQUEST_CAMERA && resultCode == RESULT_OK) {
            if (type == 0) {
                binding.authZ.setImageURI("file://" + GetPathVideo.getPath(this, uriPath));
            } else if (type == 1) {
                binding.authF.setImageURI("file://" + GetPathVideo.getPath(this, uriPath));
            } else {
                binding.authZjt.setImageURI("file://" + GetPathVideo.getPath(this, uriPath));
            }
            Bitmap bitmap = BitmapFactory.decodeFile(GetPathVideo.getPath(this, uriPath));

            try {

                if (type == 2) {
                    httpFiles(ImageUtils.saveFile(bitmap, "icon.jpg"));
                } else {
                    httpFile(ImageUtils.saveFile(bitmap, "icon.jpg"));
                }
                // The camera picture is deleted only after its copy has been written and the
                // upload started; the upload body reads the copy.
                PhotoTools.DeleteImage("file://" + GetPathVideo.getPath(this, uriPath), CompanyAuthActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
                showTip("图片处理失败，请重新选择");
            }
        }
    }

    /**
     * 上传营业执照
     */
    private void httpFiles(File mFile) {
        // Uploads the business licence as a multipart form with the user token and the label
        // certificate_img. On status 1 it keeps the returned save name in certificatePath for the
        // next submit; any other status shows the server message.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("token", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read("token", "")));
        params.put("filename", Constants.toreRequestBody("certificate_img"));
        // The key closes the part name and appends a filename attribute, so a header written as
        // name="<key>" reads name="file";filename="icon.jpg".
        params.put("file\";filename=\"" + mFile.getName(), RequestBody.create(MediaType.parse("image/jpg"), mFile));

        ApiUtill.Companion.getInstance()
                .getApi(AppRequest.INSTANCE.getApi().file(HeaderUtil.getHeaders(), params), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        UploadResponse response = (UploadResponse) baseResponse;
                        if (response.getStatus() == 1) {
                            certificatePath = response.getData().getSave_name();
                        } else {
                            showTip(response.getMsg());
                        }

                        return null;
                    }
                });
    }


    /**
     * 上传身份证图片
     */
    private void httpFile(File mFile) {
        // Uploads one ID card side with the label card. Unlike httpFiles, the callback must choose
        // between the front and back fields, and it does so from uploadType rather than the live
        // type.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("token", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read("token", "")));
        params.put("filename", Constants.toreRequestBody("card"));
        final int uploadType = type;
        params.put("file\";filename=\"" + mFile.getName(), RequestBody.create(MediaType.parse("image/jpg"), mFile));

        ApiUtill.Companion.getInstance()
                .getApi(AppRequest.INSTANCE.getApi().file(HeaderUtil.getHeaders(), params), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        UploadResponse response = (UploadResponse) baseResponse;
                        if (response.getStatus() == 1) {
                            // The type is taken when the upload starts, so the saved name goes
                            // to the card field whose picker started this upload.
                            if (uploadType == 0) {
                                cardFrontPath = response.getData().getSave_name();
                            } else {
                                cardBackPath = response.getData().getSave_name();
                            }
                        } else {
                            showTip(response.getMsg());
                        }

                        return null;
                    }
                });
    }

    /**
     * Offers camera or album, and both results come back through onActivityResult. The camera item
     * launches only when Constants.lacksPermissions returns false, then stores the returned uri
     * for onActivityResult. The album item launches with no permission check.
     */
    private void ImgDialog() {
        new MyBottomSheetDialog(mContext).build().setFirstItem("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constants.lacksPermissions(CompanyAuthActivity.this)) {
                    showTip("您还没有开通相机权限,请开通权限");
                } else {
                    uriPath = PhotoTools.takePhoto(CompanyAuthActivity.this);
                }
            }
        }).setSecondItem("从手机相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoTools.getImageFromAlbum(CompanyAuthActivity.this);
            }
        }).show();
    }

    /**
     * Loads the user's audit record with type "1", the same audit_type that submit sends, and sets
     * which panels are visible from it. It runs on start and again after a successful submit.
     */
    private void initmAuth() {
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().getAuditInfoDetail(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""), "1"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {

                AuditInfoDetailResponse response = (AuditInfoDetailResponse) baseResponse;
                // The progress dialog is closed before the status check, so it also goes away for
                // failed replies.
                SYSDiaLogUtils.dismissProgress();
                if (response.getStatus() == 1) {
                    // Only a record with audit_type 1 is handled by the switch below. Any other
                    // type leaves the person-verification link as it is and shows the form.
                    if (response.getData().getAudit_type() == 1) {

                        binding.authPerson.setVisibility(View.GONE);

                        // audit 0 shows the form; 1 and 2 hide it behind the audit panel, and 1
                        // also sets the approved text and image. 3 shows the rejection reason with
                        // the form refilled. Any other value changes no visibility.
                        switch (response.getData().getAudit()) {
                            case 0:
                                binding.layAll.setVisibility(View.VISIBLE);

                                break;
                            case 1://已经认证通过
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
                            case 3://认证未通过
                                binding.authDes.setVisibility(View.VISIBLE);
                                binding.authDes.setText("审核未通过，驳回原因：" + response.getData().getReason_msg());

                                binding.layAll.setVisibility(View.VISIBLE);
                                binding.layAudit.setVisibility(View.GONE);
                                binding.authName.setText(response.getData().getCompanyname());
                                binding.shortName.setText(response.getData().getReal_name());
                                binding.idCard.setText(response.getData().getId_card());
                                binding.authZ.setImageURI(response.getData().getCardImgis());
                                binding.authF.setImageURI(response.getData().getCardImgthe());

                                binding.authZjt.setImageURI(response.getData().getCertificate_img());
                                binding.usccEt.setText(response.getData().getUscc());

                                // The stored save names are restored too, so a resubmit after
                                // rejection keeps the old images unless the user uploads new ones.
                                certificatePath = response.getData().getCertificatePath();
                                cardFrontPath = response.getData().getCardImgisPath();
                                cardBackPath = response.getData().getCardImgthePath();

                                break;

                        }

                    } else {
                        binding.layAll.setVisibility(View.VISIBLE);
                    }
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * 提交认证
     */

    private void initData() {
        // Submits the verification by snapshotting the trimmed text inputs and the three save
        // names and sending them through getParams_2. Status 1 reloads the audit record so the
        // screen switches to its new state. Status 2 shows the message and email in a dialog, and
        // any other status shows the message. No field is checked here, so empty inputs or missing
        // images reach the server as empty strings.
        companyName = binding.authName.getText().toString().trim();
        uscc = binding.usccEt.getText().toString().trim();
        // The paths reflect only uploads whose reply has already arrived; an upload still in
        // flight is not waited for.
        certificateImg = certificatePath;
        realName = binding.shortName.getText().toString().trim();
        idCard = binding.idCard.getText().toString().trim();
        cardImgis = cardFrontPath;
        cardImgthe = cardBackPath;

        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().editAudit(HeaderUtil.getHeaders(), getParams_2()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {

                EditAuditResponse response = (EditAuditResponse) baseResponse;
                if (response.getStatus() == 1) {
                    showTip(response.getMsg());
                    initmAuth();
                } else if (response.getStatus() == 2) {
                    showDialog(response.getMsg(), response.getData().getEmail());
                } else {
                    showTip(response.getMsg());
                }

                return null;
            }
        });
    }


    /**
     * Builds the submit body from the snapshot fields, so initData must fill them first.
     * audit_type "1" matches the type that initmAuth requests and checks.
     */
    private Map<String, String> getParams_2() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
        map.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        map.put("audit_type", "1");
        map.put("companyname", companyName);
        map.put("uscc", uscc);
        map.put("real_name", realName);
        map.put("id_card", idCard);
        map.put("cardImgis", cardImgis);
        map.put("cardImgthe", cardImgthe);
        map.put("certificate_img", certificateImg);
        return map;
    }
    /**
     * Shows a non-cancelable dialog that only its button closes. The dialog and its views are
     * built on the first call and reused, and a call made while it is already showing changes
     * nothing.
     */
    private void showDialog(String message, String email) {
        if (mDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_userauth_layout, null);
            escBtn = view.findViewById(R.id.btn_dialog);
            dialogTv = view.findViewById(R.id.dialog_legend_tv);
            mDialog = new Dialog(this, R.style.DialogTheme);
            mDialog.setCancelable(false);
            mDialog.setContentView(view);
            escBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }
        if (!mDialog.isShowing()) {
            // message and email are joined and coloured separately. With a 10-character message
            // and a 12-character email, dark grey covers 0 to 10 and blue covers 10 to 22 of the
            // 22-character text. If either part is empty, the text is shown uncoloured.
            SpannableStringBuilder style = new SpannableStringBuilder(message + email);
            if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(email)) {
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, message.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                style.setSpan(new ForegroundColorSpan(Color.parseColor("#76aafc")), message.length(), (message + email).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            dialogTv.setText(style);
            mDialog.show();
        }
    }
}
