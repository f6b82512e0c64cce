/*
 * Builds a task posting from form fields, pickers and uploaded pictures, and submits it as one
 * multipart request. initView wires the form, seeds one empty step, prefills from the "bean" extra
 * and, given "id", loads a stored posting; initData loads the fill-in templates. The type, date
 * and contact pickers return through onActivityResult, which stores the chosen ids in fields. A
 * picked picture is scaled, saved and uploaded by httpFile, whose reply goes to the WeChat code or
 * to one step slot, as chosen by isWx, stepPosition and stepSlot. Submitting runs isNull, then
 * confirmData, which acts on the server status.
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
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.WindowManager;

import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.EventType;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.adapter.ListViewAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.GCProfResponse;
import com.cn.tordeto.api.bean.response.JobsTemplateResponse;
import com.cn.tordeto.api.bean.response.TaskJobResponse;
import com.cn.tordeto.api.bean.response.TaskPartResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.api.bean.response.UploadResponse;
import com.cn.tordeto.api.bean.response.UserResponse;
import com.cn.tordeto.databinding.ActivityPushTaskBinding;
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
import com.google.gson.Gson;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 发布任务: a task posting with its type, title, description, the steps a worker follows (text, a
 * link and up to three pictures each), the price per task, the recruiting duration, the contact
 * person and the contact type. Opened with "bean" (Bundle with the GCProf "data") for a new
 * posting, or with "id" of a posting to load it (republish), plus "update" to edit that posting.
 */
@EnableDragToClose()
public class PushTaskActivity extends BaseActivity<ActivityPushTaskBinding> implements SaveEditListener {

