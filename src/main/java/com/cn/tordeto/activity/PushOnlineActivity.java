package com.cn.tordeto.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.EventType;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.GCProfResponse;
import com.cn.tordeto.api.bean.response.JobsTemplateResponse;
import com.cn.tordeto.api.bean.response.TaskPartResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.api.bean.response.UploadResponse;
import com.cn.tordeto.api.bean.response.UserResponse;
import com.cn.tordeto.databinding.ActivityPushOnlineBinding;
import com.cn.tordeto.fragment.TaskIndexFragment;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.GetPathVideo;
import com.cn.tordeto.tools.ImageUtils;
import com.cn.tordeto.tools.MyBottomSheetDialog;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.PhotoTools;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.weight.CommomDialog;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@EnableDragToClose()
public class PushOnlineActivity extends BaseActivity<ActivityPushOnlineBinding> {

    private Context context;
    private MyBottomSheetDialog myBottomSheetDialog;
    private Uri uriPath;
    private boolean isWx = false;           // 是否为微信码
    private String topclass = "", category = "", stoptime = "", contactId = "",
            contactName = "", wxUrl = "", onlineImg = "";
    private int count, start = 1, index = 0;
    /**
     * Starts non-null so later reads still work when no "bean" extra is passed.
     */
    private GCProfResponse.DataBean gcProfBean = new GCProfResponse.DataBean();
    private List<JobsTemplateResponse.DataBean.ListBean> mBeanList;

    //弹窗
    private TextView dialogContent;
    private Button btn;
    private Dialog mHintDialog;

