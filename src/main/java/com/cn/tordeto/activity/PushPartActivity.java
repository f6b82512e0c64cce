/*
 * Shows a form for publishing an offline part-time job, fills it from a passed profile bean, from
 * an existing job loaded by id, or from a server template, and submits it as a multipart request.
 * Picker screens return their choices through onActivityResult, which stores server ids in the
 * String fields and display text in the bound views. isNull checks those fields in a fixed order
 * before confirmData builds the request from them. A picked or photographed image is scaled, saved
 * and uploaded by httpFile, and the stored name it returns lands in wxUrl for the submit. The
 * submit status decides between finishing with a PUSHPART event, a cost dialog, a profile screen
 * or a recharge prompt.
 */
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
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;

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
import com.cn.tordeto.databinding.ActivityPushPartBinding;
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
public class PushPartActivity extends BaseActivity<ActivityPushPartBinding> {
    /**
     * Set to this activity in onCreate before initView, because the click listeners and dialogs
     * build Intents and dialogs from it.
     */
    private Context context;
    /**
     * topclass and category are the ids returned by the job type picker (result code 1), by a
     * template or by initJob. isNull requires category; topclass is sent as it stands.
     */
    private String topclass = "";
    private String category = "";
    /**
     * Id of the chosen settlement method. The label in pushPartPay is only display text; this id
     * is what isNull checks and confirmData sends.
     */
    private String settlement_type = "";
    /**
     * An empty sex means no restriction. A picker result with id "0" is stored here as "".
     */
    private String sex = "";
    /**
     * Recruiting duration sent as "duration". It is set by the select screen on request 17, by
     * initJob or by the date listener, and cleared by clearData.
     */
    private String stoptime = "";
    /**
     * date and time stay empty when the picker returns "", while their labels then read "不限", so
     * an unrestricted choice still passes the label checks in isNull.
     */
    private String date = "";
    private String time = "";
    /**
     * Region id from ChoseCityActivity (result code 6). isNull refuses to submit while it is
     * empty.
     */
    private String district = "";
    /**
     * map_x holds the longitude and map_y the latitude returned with map_cn by
     * SearchMapAddressActivity (result code 7).
     */
    private String map_x = "";
    private String map_y = "";
    private String map_cn = "";
    /**
     * Stored name of the uploaded image, sent as wechat_name only when non-empty. It can come from
     * the profile bean, from initJob or from a successful httpFile upload.
     */
    private String wxUrl = "";
    /**
     * contactId is sent as lxtype, and contactName is the display text that picks the input
     * filter. Both must be set before submit, and isNull refuses an empty contactId.
     */
    private String contactId = "";
    private String contactName = "";
    /**
     * Job status taken from the profile bean. After a successful submit, the value 2 shows the
     * cost dialog before closing; any other value closes at once.
     */
    private int start = 1;
    /**
     * Output Uri of the camera capture. It is saved in onSaveInstanceState so the camera result
     * can still be resolved if the activity is recreated while the camera app is in front.
     */
    private Uri uriPath;
    private UserResponse.DataBean userDean = new UserResponse.DataBean();
    private GCProfResponse.DataBean gcProfBean = new GCProfResponse.DataBean();
    /**
     * index is the next template to show and count is the total reported by the server. setData
     * reads mBeanList.get(index), so the list must hold at least count entries.
     */
    private int index = 0;
    private int count = 0;
    private List<JobsTemplateResponse.DataBean.ListBean> mBeanList;
    private MyBottomSheetDialog myBottomSheetDialog;
    // Writes the picked date as yyyy-MM-dd into the recruiting duration field
    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
            // DatePicker months start at 0, so one is added. Each branch then zero-pads month and
            // day below 10: month index 2 with day 5 becomes "-03-05".
            int realMonth = month + 1;
            if (realMonth < 10) {
                if (dayOfMonth < 10) {
                    stoptime = new StringBuffer().append(year).append("-").append("0").append(realMonth)
                            .append("-").append("0").append(dayOfMonth).toString();
                } else {
                    stoptime = new StringBuffer().append(year).append("-").append("0").append(realMonth)
                            .append("-").append(dayOfMonth).toString();
                }
            } else if (dayOfMonth < 10) {
                stoptime = new StringBuffer().append(year).append("-").append(realMonth).append("-")
                        .append("0").append(dayOfMonth).toString();
            } else {
                stoptime = new StringBuffer().append(year).append("-").append(realMonth).append("-")
                        .append(dayOfMonth).toString();
            }
            // The picked value is shown as is, with no "天" suffix, unlike the request-17 result
            // and initJob.
            binding.pushPartTd.setText(stoptime);
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the camera Uri needs saving; every other field is rebuilt from the views or from
        // pickers.
        outState.putParcelable("uriPath", uriPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Uri is restored before anything else, so a camera result delivered after recreation
        // finds uriPath set.
        if (savedInstanceState != null) {
            uriPath = savedInstanceState.getParcelable("uriPath");
        }
        Snake.host(this);
        // initBinding has to run before initView and initData, since both go through binding.
        initBinding(R.layout.activity_push_part);
        // Panning keeps the focused field visible above the keyboard instead of resizing the long
        // form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        context = this;
        // initView fills the form from the Intent and wires the listeners; initData then requests
        // the templates in the background.
        initView();
        initData();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("发布线下兼职");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initDialog() {
        // Shown only when a submit succeeds and start is 2. Neither button leaves the form until
        // confirm; confirm then posts PUSHPART so listeners can refresh, and finishes.
        CommomDialog dialog = new CommomDialog(context, R.style.dialog, "职位审核通过后，需消耗200个职豆", 3, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (!confirm) {
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    RxBus.getDefault().post(new EventType().setType(EventType.PUSHPART));
                    finish();
                }
            }
        }).setNegativeButton("").setPositiveButton("知道了").setTitle("发布成功！").initSetGone(true);
        dialog.show();
    }

    private void initView() {
        // The profile bean comes from the bundle under "bean", key "data". It fills contact name,
        // image, phone, wxUrl, start and the contact method. A later initJob result overwrites
        // most of these.
        if (getIntent().hasExtra("bean")) {
            gcProfBean = (GCProfResponse.DataBean) getIntent().getBundleExtra("bean").getSerializable("data");
            binding.pushPartName.setText(gcProfBean.getContact());
            binding.pushPartImg.setImageURI(gcProfBean.getWechat_code());
            binding.pushPartPhone.setText(gcProfBean.getTelephone());
            wxUrl = gcProfBean.getWechat_name();
            start = gcProfBean.getJobs_status();
            // A method other than "不需要" reveals the contact input with the stored value. "不需要"
            // only sets the label and ids, and leaves the layout visibility as it is.
            if (!TextUtils.equals("不需要", gcProfBean.getLxtype_cn())) {
                binding.contactLayout.setVisibility(View.VISIBLE);
                binding.contactTv.setText(gcProfBean.getLxtype_cn());
                binding.contactName.setText(gcProfBean.getLxtype_cn());
                binding.contactEt.setText(gcProfBean.getConinformation());
                contactName = gcProfBean.getLxtype_cn();
                contactId = gcProfBean.getLxtype();
                // DigitsKeyListener limits typed characters: QQ accepts digits only, 微信 accepts
                // letters and digits, and 邮箱 also accepts - _ . and @. Any other name keeps the
                // current listener.
                if (TextUtils.equals("QQ", contactName)) {
                    binding.contactEt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                } else if (TextUtils.equals("微信", contactName)) {
                    binding.contactEt.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                } else if (TextUtils.equals("邮箱", contactName)) {
                    binding.contactEt.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_.@"));
                }
            } else {
                binding.contactTv.setText(gcProfBean.getLxtype_cn());
                contactName = gcProfBean.getLxtype_cn();
                contactId = gcProfBean.getLxtype();
            }
        }
        if (getIntent().hasExtra("id")) {
            // Loading an existing job starts a request. Its callback refills the form once it
            // answers, replacing anything set above.
            initJob(getIntent().getStringExtra("id"));
        }

        // OnMultiClickListener is used here so that repeated taps on submit run through validation
        // like a single tap.
        binding.btnPushPart.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                isNull();
            }
        });
        binding.pushLayoutTypePart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each picker gets its current value so it can show the present choice. The answer
                // comes back through the result code in onActivityResult, not through the request
                // code.
                startActivityForResult(new Intent(context, PartTypeActivity.class).putExtra("type", "1").putExtra("category", category).putExtra("typeJob", "497"), 1);
            }
        });
        binding.pushLayoutPayType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(context, PartTypeActivity.class).putExtra("type", "2").putExtra("settlement_type", settlement_type), 2);
            }
        });
        binding.pushLayoutSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(context, PartTypeActivity.class).putExtra("type", "3").putExtra("sex", sex), 3);
            }
        });
        binding.pushLayoutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(context, PartTypeActivity.class).putExtra("type", "4").putExtra("date", date), 4);
            }
        });
        binding.pushLayoutTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(context, PartTypeActivity.class).putExtra("type", "5").putExtra("time", time), 5);
            }
        });
        binding.pushLayoutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(context, ChoseCityActivity.class), 6);
            }
        });
        binding.pushLayoutDetailsAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(context, SearchMapAddressActivity.class), 7);
            }
        });
        binding.pushLayoutTd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The duration and contact pickers share request code 17. onActivityResult tells
                // them apart by the returned select_type.
                Intent intent = new Intent(mContext, SelectActivity.class);
                intent.putExtra("select_type", "date_select");
                if (!TextUtils.isEmpty(stoptime)) {
                    intent.putExtra("date", stoptime);
                }
                startActivityForResult(intent, 17);
            }
        });

        binding.pushPartImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImgDialog();
            }
        });
        binding.changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the template at index and then advances with wraparound. With count 3,
                // after use has shown template 0, taps show 2/3 then 3/3; index then resets, so
                // the next tap shows 1/3 and template 0.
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
            public void onClick(View view) {
                // clearData runs after this label is set and replaces it with the hint text. The
                // buttons then return to the single use state.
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
            public void onClick(View view) {
                // The first use shows template 0 and moves index to 1, so a following change shows
                // template 1. With count 0 nothing is filled, yet the buttons still switch.
                if (index < count) {
                    setData();
                    index++;
                }

                // Changing is offered only when there is more than one template.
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
                    intent.putExtra("contact_id", contactId);
                }
                startActivityForResult(intent, 17);
            }
        });
    }

    /**
     * Shows the chosen contact method and either reveals its input with a matching hint or hides
     * it for "不需要". The filter choice reads the contactName field, which onActivityResult sets
     * just before this call, so both name the same method.
     */
    private void setContact(String contact) {
        binding.contactTv.setText(contact);
        if (!"不需要".equals(contact)) {
            binding.contactLayout.setVisibility(View.VISIBLE);
            binding.contactName.setText(contact);
            binding.contactEt.setHint("请输入" + contact);
            if (TextUtils.equals("QQ", contactName)) {
                binding.contactEt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            } else if (TextUtils.equals("微信", contactName)) {
                binding.contactEt.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
            } else if (TextUtils.equals("邮箱", contactName)) {
                binding.contactEt.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_.@"));
            }
        } else {
            binding.contactLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Resets every picker label to its "请选择" or "不限" default and empties the ids. isNull then
     * blocks a submit until a type, settlement, region, detailed address and duration are chosen
     * again. Contact, phone and image are left unchanged.
     */
    private void clearData() {
        binding.tv1.setText("不知道怎么填？使用模板快速发布");
        binding.pushPartType.setText("请选择");
        binding.pushPartTitle.setText("");
        binding.pushPartContent.setText("");
        binding.pushPartMoney.setText("");
        binding.pushPartPay.setText("请选择");
        binding.pushPartNum.setText("");
        binding.pushPartSex.setText("不限");
        binding.pushPartHight.setText("");
        binding.pushPartDate.setText("请选择");
        binding.pushPartTime.setText("请选择");
        binding.pushPartAddress.setText("");
        binding.pushPartDetailsAddress.setText("");
        binding.pushPartTd.setText("请选择");
        settlement_type = "";
        topclass = "";
        category = "";
        stoptime = "";
        date = "";
        time = "";
        map_x = "";
        map_y = "";
        district = "";
        map_cn = "";
        sex = "";
        binding.unitTv.setText("元");
    }

    /**
     * Copies the template at index into both the labels and the id fields, so the form can be
     * submitted without opening the pickers. The date field and stoptime are left unchanged.
     */
    private void setData() {
        JobsTemplateResponse.DataBean.ListBean bean = mBeanList.get(index);
        binding.pushPartType.setText(bean.getCategory_cn());
        binding.pushPartTitle.setText(bean.getJobs_name());
        binding.pushPartContent.setText(bean.getContents());
        binding.pushPartMoney.setText(bean.getDatewage());
        binding.pushPartPay.setText(bean.getSettlement_type_cn());
        binding.pushPartNum.setText(bean.getAmount());
        binding.unitTv.setText(bean.getUnit());
        // An empty sex_cn or time is shown as "不限", as the pickers do.
        if (!TextUtils.isEmpty(bean.getSex_cn())) {
            binding.pushPartSex.setText(bean.getSex_cn());
        } else {
            binding.pushPartSex.setText("不限");
        }
        binding.pushPartHight.setText(bean.getHeight());
        if (!TextUtils.isEmpty(bean.getTime())) {
            binding.pushPartTime.setText(bean.getTime());
        } else {
            binding.pushPartTime.setText("不限");
        }
        binding.pushPartAddress.setText(bean.getDistrict_cn());
        binding.pushPartDetailsAddress.setText(bean.getMap_cn());
        // These ids must be taken along with the labels. isNull and confirmData read the fields,
        // not the visible text.
        settlement_type = bean.getSettlement_type();
        topclass = bean.getTopclass();
        category = bean.getCategory();
        time = bean.getTime();
        map_x = bean.getMap_x();
        map_y = bean.getMap_y();
        district = bean.getDistrict();
        map_cn = bean.getMap_cn();
        sex = bean.getSex();
    }

    /**
     * Derives the wage unit from the settlement label: 完工结算, 周结 and 日结 give 元/天, 小时结 gives 元/时, an
     * empty label gives 元, and any other text leaves the unit unchanged.
     */
    private void setUnit() {
        String tt = binding.pushPartPay.getText().toString().trim();
        if (!TextUtils.isEmpty(tt)) {
            switch (tt) {
                case "完工结算":
                case "周结":
                case "日结":
                    binding.unitTv.setText("元/天");
                    break;
                case "小时结":
                    binding.unitTv.setText("元/时");
                    break;
            }
        } else {
            binding.unitTv.setText("元");
        }

    }

    private void ImgDialog() {
        new MyBottomSheetDialog(context).build()
                .setFirstItem("拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without camera permission only a tip is shown. Otherwise the Uri of the
                        // pending capture is kept for the camera result.
                        if (Constants.lacksPermissions(PushPartActivity.this)) {
                            showTip("您还没有开通相机权限,请开通权限");
                        } else {
                            uriPath = PhotoTools.takePhoto(PushPartActivity.this);
                        }
                    }
                })
                .setSecondItem("从手机相册选择", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PhotoTools.getImageFromAlbum(PushPartActivity.this);
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results 1 to 7 are matched on resultCode. These values differ from RESULT_OK (-1) and
        // RESULT_CANCELED (0), so a cancelled picker changes nothing. A null data is ignored.
        if (resultCode == 1 && data != null) {
            topclass = data.getStringExtra("topclass");
            category = data.getStringExtra("category");
            binding.pushPartType.setText(data.getStringExtra("type"));
        }
        if (resultCode == 2 && data != null) {
            settlement_type = data.getStringExtra("id");
            binding.pushPartPay.setText(data.getStringExtra("name"));
            // The settlement picker also supplies the wage unit label, for example 元/时 for hourly
            // pay.
            binding.unitTv.setText(data.getStringExtra("unit"));
        }
        if (resultCode == 3 && data != null) {
            // The sex picker must return an id, because equals is called on it. An id of "0"
            // clears sex so no restriction is sent, while the label still shows the picker's name.
            if (data.getStringExtra("id").equals("0")) {
                sex = "";
            } else {
                sex = data.getStringExtra("id");
            }
            binding.pushPartSex.setText(data.getStringExtra("name"));

        }
        if (resultCode == 4 && data != null) {
            date = data.getStringExtra("date");
            // An empty date is kept as "" for the request and shown as "不限". The time result below
            // follows the same rule.
            if (date.equals("")) {
                binding.pushPartDate.setText("不限");
            } else {
                binding.pushPartDate.setText(data.getStringExtra("date"));
            }
        }
        if (resultCode == 5 && data != null) {
            time = data.getStringExtra("time");
            if (time.equals("")) {
                binding.pushPartTime.setText("不限");
            } else {
                binding.pushPartTime.setText(data.getStringExtra("time"));
            }
        }
        if (resultCode == 6 && data != null) {
            district = data.getStringExtra("id");
            binding.pushPartAddress.setText(data.getStringExtra("name"));
        }
        if (resultCode == 7 && data != null) {
            map_x = data.getStringExtra("longitude");
            map_y = data.getStringExtra("latitude");
            map_cn = data.getStringExtra("name");
            binding.pushPartDetailsAddress.setText(map_cn);
        }
        //相册
        if (requestCode == PhotoTools.REQUEST_ALBUM && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            binding.pushPartImg.setImageURI("file://" + GetPathVideo.getPath(context, uri));
            Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(GetPathVideo.getPath(context, uri), 480, 800);
            try {
                // Exceptions are logged and shown as a tip. The preview has already changed even
                // if the upload never starts.
                File file = ImageUtils.saveFile(bitmap, "icon.jpg");
                httpFile(file);

            } catch (Exception e1) {
                e1.printStackTrace();
                showTip("上传失败");
            }
        }
        //拍照
        if (requestCode == PhotoTools.REQUEST_CAMERA && resultCode == RESULT_OK) {
            binding.pushPartImg.setImageURI("file://" + GetPathVideo.getPath(context, uriPath));
            Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(GetPathVideo.getPath(context, uriPath), 480, 800);
            try {
                File file = ImageUtils.saveFile(bitmap, "icon.jpg");
                httpFile(file);
                PhotoTools.DeleteImage("file://" + GetPathVideo.getPath(context, uriPath), this);
            } catch (Exception e) {
                e.printStackTrace();
                showTip("上传失败");
            }
        }
        // Only request 17 is matched on requestCode. The returned select_type decides whether a
        // duration or a contact method came back.
        if (requestCode == 17 && data != null) {
            if (TextUtils.equals("date_select", data.getStringExtra("select_type"))) {
                stoptime = data.getStringExtra("date");
                // The duration value is shown as a count of days and sent unchanged as duration.
                binding.pushPartTd.setText(stoptime + "天");
            } else if (TextUtils.equals("contact_select", data.getStringExtra("select_type"))) {
                contactName = data.getStringExtra("contact_name");
                contactId = data.getStringExtra("contact_id");
                setContact(contactName);
            }
        }
    }

    /**
     * Uploads the scaled image as multipart data with the token and a fixed filename field. On
     * status 1 the stored name goes into wxUrl for a later submit; otherwise the server message is
     * shown.
     */
    private void httpFile(File file) {
        Map<String, RequestBody> maps = new HashMap<>();
        maps.put("token", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read("token", "")));
        maps.put("filename", Constants.toreRequestBody("qrcode"));
        // The part key carries a filename so that the generated Content-Disposition reads
        // name="file"; filename="icon.jpg", which gives the server a file part instead of a plain
        // field.
        maps.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));

        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi()
                .file(HeaderUtil.getHeaders(), maps), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                UploadResponse response = (UploadResponse) baseResponse;
                if (response.getStatus() == 1) {
                    wxUrl = response.getData().getSave_name();
                    showTip("上传成功");
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    private void initData() {
        // The progress dialog is not cancelable and its cancel listener does nothing. It closes
        // only when the callback calls dismissProgress.
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobsTemplate(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                "jobs"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                JobsTemplateResponse response = (JobsTemplateResponse) baseResponse;
                SYSDiaLogUtils.dismissProgress();
                // The template block appears only on status 1 with a non-empty list. count is
                // taken from the server's count, not from the list size.
                if (response.getStatus() == 1) {
                    mBeanList = response.getData().getList();
                    count = response.getData().getCount();
                    if (mBeanList != null && mBeanList.size() > 0) {
                        binding.layout1.setVisibility(View.VISIBLE);
                    }
                }
                return null;
            }
        });
    }

    /**
     * Checks the required values in form order and stops at the first failure with its tip. Type,
     * settlement, region, address and duration are checked through their id fields; sex, date and
     * time through their labels.
     */
    private void isNull() {
        if (TextUtils.isEmpty(category)) {
            showTip("请选择职位类型");
            return;
        }
        if (TextUtils.isEmpty(binding.pushPartTitle.getText().toString().trim())) {
            showTip("请输入兼职标题");
            return;
        }
        if (TextUtils.isEmpty(binding.pushPartContent.getText().toString().trim())) {
            showTip("请输入工作内容及要求");
            return;
        }
        if (TextUtils.isEmpty(settlement_type)) {
            showTip("请选择结算方式");
            return;
        }
        // Only an empty wage or the exact text "0" is refused; "0.0" or "00" pass.
        if (TextUtils.isEmpty(binding.pushPartMoney.getText().toString().trim()) || TextUtils.equals("0", binding.pushPartMoney.getText().toString().trim())) {
            showTip("请输入薪资");
            return;
        }
        if (TextUtils.isEmpty(binding.pushPartNum.getText().toString().trim())) {
            showTip("请输入人数");
            return;
        }
        if (TextUtils.isEmpty(binding.pushPartSex.getText().toString().trim())) {
            showTip("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(binding.pushPartDate.getText().toString().trim())) {
            showTip("请选择日期");
            return;
        }
        if (TextUtils.isEmpty(binding.pushPartTime.getText().toString().trim())) {
            showTip("请选择时间");
            return;
        }
        if (TextUtils.isEmpty(district)) {
            showTip("请选择地址");
            return;
        }
        if (TextUtils.isEmpty(map_cn)) {
            showTip("请选择详细地址");
            return;
        }
        if (TextUtils.isEmpty(stoptime)) {
            showTip("请选择招聘时长");
            return;
        }
        if (TextUtils.isEmpty(binding.pushPartName.getText().toString().trim())) {
            showTip("请填写负责人姓名");
            return;
        }
        if (TextUtils.isEmpty(binding.pushPartPhone.getText().toString().trim())) {
            showTip("请填写负责人电话号码");
            return;
        }
        if (TextUtils.isEmpty(contactId)) {
            showTip("请选择联系方式");
            return;
        }
        // A contact value is needed unless the method is "不需要". This check uses the untrimmed
        // text, so spaces alone pass it, while confirmData sends the trimmed text.
        if (!TextUtils.isEmpty(contactId) && !TextUtils.equals("不需要", contactName) && TextUtils.isEmpty(binding.contactEt.getText().toString())) {
            showTip("请输入联系方式");
            return;
        }
        confirmData();
    }

    /**
     * Builds the multipart form from the id fields and the trimmed view texts, then submits it.
     * Every status branch dismisses the progress dialog. Status 1 marks TaskIndexFragment.isOn and
     * closes; status 2 shows the message and opens the company profile; status 3 offers a
     * recharge.
     */
    private void confirmData() {
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "提交中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        Map<String, RequestBody> maps = new HashMap<>();
        maps.put("token", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read("token", "")));
        maps.put("session_id", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read("session_id", "")));
        maps.put("date", Constants.toreRequestBody(date));
        maps.put("time", Constants.toreRequestBody(time));
        maps.put("jobs_name", Constants.toreRequestBody(binding.pushPartTitle.getText().toString().trim()));
        maps.put("topclass", Constants.toreRequestBody(topclass));
        maps.put("category", Constants.toreRequestBody(category));
        // subclass is always sent empty.
        maps.put("subclass", Constants.toreRequestBody(""));
        maps.put("settlement_type", Constants.toreRequestBody(settlement_type));
        maps.put("datewage", Constants.toreRequestBody(binding.pushPartMoney.getText().toString().trim()));
        maps.put("amount", Constants.toreRequestBody(binding.pushPartNum.getText().toString().trim()));
        maps.put("sex", Constants.toreRequestBody(sex));
        maps.put("height", Constants.toreRequestBody(binding.pushPartHight.getText().toString().trim()));
        maps.put("contents", Constants.toreRequestBody(binding.pushPartContent.getText().toString().trim()));
        maps.put("district", Constants.toreRequestBody(district));
        maps.put("map_x", Constants.toreRequestBody(map_x));
        maps.put("map_y", Constants.toreRequestBody(map_y));
        maps.put("map_cn", Constants.toreRequestBody(map_cn));
        maps.put("duration", Constants.toreRequestBody(stoptime));
        maps.put("contact", Constants.toreRequestBody(binding.pushPartName.getText().toString().trim()));
        maps.put("telephone", Constants.toreRequestBody(binding.pushPartPhone.getText().toString().trim()));
        maps.put("lxtype", Constants.toreRequestBody(contactId));
        maps.put("coninformation", Constants.toreRequestBody(binding.contactEt.getText().toString().trim()));
        // The stored name of the WeChat code, as loaded or as uploaded on this form.
        if (!TextUtils.isEmpty(wxUrl)) maps.put("wechat_name", Constants.toreRequestBody(wxUrl));
        // With the "update" extra, the same "id" extra that initJob loaded is sent, so the job is
        // edited rather than created.
        if (getIntent().hasExtra("update")) {
            maps.put("id", Constants.toreRequestBody(getIntent().getStringExtra("id")));
        }
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().pushPart(HeaderUtil.getHeaders(), maps), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse response = (TestBeanResponse) baseResponse;
                if (response.getStatus() == 1) {
                    SYSDiaLogUtils.dismissProgress();
                    TaskIndexFragment.isOn = true;
                    // When start is 2 the PUSHPART event and finish wait for the cost dialog to be
                    // confirmed.
                    if (start == 2) {
                        initDialog();
                    } else {
                        RxBus.getDefault().post(new EventType().setType(EventType.PUSHPART));
                        finish();
                    }
                } else if (response.getStatus() == 2) {
                    SYSDiaLogUtils.dismissProgress();
                    showTip(response.getMsg());
                    info();
                } else if (response.getStatus() == 3) {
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
     * Shown on status 3. Confirming opens RechargeJDActivity without finishing, so the filled form
     * is still there for another submit after recharging.
     */
    private void booGc() {
        CommomDialog dialog = new CommomDialog(context, R.style.dialog, "职位审核发布后，需消耗200个职豆", 1, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (!confirm) {
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    startActivity(new Intent(context, RechargeJDActivity.class));
                }
            }
        }).setNegativeButton("取消").setPositiveButton("去充值").setTitle("您的职豆不足！").initSetGone(true);
        dialog.show();
    }

    /**
     * Loads the current user and opens CompanyProfileActivity with that bean. Any status other
     * than 1 is ignored without a tip.
     */
    private void info() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().userInfo(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                UserResponse response = (UserResponse) baseResponse;
                if (response.getStatus() == 1) {
                    userDean = response.getData();
                    startActivity(new Intent(context, CompanyProfileActivity.class).putExtra("bean", userDean));
                }
                return null;
            }
        });
    }

    /**
     * Fills the form from an existing job, setting the id fields alongside the labels so an
     * unchanged form can be submitted at once. The progress dialog is dismissed on every status.
     */
    private void initJob(String id) {
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobTT(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""), id), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TaskPartResponse response = (TaskPartResponse) baseResponse;
                if (response.getStatus() == 1) {
                    date = response.getData().getDate();
                    // As with picker results, an empty date or time keeps "" for the request and
                    // shows "不限".
                    if (TextUtils.isEmpty(date)) {
                        binding.pushPartDate.setText("不限");
                    } else {
                        binding.pushPartDate.setText(date);
                    }
                    time = response.getData().getTime();
                    if (TextUtils.isEmpty(time)) {
                        binding.pushPartTime.setText("不限");
                    } else {
                        binding.pushPartTime.setText(time);
                    }
                    binding.pushPartTitle.setText(response.getData().getJobs_name());
                    topclass = response.getData().getTopclass();
                    category = response.getData().getCategory();
                    binding.pushPartType.setText(response.getData().getCategory_cn());
                    settlement_type = response.getData().getSettlement_type();
                    binding.pushPartPay.setText(response.getData().getSettlement_type_cn());
                    binding.pushPartMoney.setText(response.getData().getDatewage());
                    binding.pushPartNum.setText(response.getData().getAmount());
                    sex = response.getData().getSex();
                    binding.pushPartSex.setText(response.getData().getSex_cn());
                    binding.pushPartHight.setText(response.getData().getHeight());
                    binding.pushPartContent.setText(response.getData().getContents());
                    district = response.getData().getDistrict();
                    binding.pushPartAddress.setText(response.getData().getDistrict_cn());
                    stoptime = response.getData().getDuration();
                    // The loaded duration is shown with a "天" suffix, matching the request-17
                    // result.
                    binding.pushPartTd.setText(response.getData().getDuration() + "天");
                    binding.pushPartPhone.setText(response.getData().getTelephone());
                    map_cn = response.getData().getMap_cn();
                    map_x = response.getData().getMap_x();
                    map_y = response.getData().getMap_y();
                    binding.pushPartDetailsAddress.setText(response.getData().getMap_cn());
                    wxUrl = response.getData().getWechat_name();
                    binding.pushPartName.setText(response.getData().getContact());
                    binding.unitTv.setText(response.getData().getUnit());
                    binding.pushPartPhone.setText(response.getData().getTelephone());
                    binding.contactTv.setText(response.getData().getLxtype_cn());
                    // The contact input is revealed and filled only for methods other than "不需要".
                    // The ids are set in both branches so isNull finds contactId. No input filter
                    // is applied on this path.
                    if (!TextUtils.equals("不需要", response.getData().getLxtype_cn())) {
                        binding.contactLayout.setVisibility(View.VISIBLE);
                        binding.contactName.setText(response.getData().getLxtype_cn());
                        binding.contactEt.setText(response.getData().getConinformation());
                        contactName = response.getData().getLxtype_cn();
                        contactId = response.getData().getLxtype();
                    } else {
                        contactName = response.getData().getLxtype_cn();
                        contactId = response.getData().getLxtype();
                    }
                    SYSDiaLogUtils.dismissProgress();
                } else {
                    SYSDiaLogUtils.dismissProgress();
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }


}