    private Context context;
    /**
     * The camera's output URI, kept so the camera result can be read back from it.
     */
    private Uri uriPath;
    private boolean isWx = false;           // 是否为微信码
    /**
     * topclass and category are the parent and child type ids, sent together as
     * "topclass,category"; stoptime is the recruiting duration in days; contactId and contactName
     * are the chosen contact type; wxUrl is the stored name of the WeChat code picture.
     */
    private String topclass = "", category = "", stoptime = "", contactId = "", contactName = "", wxUrl = "";
    /**
     * count is the template count reported by the server, index the next template to show, and
     * start the jobs_status from the "bean" extra, where 2 makes a publish show the cost notice
     * first.
     */
    private int count, start = 1, index = 0;
    // The step and picture slot the picked picture goes to.
    private int stepPosition, stepSlot;
    private GCProfResponse.DataBean gcProfBean = new GCProfResponse.DataBean();
    private List<JobsTemplateResponse.DataBean.ListBean> mBeanList;
    /**
     * Shared with stepAdapter, so every add, clear or slot change here is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<TaskPartResponse.DataBean.TaskStepBean> steps = new ArrayList<>();
    private ListViewAdapter stepAdapter;
    private UserResponse.DataBean userDean = new UserResponse.DataBean();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These four fields decide where a pending camera or album result lands, so they are saved
        // and restored with the screen.
        outState.putParcelable("uriPath", uriPath);
        outState.putBoolean("isWx", isWx);
        outState.putInt("stepPosition", stepPosition);
        outState.putInt("stepSlot", stepSlot);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before initView and initData, which do not reset these fields.
        if (savedInstanceState != null) {
            uriPath = savedInstanceState.getParcelable("uriPath");
            isWx = savedInstanceState.getBoolean("isWx");
            stepPosition = savedInstanceState.getInt("stepPosition");
            stepSlot = savedInstanceState.getInt("stepSlot");
        }
        Snake.host(this);
        initBinding(R.layout.activity_push_task);
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        context = this;
        initView();
        initData();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("发布任务");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        // The form starts with one empty step; initJob replaces it only when the loaded posting
        // has steps.
        steps.add(newStep());
        // Passing this as the listener routes each step picture tap to SaveUrl.
        stepAdapter = new ListViewAdapter(steps, context, this);
        binding.listVv.setAdapter(stepAdapter);
        if (getIntent().hasExtra("bean")) {
            // The profile bean arrives as a Serializable under "data" inside the "bean" Bundle.
            gcProfBean = (GCProfResponse.DataBean) getIntent().getBundleExtra("bean").getSerializable("data");
            binding.pushTaskName.setText(gcProfBean.getContact());
            binding.pushTaskImg.setImageURI(gcProfBean.getWechat_code());
            binding.pushTaskPhone.setText(gcProfBean.getTelephone());
            wxUrl = gcProfBean.getWechat_name();
            start = gcProfBean.getJobs_status();
            contactName = gcProfBean.getLxtype_cn();
            contactId = gcProfBean.getLxtype();
            setContact(contactName);
            binding.contactEt.setText(gcProfBean.getConinformation());
        }
        // After the bean prefill, so the posting's own values win.
        if (getIntent().hasExtra("id")) {
            initJob(getIntent().getStringExtra("id"));
        }
        binding.pushTaskImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isWx set to true makes the coming upload fill the WeChat code instead of a step
                // slot.
                isWx = true;
                ImgDialog();
            }
        });
        binding.pushLayoutType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" is treated like no category, so the type picker opens without a selection.
                if (TextUtils.isEmpty(category) || category.equals("0")) {
                    category = "";
                }
                // Request code 1; onActivityResult reads its data whenever data is non-null,
                // whatever the result code.
                startActivityForResult(new Intent(context, PartTypeActivity.class).putExtra("type", "1")
                        .putExtra("category", category).putExtra("typeJob", "508"), 1);
            }
        });
        binding.pushTaskAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new step is appended with three empty slots and shown at once.
                steps.add(newStep());
                stepAdapter.notifyDataSetChanged();
            }
        });
        binding.pushLayoutDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelectActivity.class);
                intent.putExtra("select_type", "date_select");
                if (!TextUtils.isEmpty(stoptime)) {
                    intent.putExtra("date", stoptime);
                }
                // The date and contact pickers share code 17 as request and result code; the
                // returned select_type tells them apart.
                startActivityForResult(intent, 17);
            }
        });
        binding.changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles through templates after the first use: with count 3, use leaves index 1;
                // change shows "2/3" and fills template 1 (index 2), then "3/3" fills template 2
                // and index wraps from 3 to 0, so the next change shows "1/3" with template 0.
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
                // Resetting index lets the next use start again at the first template.
                index = 0;
                clearData();
                binding.changeBtn.setVisibility(View.GONE);
                binding.clearBtn.setVisibility(View.GONE);
                binding.useBtn.setVisibility(View.VISIBLE);
            }
        });
        binding.useBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the first template and moves index to 1, so the label reads 1/count; the
                // change button appears only when there is more than one template.
                if (index < count) {
                    setData();
                    index++;
                }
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
                if (!TextUtils.isEmpty(contactName)) {
                    intent.putExtra("contact_name", contactName);
                    // The current contact choice is passed in so the picker opens on it.
                    intent.putExtra("contact_id", contactId);
                }
                startActivityForResult(intent, 17);
            }
        });
        binding.btnPushTask.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Submits only when every check in isNull passes.
                isNull();
            }
        });
    }

    /** A step with its three (empty) picture slots. */
    private TaskPartResponse.DataBean.TaskStepBean newStep() {
        TaskPartResponse.DataBean.TaskStepBean step = new TaskPartResponse.DataBean.TaskStepBean();
        // Empty strings rather than null, so stepsJson can trim title and url without a null check
        // on a new step.
        step.setTitle("");
        step.setUrl("");
        step.setImg(slots(null));
        step.setImgPath(slots(null));
        return step;
    }