    private UserResponse.DataBean userDean = new UserResponse.DataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            uriPath = savedInstanceState.getParcelable("uriPath");
            isWx = savedInstanceState.getBoolean("isWx", false);
        }
        Snake.host(this);
        initBinding(R.layout.activity_push_online);
        context = this;
        // Views and listeners are set up before the template request is sent.
        initView();
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uriPath", uriPath);
        outState.putBoolean("isWx", isWx);
    }

    /**
     * Shown after a successful publish when jobs_status is 2. Confirming posts event 8 and closes
     * the form.
     */
    private void initDialog() {
        new CommomDialog(context, R.style.dialog, "职位审核通过后，需消耗200个职豆", 3,
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            RxBus.getDefault().post(new EventType().setType(EventType.PUSHPART));
                            finish();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setNegativeButton("").setPositiveButton("知道了").setTitle("发布成功！")
                .initSetGone(true).show();
    }

    private void initView() {
        if(getIntent().hasExtra("bean")) {
            // The bean travels inside a Bundle stored under "bean", with the object itself under
            // key "data".
            gcProfBean = (GCProfResponse.DataBean) getIntent().getBundleExtra("bean")
                    .getSerializable("data");
            binding.pushOnlineName.setText(gcProfBean.getContact());
            binding.pushOnlineImg.setImageURI(gcProfBean.getWechat_code());
            binding.pushOnlinePhone.setText(gcProfBean.getTelephone());
            wxUrl = gcProfBean.getWechat_name();
            // start keeps its default of 1 unless an edited bean supplies jobs_status.
            start = gcProfBean.getJobs_status();
            // "不需要" means no contact detail is needed, so the input row is shown only for the
            // other types.
            if(!TextUtils.equals("不需要", gcProfBean.getLxtype_cn())) {
                binding.contactLayout.setVisibility(View.VISIBLE);
                binding.contactTv.setText(gcProfBean.getLxtype_cn());
                binding.contactName.setText(gcProfBean.getLxtype_cn());
                binding.contactEt.setText(gcProfBean.getConinformation());
                contactName = gcProfBean.getLxtype_cn();
                contactId = gcProfBean.getLxtype();
                if(TextUtils.equals("QQ", contactName)) {
                    // QQ accepts digits only, 微信 accepts letters and digits, and 邮箱 also allows -
                    // _ . and @.
                    binding.contactEt
                            .setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                }else if(TextUtils.equals("微信", contactName)) {
                    binding.contactEt.setKeyListener(DigitsKeyListener.getInstance("0123456789" +
                            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                }else if(TextUtils.equals("邮箱", contactName)) {
                    binding.contactEt
                            .setKeyListener(DigitsKeyListener.getInstance("0123456789" +
                                    "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ" +
                                    "-_.@"));
                }
            }else {
                contactName = gcProfBean.getLxtype_cn();
                contactId = gcProfBean.getLxtype();
                binding.contactTv.setText(gcProfBean.getLxtype_cn());
            }

        }
        // Runs after the bean prefill, so the job's own values overwrite any fields both of them
        // set.
        if(getIntent().hasExtra("id")) {
            initJob(getIntent().getStringExtra("id"));
        }
        binding.pushOnlineImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the upload target before the sheet opens, and the upload callback reads it
                // again later.
                isWx = true;
                ImgDialog();
            }
        });
        binding.strategyImgOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isWx = false;
                ImgDialog();
            }
        });

        binding.onlineLayoutType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" is treated as no selection, so the picker opens with nothing preselected.
                if (TextUtils.isEmpty(category) || category.equals("0")) {
                    category = "";
                }
                startActivityForResult(new Intent(context, PartTypeActivity.class).
                        putExtra("type", "1")
                        .putExtra("category",category).putExtra("typeJob","222"),1);
            }
        });
        binding.pushLayoutDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelectActivity.class);
                intent.putExtra("select_type", "date_select");
                if(!TextUtils.isEmpty(stoptime)) {
                    intent.putExtra("date", stoptime);
                }
                startActivityForResult(intent, 17);
            }
        });
        binding.changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is written before index moves, so it shows the template being loaded.
                // With count 3, after "use" index is 1; each tap then shows "2/3", then "3/3"
                // (index reaches 3 and wraps to 0), then "1/3".
                if (index < count) {
                    binding.tv1.setText("内容模板" + (index + 1) + "/" + count);
                    setData();
                    index++;

                    if (index >= count) {
                        index = 0;
                    }
                }
            }
        });
        binding.clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 0;
                binding.tv1.setText("内容模板1/" + count);
                clearData();
                binding.changeBtn.setVisibility(View.GONE);
                binding.clearBtn.setVisibility(View.GONE);
                binding.useBtn.setVisibility(View.VISIBLE);
            }
        });
        binding.useBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap always loads template 0 and leaves index at 1, so the next
                // "change" shows template 2 of count.
                if (index < count) {
                    setData();
                    index++;
                }
                // With only one template there is nothing to switch to, so the change button stays
                // hidden.
                if (count > 1) {
                    binding.changeBtn.setVisibility(View.VISIBLE);
                }
                binding.tv1.setText("内容模板1/" + count);
                binding.clearBtn.setVisibility(View.VISIBLE);
                binding.useBtn.setVisibility(View.GONE);
            }
        });
        binding.contactTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext, SelectActivity.class);
                intent.putExtra("select_type", "contact_select");
                if(!TextUtils.isEmpty(contactName)) {
                    intent.putExtra("contact_name", contactName);
                    intent.putExtra("contact_id", contactId);
                }
                startActivityForResult(intent, 17);
            }
        });
        binding.btnPushOnline.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                isNull();
            }
        });
    }

    private void setContact(String name) {
        binding.contactTv.setText(name);
        if(!"不需要".equals(name)) {
            binding.contactLayout.setVisibility(View.VISIBLE);
            binding.contactName.setText(name);
            binding.contactEt.setHint("请输入" + name);
            // This tests the field contactName, not the argument, so callers must set contactName
            // before calling.
            if(TextUtils.equals("QQ", contactName)) {
                binding.contactEt
                        .setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            }else if(TextUtils.equals("微信", contactName)) {
                binding.contactEt.setKeyListener(DigitsKeyListener.getInstance("0123456789" +
                        "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
            }else if(TextUtils.equals("邮箱", contactName)) {
                binding.contactEt
                        .setKeyListener(DigitsKeyListener.getInstance("0123456789" +
                                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ" +
                                "-_.@"));
            }
        }else {
            binding.contactLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the template-driven fields and their hidden ids, but leaves the contact person, phone
     * and contact type as they are.
     */
    private void clearData() {
        binding.tv1.setText("不知道怎么填？使用模板快速发布");

        binding.pushOnlineType.setText("请选择");
        binding.pushOnlineTitle.setText("");
        binding.pushOnlineContent.setText("");
        binding.pushOnlineMoney.setText("");
        binding.pushOnlinePrice.setText("");
        binding.pushOnlineDate.setText("请选择");
        binding.strategyImgOnline.setImageResource(R.mipmap.tianjiasuoluetu);

        topclass = "";
        category = "";
        stoptime = "";
        onlineImg = "";
    }

    private void setData() {
        // index must stay below both count and the list size, because count comes from the server
        // separately from the list this reads.
        JobsTemplateResponse.DataBean.ListBean bean = mBeanList.get(index);
        binding.pushOnlineType.setText(bean.getCategory_name());
        binding.pushOnlineTitle.setText(bean.getJobs_name());
        binding.pushOnlineContent.setText(bean.getContent());
        binding.pushOnlineMoney.setText(bean.getMinwage());
        binding.pushOnlinePrice.setText(bean.getMaxwage());
        binding.strategyImgOnline.setImageURI(bean.getSmall_img());

        // The hidden ids must be set along with the visible text, or validation and submit still
        // use the old category and image.
        topclass = bean.getParentid();
        category = bean.getType_id();
        onlineImg = bean.getSmall_name();
    }

    private void ImgDialog() {
        new MyBottomSheetDialog(context).build()
                .setFirstItem("拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Constants.lacksPermissions(context)) {
                            showTip("您还没有开通相机权限");
                        } else {
                            uriPath = PhotoTools.takePhoto(PushOnlineActivity.this);
                        }
                    }
                })
                .setSecondItem("从手机相册选择", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoTools.getImageFromAlbum(PushOnlineActivity.this);
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked here, so any return that carries data replaces the category
        // pair.
        if (requestCode == 1 && data != null) {
            topclass = data.getStringExtra("topclass");
            category = data.getStringExtra("category");
            binding.pushOnlineType.setText(data.getStringExtra("type"));
        }
        if (requestCode == PhotoTools.REQUEST_ALBUM && resultCode == RESULT_OK) {
            //从手机相册
            String path = GetPathVideo.getPath(this, data.getData());
            // The image is scaled down to about 480x800 before saving, to keep the upload small.
            Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(path, 480, 800);
            try {
                File file = ImageUtils.saveFile(bitmap, "icon.jpg");
                httpFile(file);
            } catch (Exception e) {
                e.printStackTrace();
                showTip("图片上传失败");
            }
        }
        // uriPath must still hold the capture target set when the camera was launched.
        if (requestCode == PhotoTools.REQUEST_CAMERA && resultCode == RESULT_OK) {
            String path = GetPathVideo.getPath(this, uriPath);
            Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(path, 480, 800);
            try {
                File file = ImageUtils.saveFile(bitmap, "icon.jpg");
                httpFile(file);
                //把原图删除
                PhotoTools.DeleteImage("file://" + GetPathVideo.getPath(this, uriPath), this);

            } catch (Exception e) {
                e.printStackTrace();
                showTip("图片上传失败");
            }
        }
        // Request code 17 is shared by the date and contact pickers. The returned select_type
        // tells them apart, and the picker must answer with result code 17 as well.
        if(requestCode == 17 && null != data && resultCode == 17) {
            if(TextUtils.equals("date_select", data.getStringExtra("select_type"))) {
                stoptime = data.getStringExtra("date");
                // stoptime holds a day count; the "天" suffix is only for display, and the bare
                // value is sent as duration.
                binding.pushOnlineDate.setText(stoptime + "天");
            }else if(TextUtils.equals("contact_select", data.getStringExtra("select_type"))) {
                contactName = data.getStringExtra("contact_name");
                contactId = data.getStringExtra("contact_id");
                setContact(contactName);
            }
        }
    }

    private void httpFile(File file) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("token", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read("token", "")));
        // isWx is read once here, so the result goes to the image this upload was started for.
        final boolean wx = isWx;
        if (wx == true) {
            params.put("filename", Constants.toreRequestBody("qrcode"));
        } else {
            params.put("filename", Constants.toreRequestBody("online"));
        }
        params.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().file(HeaderUtil.getHeaders(),
                params), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // save_name is what the form later submits; show_path is only used to display the
                // image.
                UploadResponse response = (UploadResponse)baseResponse;
                if (response.getStatus() == 1) {
                    if (wx == true) {
                        binding.pushOnlineImg.setImageURI(response.getData().getShow_path());
                        wxUrl = response.getData().getSave_name();
                    } else {
                        onlineImg = response.getData().getSave_name();
                        binding.strategyImgOnline.setImageURI(response.getData().getShow_path());
                    }

                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    private void initData() {

        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobsTemplate(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""), "online"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                JobsTemplateResponse response = (JobsTemplateResponse)baseResponse;
                // The dialog is closed before the status check, so it also goes away when the
                // request fails.
                SYSDiaLogUtils.dismissProgress();
                if (response.getStatus() == 1) {
                    mBeanList = response.getData().getList();
                    count = response.getData().getCount();
                    // The template bar stays hidden when the list is null or empty.
                    if (null != mBeanList && mBeanList.size() > 0) {
                        binding.layout1.setVisibility(View.VISIBLE);
                    }
                }
                return null;
            }
        });
    }

    /**
     * Checks run in form order, and only the first missing field is reported. Max wage is never
     * checked, and a min wage of exactly "0" counts as missing.
     */
    private void isNull() {
        if (TextUtils.isEmpty(category)) {
            showTip("请选择职位类型");
            return;
        }
        if (TextUtils.isEmpty(binding.pushOnlineTitle.getText().toString().trim())) {
            showTip("请输入兼职标题");
            return;
        }
        if (TextUtils.isEmpty(onlineImg)) {
            showTip("请上传缩略图");
            return;
        }
        if (TextUtils.isEmpty(binding.pushOnlineContent.getText().toString().trim())) {
            showTip("请输入工作内容与要求");
            return;
        }
        if (TextUtils.isEmpty(binding.pushOnlineMoney.getText().toString().trim()) || TextUtils.equals("0",binding.pushOnlineMoney.getText().toString().trim())) {
            showTip("请输入最低薪资");
            return;
        }
        if (TextUtils.isEmpty(stoptime)) {
            showTip("请选招聘时间");
            return;
        }
        if (TextUtils.isEmpty(binding.pushOnlineName.getText().toString().trim())) {
            showTip("请填写负责人姓名");
            return;
        }
        if (TextUtils.isEmpty(binding.pushOnlinePhone.getText().toString().trim())) {
            showTip("请填写负责人电话号码");
            return;
        }
        // A contact type is always required, even "不需要"; the contact text is only required for the
        // other types.
        if(TextUtils.isEmpty(contactId)) {
            showTip("请选择联系方式");
            return;
        }
        if(!TextUtils.isEmpty(contactId) && !TextUtils.equals("不需要", contactName)) {
            if(TextUtils.isEmpty(binding.contactEt.getText().toString())) {
                showTip("请输入联系方式");
                return;
            }
        }
        confirmData();
    }

    private void confirmData() {
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "提交中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        Map<String, RequestBody> params = new HashMap<>();
        params.put("session_id", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read("session_id", "")));
        params.put("token", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read("token", "")));
        params.put("jobs_name", Constants.toreRequestBody(binding.pushOnlineTitle.getText().toString().trim()));
        // The server takes both levels as one comma-joined value, e.g. topclass "3" and category
        // "17" become "3,17".
        params.put("jobcategory", Constants.toreRequestBody(topclass + "," + category));
        params.put("minwage", Constants.toreRequestBody(binding.pushOnlineMoney.getText().toString().trim()));
        params.put("maxwage", Constants.toreRequestBody(binding.pushOnlinePrice.getText().toString().trim()));
        params.put("small_img", Constants.toreRequestBody(onlineImg));
        params.put("contents", Constants.toreRequestBody(binding.pushOnlineContent.getText().toString().trim()));
        params.put("duration", Constants.toreRequestBody(stoptime));
        params.put("contact", Constants.toreRequestBody(binding.pushOnlineName.getText().toString().trim()));
        params.put("telephone", Constants.toreRequestBody(binding.pushOnlinePhone.getText().toString().trim()));
        params.put("lxtype", Constants.toreRequestBody(contactId));
        params.put("coninformation", Constants.toreRequestBody(binding.contactEt
                .getText().toString().trim()));
        // The stored name of the WeChat code, as loaded or as uploaded on this form.
        if (!TextUtils.isEmpty(wxUrl)) params.put("wechat_name", Constants.toreRequestBody(wxUrl));

        // The job id is sent only when "update" is present, even though the form is prefilled
        // whenever "id" is present.
        if (getIntent().hasExtra("update")) {
            params.put("id", Constants.toreRequestBody(getIntent().getStringExtra("id")));

        }
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().pushOnline(HeaderUtil.
                getHeaders(), params), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse response = (TestBeanResponse)baseResponse;
                // Every branch closes the progress dialog before acting, so none leaves it on
                // screen.
                if (response.getStatus() == 1) {
                    SYSDiaLogUtils.dismissProgress();
                    TaskIndexFragment.isOn = true;
                    // jobs_status 2 shows the cost notice and finishes only once it is confirmed;
                    // any other value posts event 8 and closes at once.
                    if(start == 2) {
                        initDialog();
                    }else {
                        RxBus.getDefault().post(new EventType().setType(EventType.PUSHPART));
                        finish();
                    }
                } else if(response.getStatus() == 2){
                    SYSDiaLogUtils.dismissProgress();
                    showTip(response.getMsg());
                    info();
                } else if(response.getStatus() == 3){
                    SYSDiaLogUtils.dismissProgress();
                    booGc();
                } else {
                    SYSDiaLogUtils.dismissProgress();
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Shown when the server reports too few 职豆. Confirming opens the recharge screen and keeps
     * this form open.
     */
    private void booGc() {
        new CommomDialog(context, R.style.dialog, "职位审核发布后，需消耗200个职豆", 1,
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            startActivity(new Intent(context, RechargeJDActivity.class));
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setNegativeButton("取消").setPositiveButton("去充值")
                .setTitle("您的职豆不足！").initSetGone(true).show();
    }

    /**
     * Opens the company profile only when the user info request succeeds; otherwise nothing
     * happens.
     */
    private void info() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().userInfo(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                UserResponse response = (UserResponse)baseResponse;
                if (response.getStatus() == 1) {
                    userDean = response.getData();
                    startActivity(new Intent(context, CompanyProfileActivity.class)
                            .putExtra("bean", userDean));
                }
                return null;
            }
        });
    }

    private void initJob(String id) {
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().updateOnline(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""), id), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TaskPartResponse response = (TaskPartResponse)baseResponse;

                if (response.getStatus() == 1) {
                    binding.pushOnlineTitle.setText(response.getData().getJobs_name());

                    topclass = response.getData().getParentid();
                    category = response.getData().getType_id();
                    binding.pushOnlineType.setText(response.getData().getCategory_name());
                    binding.pushOnlinePrice.setText(response.getData().getMaxwage());
                    binding.pushOnlineMoney.setText(response.getData().getMinwage());
                    binding.pushOnlineContent.setText(response.getData().getContent());
                    stoptime = response.getData().getDuration();
                    binding.pushOnlineDate.setText(response.getData().getDuration() + "天");
                    binding.pushOnlinePhone.setText(response.getData().getTelephone());
                    binding.pushOnlineName.setText(response.getData().getContact());
                    wxUrl = response.getData().getWechat_name();
                    // small_name is the stored name that is submitted; small_img is only
                    // displayed.
                    onlineImg = response.getData().getSmall_name();
                    binding.strategyImgOnline.setImageURI(response.getData().getSmall_img());
                    binding.contactTv.setText(response.getData().getLxtype_cn());
                    if(!TextUtils.equals("不需要", response.getData().getLxtype_cn())) {
                        binding.contactLayout.setVisibility(View.VISIBLE);
                        binding.contactName.setText(response.getData().getLxtype_cn());
                        binding.contactEt.setText(response.getData().getConinformation());
                        contactName = response.getData().getLxtype_cn();
                        contactId = response.getData().getLxtype();
                    }else {
                        contactName = response.getData().getLxtype_cn();
                        contactId = response.getData().getLxtype();
                    }
                    // Unlike the prefill in initView, no key listener is set here for the loaded
                    // contact type.
                    SYSDiaLogUtils.dismissProgress();
                } else {
                    SYSDiaLogUtils.dismissProgress();
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("发布新媒体兼职");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showDialog(String str) {
        // The dialog is built once, and its text is set only then; later calls show it again with
        // the first text.
        if (mHintDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_hint_layout,
                    null);
            mHintDialog = new Dialog(this, R.style.DialogTheme);
            mHintDialog.setContentView(view);
            mHintDialog.setCancelable(false);
            btn = (Button) view.findViewById(R.id.btn_dialog_btn);
            dialogContent = (TextView) view.findViewById(R.id.context_tv);
            dialogContent.setText(str);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mHintDialog.dismiss();
                }
            });
        }
        // Prevents a second show() while the dialog is already visible.
        if (!mHintDialog.isShowing()) {
            mHintDialog.show();
        }
    }

    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // month is zero-based, so 1 is added; single-digit months and days get a leading zero,
            // e.g. month 8 and day 5 become "-09-05".
            if (month+1 < 10) {
                if (dayOfMonth < 10) {
                    stoptime = new StringBuffer().append(year).append("-").append("0").append(month+1).append("-").append("0").append(dayOfMonth).toString();
                } else {
                    stoptime = new StringBuffer().append(year).append("-").append("0").append(month+1).append("-").append(dayOfMonth).toString();
                }
            } else {
                if (dayOfMonth < 10) {
                    stoptime = new StringBuffer().append(year).append("-").append(month+1).append("-").append("0").append(dayOfMonth).toString();
                } else {
                    stoptime = new StringBuffer().append(year).append("-").append(month+1).append("-").append(dayOfMonth).toString();
                }
            }
            binding.pushOnlineDate.setText(stoptime);
        }
    };
}