    // The step pictures always hold three slots, "" for an empty one.
    private List<String> slots(List<String> values) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Always three entries, padded or cut, with null mapped to "": e.g. ["a.jpg"] gives
            // ["a.jpg", "", ""], and ["a", null, "b", "c"] gives ["a", "", "b"].
            list.add(values != null && i < values.size() && values.get(i) != null ? values.get(i) : "");
        }
        return list;
    }

    // A step picture was tapped: it is picked, uploaded, and put in that slot.
    @Override
    public void SaveUrl(int imgPosition, int num) {
        // The target slot is recorded before the picker opens, because the upload result arrives
        // later through onActivityResult.
        stepPosition = imgPosition;
        stepSlot = num;
        isWx = false;
        ImgDialog();
    }

    /** The contact row shows for every contact type but "不需要"; the input takes only its characters. */
    private void setContact(String name) {
        binding.contactTv.setText(name);
        if (!TextUtils.isEmpty(name) && !"不需要".equals(name)) {
            binding.contactLayout.setVisibility(View.VISIBLE);
            binding.contactName.setText(name);
            binding.contactEt.setHint("请输入" + name);
            // QQ takes digits only, 微信 digits and Latin letters, 邮箱 also "-_.@"; any other shown
            // type keeps the key listener that was already set.
            if (TextUtils.equals("QQ", name)) {
                binding.contactEt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            } else if (TextUtils.equals("微信", name)) {
                binding.contactEt.setKeyListener(DigitsKeyListener.getInstance("0123456789"
                        + "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
            } else if (TextUtils.equals("邮箱", name)) {
                binding.contactEt.setKeyListener(DigitsKeyListener.getInstance("0123456789"
                        + "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ" + "-_.@"));
            }
        } else {
            // Empty or 不需要 hides the contact input row.
            binding.contactLayout.setVisibility(View.GONE);
        }
    }

    /** Empties the fields a template fills; contact person, phone and contact type stay. */
    private void clearData() {
        binding.tv1.setText("不知道怎么填？使用模板快速发布");
        binding.pushTaskType.setText("请选择");
        binding.pushTaskTitle.setText("");
        binding.pushTaskContent.setText("");
        binding.pushTaskMoney.setText("");
        topclass = "";
        category = "";
    }

    private void setData() {
        // index must be below the size of mBeanList; the callers check it only against count.
        JobsTemplateResponse.DataBean.ListBean bean = mBeanList.get(index);
        binding.pushTaskType.setText(bean.getCategory_name());
        binding.pushTaskTitle.setText(bean.getJobs_name());
        binding.pushTaskContent.setText(bean.getContent());
        binding.pushTaskMoney.setText(bean.getDatewage());
        // Template ids replace the chosen type, just as the type picker result does.
        topclass = bean.getParentid();
        category = bean.getType_id();
    }

    private void ImgDialog() {
        new MyBottomSheetDialog(context).build()
                .setFirstItem("拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without the permission only a tip shows and uriPath keeps its old value.
                        if (Constants.lacksPermissions(context)) {
                            showTip("您还没有开通相机权限");
                        } else {
                            // The returned URI is kept so the camera result can later be read from
                            // it.
                            uriPath = PhotoTools.takePhoto(PushTaskActivity.this);
                        }
                    }
                })
                .setSecondItem("从手机相册选择", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoTools.getImageFromAlbum(PushTaskActivity.this);
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            topclass = data.getStringExtra("topclass");
            category = data.getStringExtra("category");
            binding.pushTaskType.setText(data.getStringExtra("type"));
        }
        if (requestCode == PhotoTools.REQUEST_ALBUM && resultCode == RESULT_OK && data != null) {
            //从手机相册
            String path = GetPathVideo.getPath(this, data.getData());
            // Both picture sources are scaled down toward 480x800, saved as icon.jpg and uploaded
            // from that file.
            Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(path, 480, 800);
            try {
                httpFile(ImageUtils.saveFile(bitmap, "icon.jpg"));
            } catch (Exception e) {
                e.printStackTrace();
                showTip("图片上传失败");
            }
        }
        if (requestCode == PhotoTools.REQUEST_CAMERA && resultCode == RESULT_OK) {
            // The camera result carries no data; the picture is read back from the URI saved
            // before the camera opened.
            String path = GetPathVideo.getPath(this, uriPath);
            Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(path, 480, 800);
            try {
                httpFile(ImageUtils.saveFile(bitmap, "icon.jpg"));
                //把原图删除
                PhotoTools.DeleteImage("file://" + GetPathVideo.getPath(this, uriPath), this);
            } catch (Exception e) {
                e.printStackTrace();
                showTip("图片上传失败");
            }
        }
        if (requestCode == 17 && null != data && resultCode == 17) {
            if (TextUtils.equals("date_select", data.getStringExtra("select_type"))) {
                stoptime = data.getStringExtra("date");
                // The picker returns a number of days, e.g. "3" shows as "3天".
                binding.pushTaskDate.setText(stoptime + "天");
            } else if (TextUtils.equals("contact_select", data.getStringExtra("select_type"))) {
                contactName = data.getStringExtra("contact_name");
                contactId = data.getStringExtra("contact_id");
                setContact(contactName);
            }
        }
    }

    private void httpFile(File file) {
        // The target is copied at call time, so another tap that changes isWx or the step slot
        // before the reply cannot redirect this upload.
        final boolean toWx = isWx;
        final int position = stepPosition, slot = stepSlot;
        Map<String, RequestBody> params = new HashMap<>();
        params.put("token", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read("token", "")));
        // Tells the server which kind of picture this is: "qrcode" for the WeChat code, "task" for
        // a step picture.
        params.put("filename", Constants.toreRequestBody(toWx ? "qrcode" : "task"));
        // The key holds the part name followed by a filename clause, e.g. file";filename="icon.jpg
        // for the saved file, sent as image/jpg.
        params.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().file(HeaderUtil.getHeaders(), params), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                UploadResponse response = (UploadResponse) baseResponse;
                if (response.getStatus() == 1) {
                    if (toWx) {
                        // The show path is displayed, while the save name is what the submit sends
                        // as wechat_name.
                        binding.pushTaskImg.setImageURI(response.getData().getShow_path());
                        wxUrl = response.getData().getSave_name();
                    } else if (position < steps.size()) {
                        TaskPartResponse.DataBean.TaskStepBean step = steps.get(position);
                        // img holds the save names that stepsJson sends; imgPath holds the show
                        // paths for display.
                        step.getImg().set(slot, response.getData().getSave_name());
                        step.getImgPath().set(slot, response.getData().getShow_path());
                        stepAdapter.notifyDataSetChanged();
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
                SharedPreferenceUtil.INSTANCE.read("session_id", ""), "tasks"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                JobsTemplateResponse response = (JobsTemplateResponse) baseResponse;
                // The progress dialog is dismissed only when this callback runs.
                SYSDiaLogUtils.dismissProgress();
                if (response.getStatus() == 1) {
                    mBeanList = response.getData().getList();
                    // count comes from the server separately from the list, and the change and use
                    // buttons cycle up to it.
                    count = response.getData().getCount();
                    // The template section appears only when at least one template came back.
                    if (null != mBeanList && mBeanList.size() > 0) {
                        binding.layout1.setVisibility(View.VISIBLE);
                    }
                }
                return null;
            }
        });
    }

    /**
     * Checks in form order; only the first missing field is reported. A price of "0" counts as
     * missing. Every step needs its text.
     */
    private void isNull() {
        // category must come from the type picker, a template or the loaded posting.
        if (TextUtils.isEmpty(category)) {
            showTip("请选择任务类型");
            return;
        }
        if (TextUtils.isEmpty(binding.pushTaskTitle.getText().toString().trim())) {
            showTip("请输入任务标题");
            return;
        }
        if (TextUtils.isEmpty(binding.pushTaskContent.getText().toString().trim())) {
            showTip("请输入任务描述");
            return;
        }
        for (int i = 0; i < steps.size(); i++) {
            // A null step title counts as empty; e.g. a blank second step reports 请填写第2步的步骤说明.
            if (TextUtils.isEmpty(steps.get(i).getTitle() == null ? "" : steps.get(i).getTitle().trim())) {
                showTip("请填写第" + (i + 1) + "步的步骤说明");
                return;
            }
        }
        // An empty price and the exact text "0" are both rejected.
        if (TextUtils.isEmpty(binding.pushTaskMoney.getText().toString().trim()) || TextUtils.equals("0", binding.pushTaskMoney.getText().toString().trim())) {
            showTip("请输入任务单价");
            return;
        }
        if (TextUtils.isEmpty(stoptime)) {
            showTip("请选招聘时间");
            return;
        }
        if (TextUtils.isEmpty(binding.pushTaskName.getText().toString().trim())) {
            showTip("请填写负责人姓名");
            return;
        }
        if (TextUtils.isEmpty(binding.pushTaskPhone.getText().toString().trim())) {
            showTip("请填写负责人电话号码");
            return;
        }
        // A contact type must be chosen, 不需要 included; only 不需要 skips the input check below.
        if (TextUtils.isEmpty(contactId)) {
            showTip("请选择联系方式");
            return;
        }
        if (!TextUtils.equals("不需要", contactName) && TextUtils.isEmpty(binding.contactEt.getText().toString())) {
            showTip("请输入联系方式");
            return;
        }
        confirmData();
    }

    /**
     * The steps go as one JSON array: [{"title", "url", "img": [saved picture names]}].
     */
    private String stepsJson() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (TaskPartResponse.DataBean.TaskStepBean step : steps) {
            Map<String, Object> item = new LinkedHashMap<>();
            // The title is non-null here because isNull checked every step before confirmData
            // runs.
            item.put("title", step.getTitle().trim());
            item.put("url", step.getUrl() == null ? "" : step.getUrl().trim());
            List<String> img = new ArrayList<>();
            // Empty slots are dropped, so ["a", "", "b"] is sent as ["a", "b"] and slot positions
            // are not kept.
            for (String name : step.getImg()) {
                if (!TextUtils.isEmpty(name)) img.add(name);
            }
            item.put("img", img);
            list.add(item);
        }
        // LinkedHashMap keeps the keys in the order title, url, img in the JSON.
        return new Gson().toJson(list);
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
        params.put("jobs_name", Constants.toreRequestBody(binding.pushTaskTitle.getText().toString().trim()));
        // Both ids in one field, e.g. topclass "3" and category "17" give "3,17".
        params.put("jobcategory", Constants.toreRequestBody(topclass + "," + category));
        params.put("contents", Constants.toreRequestBody(binding.pushTaskContent.getText().toString().trim()));
        params.put("task_step", Constants.toreRequestBody(stepsJson()));
        params.put("datewage", Constants.toreRequestBody(binding.pushTaskMoney.getText().toString().trim()));
        // The number of days picked in the date picker or loaded with the posting.
        params.put("duration", Constants.toreRequestBody(stoptime));
        params.put("contact", Constants.toreRequestBody(binding.pushTaskName.getText().toString().trim()));
        params.put("telephone", Constants.toreRequestBody(binding.pushTaskPhone.getText().toString().trim()));
        params.put("lxtype", Constants.toreRequestBody(contactId));
        params.put("coninformation", Constants.toreRequestBody(binding.contactEt.getText().toString().trim()));
        // The stored name of the WeChat code, as loaded or as uploaded on this form.
        if (!TextUtils.isEmpty(wxUrl)) params.put("wechat_name", Constants.toreRequestBody(wxUrl));
        // The posting id is sent only to edit; without "update" a new posting is made.
        if (getIntent().hasExtra("update")) {
            // The id is the same "id" extra that initJob used to load the posting.
            params.put("id", Constants.toreRequestBody(getIntent().getStringExtra("id")));
        }
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().pushTask(HeaderUtil.getHeaders(), params), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse response = (TestBeanResponse) baseResponse;
                SYSDiaLogUtils.dismissProgress();
                if (response.getStatus() == 1) {
                    TaskIndexFragment.isOn = true;
                    // With jobs_status 2 the cost notice decides when the form closes; otherwise
                    // the PUSHPART event is posted before finish.
                    if (start == 2) {
                        initDialog();
                    } else {
                        // RxBus delivers at once to current PUSHPART subscribers, before the
                        // screen finishes.
                        RxBus.getDefault().post(new EventType().setType(EventType.PUSHPART));
                        finish();
                    }
                } else if (response.getStatus() == 2) {
                    showTip(response.getMsg());
                    info();
                } else if (response.getStatus() == 3) {
                    booGc();
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /** After a publish with jobs_status 2: the cost notice; confirming closes the form. */
    private void initDialog() {
        new CommomDialog(context, R.style.dialog, "职位审核通过后，需消耗200个职豆", 3, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                if (confirm) {
                    // Only the confirm button posts the event and closes the form; other
                    // dismissals keep it open.
                    RxBus.getDefault().post(new EventType().setType(EventType.PUSHPART));
                    finish();
                }
            }
        }).setNegativeButton("").setPositiveButton("知道了").setTitle("发布成功！").initSetGone(true).show();
    }

    /** Too few 职豆: confirming opens the recharge screen and keeps the form. */
    private void booGc() {
        new CommomDialog(context, R.style.dialog, "职位审核发布后，需消耗200个职豆", 1, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                if (confirm) {
                    // The form stays open behind the recharge screen, so the user can submit again
                    // on return.
                    startActivity(new Intent(context, RechargeJDActivity.class));
                }
            }
        }).setNegativeButton("取消").setPositiveButton("去充值").setTitle("您的职豆不足！").initSetGone(true).show();
    }

    /** The company profile must be completed first: it opens with the user info. */
    private void info() {
        // Fetches the user info first, because the profile screen is opened with it as "bean".
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().userInfo(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                UserResponse response = (UserResponse) baseResponse;
                // A failed info request opens nothing and shows no tip.
                if (response.getStatus() == 1) {
                    userDean = response.getData();
                    startActivity(new Intent(context, CompanyProfileActivity.class).putExtra("bean", userDean));
                }
                return null;
            }
        });
    }

    /**
     * Loads a stored posting and overwrites the form's fields and ids with its values when the
     * reply arrives.
     */
    private void initJob(String id) {
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().taskjob(HeaderUtil.getHeaders(), id,
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TaskJobResponse response = (TaskJobResponse) baseResponse;
                SYSDiaLogUtils.dismissProgress();
                if (response.getStatus() == 1) {
                    TaskJobResponse.DataBean data = response.getData();
                    binding.pushTaskTitle.setText(data.getJobs_name());
                    topclass = data.getParentid();
                    category = data.getType_id();
                    binding.pushTaskType.setText(data.getCategory_name());
                    binding.pushTaskContent.setText(data.getContent());
                    binding.pushTaskMoney.setText(data.getDatewage());
                    stoptime = data.getDuration();
                    // The duration is kept in stoptime for submit and shown with 天, e.g. "5" as
                    // "5天".
                    binding.pushTaskDate.setText(data.getDuration() + "天");
                    binding.pushTaskName.setText(data.getContact());
                    binding.pushTaskPhone.setText(data.getTelephone());
                    wxUrl = data.getWechat_name();
                    contactName = data.getLxtype_cn();
                    contactId = data.getLxtype();
                    // Applied through setContact so the row visibility and key listener follow the
                    // loaded contact type.
                    setContact(contactName);
                    binding.contactEt.setText(data.getConinformation());
                    // A posting without steps keeps the current steps, the single empty one
                    // included.
                    if (data.getTask_step() != null && data.getTask_step().size() > 0) {
                        steps.clear();
                        for (TaskPartResponse.DataBean.TaskStepBean step : data.getTask_step()) {
                            // Padded to three slots because SaveUrl and httpFile address slots 0
                            // to 2, and set on a shorter list would throw.
                            step.setImg(slots(step.getImg()));
                            step.setImgPath(slots(step.getImgPath()));
                            steps.add(step);
                        }
                        stepAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On failure the form keeps the bean prefill or stays empty, and only the
                    // server message shows.
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }
}
