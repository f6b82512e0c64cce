/*
 * Shows one applicant's sign-up details and lets the viewer move the application through its
 * status codes. initView reads the launching intent and picks one of two flows from the "type"
 * extra: "jobs" loads through jobSignInfo and sets the buttons with jobState, and any other value
 * loads through getSignUpInfo and sets them with state. Both load callbacks fill the same binding
 * views, store chatId and chatName for the message button, and rebind btnTv1 and btnTv2 to initTO.
 * initTO posts a new status code and, on status 1, reloads the matching details, so the buttons
 * follow whatever state the server returns next. onRestart reloads as well, so coming back from
 * the resume, comment or chat screens shows fresh data.
 */
package com.cn.tordeto.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.EventType;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.JobSignUpInfoResponse;
import com.cn.tordeto.api.bean.response.SignUpInfoResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.databinding.ActivitySignUpInfoBinding;
import com.cn.tordeto.im.activity.IMChatActivity;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose()
public class SignUpInfoActivity extends BaseActivity<ActivitySignUpInfoBinding> {
    /**
     * initView copies intent extras into these strings. For type "jobs" it fills tel, is_reply,
     * pay_state and com_eval; for any other type it fills state and nick. getStringExtra returns
     * null for an absent extra, so the empty defaults do not survive a missing key.
     */
    private String id = "", type = "", state = "", did = "", nick = "", tel = "", is_reply = "", pay_state = "", com_eval = "";
    /**
     * cm and mClipData are assigned only inside the copy button handler, each time it copies.
     */
    private ClipboardManager cm;
    private ClipData mClipData;
    /**
     * Set from the username and fullname of the latest successful load; the send button does
     * nothing while either one is still empty or null, for example before the first response
     * arrives.
     */
    private String chatId, chatName;
    /**
     * Holds the raw status code of the latest load: the data's state for the non-job flow and
     * is_reply for the jobs flow.
     */
    private int tempState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hosts the activity with Snake, paired with the @EnableDragToClose annotation on the
        // class.
        Snake.host(this);
        // initBinding must run before initView, because every listener and load callback writes
        // through binding.
        initBinding(R.layout.activity_sign_up_info);
        initView();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("\u62a5\u540d\u4fe1\u606f");
        binding.titleBar.back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Posts an RxBus event of type 4 before finishing, so any subscriber keyed to that
                // type hears that this screen was left through the title bar.
                RxBus.getDefault().post(new EventType().setType(4));
                finish();
            }
        });
    }

    @Override
    protected void onRestart() {
        // Reloads on every return from another activity, using the same branch on type as
        // initView, so a status changed elsewhere (for example after writing a comment) shows up
        // here.
        super.onRestart();
        if (TextUtils.equals("jobs", type)) {
            jobSignInfo();
        } else {
            getSignUpInfo();
        }
    }

    /**
     * Reads the extras, starts the first load for the chosen flow, then wires the static button
     * handlers. The status buttons are wired later, by state or jobState, once data arrives.
     */
    private void initView() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        did = getIntent().getStringExtra("did");
        // The comparison is against the literal "jobs"; a null or any other type falls into the
        // non-job branch.
        if (TextUtils.equals("jobs", type)) {
            tel = getIntent().getStringExtra("tel");
            is_reply = getIntent().getStringExtra("is_reply");
            pay_state = getIntent().getStringExtra("pay_state");
            com_eval = getIntent().getStringExtra("com_eval");
            jobSignInfo();
        } else {
            state = getIntent().getStringExtra("state");
            nick = getIntent().getStringExtra("nick");
            getSignUpInfo();
        }
        // Forwards the same extras, split the same way by type, so ResumeActivity can take the
        // same branch this screen took.
        binding.detailTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext, ResumeActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("did", did);
                if (TextUtils.equals("jobs", type)) {
                    intent.putExtra("tel", tel);
                    intent.putExtra("is_reply", is_reply);
                    intent.putExtra("pay_state", pay_state);
                    intent.putExtra("com_eval", com_eval);
                } else {
                    intent.putExtra("state", state);
                    intent.putExtra("nick", nick);
                }
                startActivity(intent);
            }
        });
        binding.sendTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // chatId and chatName come from a load response, so taps before a successful load
                // are ignored.
                if (!TextUtils.isEmpty(chatId) && !TextUtils.isEmpty(chatName)) {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.C2C);
                    chatInfo.setId(chatId);
                    chatInfo.setChatName(chatName);
                    Intent intent = new Intent(mContext, IMChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    // The chat screen is started with FLAG_ACTIVITY_NEW_TASK added to the intent.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        // Empty placeholder handlers. A View keeps a single click listener, so the listeners that
        // state or jobState set after a load replace these.
        binding.btnTv1.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

            }
        });
        binding.btnTv2.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

            }
        });
        binding.callTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Dials whatever the phone view currently shows. ACTION_DIAL only opens the dialer
                // with the number filled in and places no call. An empty phone field does nothing.
                if (!TextUtils.isEmpty(binding.phoneTv.getText().toString())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + binding.phoneTv.getText().toString());
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });
        binding.copyTxt.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Copies the contact number shown in linkNumberTv. That view is filled only when
                // the response carries a weixin value, so with an empty field the tap does
                // nothing.
                if (!TextUtils.isEmpty(binding.linkNumberTv.getText().toString())) {
                    cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    mClipData = ClipData.newPlainText("Label", binding.linkNumberTv.getText().toString());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    // The tip is shown only after setPrimaryClip has been called.
                    showTip("\u590d\u5236\u6210\u529f");
                }
            }
        });
    }

    /**
     * Rebuilds the tag row from the list. It clears the container first so reloads do not stack
     * duplicates, then inflates one item_label TextView per entry. Passing the container as parent
     * with attach set to false keeps the item's layout params, and addView then attaches the view.
     * For example, a list with two strings produces exactly two labels.
     */
    private void addViews(List<String> tagLists) {
        binding.tag.removeAllViews();
        for (int i = 0; i < tagLists.size(); i++) {
            @SuppressLint("InflateParams") TextView tltieguan = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label, binding.tag, false);
            tltieguan.setText(tagLists.get(i));
            binding.tag.addView(tltieguan);
        }
    }

    /**
     * Sends the new status code for application did. The jobs flow calls updateJob without type,
     * and every other flow calls editTO with type. Both read token and session_id from shared
     * preferences. On status 1 it shows the server message and reloads the matching details, which
     * redraws the buttons for the new state. On any other status it only shows the message.
     */
    private void initTO(String did, String state, String type) {
        if (TextUtils.equals("jobs", type)) {
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().updateJob(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), did, state), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    // Both update endpoints are handled as TestBeanResponse; only status and msg
                    // are read.
                    TestBeanResponse result = (TestBeanResponse) baseResponse;
                    if (result.getStatus() == 1) {
                        showTip(result.getMsg());
                        jobSignInfo();
                    } else {
                        showTip(result.getMsg());
                    }
                    return null;
                }
            });
        } else {
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().editTO(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), did, state, type), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    TestBeanResponse result = (TestBeanResponse) baseResponse;
                    if (result.getStatus() == 1) {
                        showTip(result.getMsg());
                        getSignUpInfo();
                    } else {
                        showTip(result.getMsg());
                    }
                    return null;
                }
            });
        }
    }

    /**
     * 报名信息
     */
    private void getSignUpInfo() {
        // Request body for the non-job details: token and session_id from shared preferences, did
        // from the intent, and the intent type sent as jtype.
        Map<String, String> data = new HashMap<>();
        data.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
        data.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        data.put("did", did);
        data.put("jtype", type);
        // The loading dialog is shown before the request, and the callback below dismisses it
        // first, on both the success and the failure path.
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "\u52a0\u8f7d\u4e2d...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().signUpInfo(HeaderUtil.getHeaders(), data), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                SYSDiaLogUtils.dismissProgress();
                SignUpInfoResponse result = (SignUpInfoResponse) baseResponse;
                if (result.getStatus() == 1) {
                    // chatId and chatName are stored before the views are filled, so the send
                    // button works as soon as this callback has run.
                    chatId = result.getData().getUsername();
                    chatName = result.getData().getFullname();
                    tempState = result.getData().getState();
                    // Redraws the status buttons from the numeric state. state() sets labels and
                    // listeners and changes only the visibility it names.
                    state(result.getData().getState());
                    binding.stateTv.setText(result.getData().getReply_status());
                    binding.dateTv.setText(result.getData().getApply_addtime());
                    Glide.with(mContext).load(result.getData().getAvatar()).apply(new RequestOptions().circleCrop().error(R.mipmap.morentouxiang)).into(binding.avatarIv);
                    binding.nameTv.setText(result.getData().getFullname());
                    if (result.getData().getAuthentication() == 1) {
                        binding.nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.gerenrenzheng, 0);
                    } else {
                        binding.nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    // Builds a " | " separated summary. Example: address "A", education "B", age
                    // 25 and height "170" give "A | B | 25 | 170cm". With an empty education it
                    // becomes "A | 25 | 170cm".
                    StringBuffer stringBuffer = new StringBuffer();
                    if (!TextUtils.isEmpty(result.getData().getAddess())) {
                        stringBuffer.append(result.getData().getAddess() + " | ");
                    }
                    if (!TextUtils.isEmpty(result.getData().getEducation_cn())) {
                        stringBuffer.append(result.getData().getEducation_cn() + " | ");
                    }
                    // The age is converted to text before the check, so that text is never empty
                    // and the age is always appended.
                    if (!TextUtils.isEmpty("" + result.getData().getAge())) {
                        stringBuffer.append(result.getData().getAge());
                    }
                    if (!TextUtils.isEmpty(result.getData().getHeight_cn())) {
                        stringBuffer.append(" | " + result.getData().getHeight_cn() + "cm");
                    }
                    binding.infoTv.setText(stringBuffer.toString());
                    // An empty apply_content leaves contentTv with its previous text instead of
                    // clearing it.
                    if (!TextUtils.isEmpty(result.getData().getApply_content())) {
                        binding.contentTv.setText(result.getData().getApply_content());
                    }
                    // A null intention list leaves the previous tags in place; an empty list
                    // clears them through addViews.
                    if (result.getData().getIntention() != null) {
                        addViews(result.getData().getIntention());
                    }
                    binding.phoneTv.setText(result.getData().getTelephone());
                    // The contact row and its divider line1 are shown or hidden together,
                    // depending on whether the response has a weixin value.
                    if (!TextUtils.isEmpty(result.getData().getWeixin())) {
                        binding.linkNumberTv.setText(result.getData().getWeixin());
                        binding.layout1.setVisibility(View.VISIBLE);
                        binding.line1.setVisibility(View.VISIBLE);
                    } else {
                        binding.layout1.setVisibility(View.GONE);
                        binding.line1.setVisibility(View.GONE);
                    }
                    // The QR image row and divider line2 follow wechat_code the same way. A failed
                    // image load falls back to the placeholder drawable.
                    if (!TextUtils.isEmpty(result.getData().getWechat_code())) {
                        Glide.with(mContext).load(result.getData().getWechat_code()).apply(new RequestOptions().error(R.mipmap.weixinerweima)).into(binding.qrCodeIv);
                        binding.layout2.setVisibility(View.VISIBLE);
                        binding.line2.setVisibility(View.VISIBLE);
                    } else {
                        binding.layout2.setVisibility(View.GONE);
                        binding.line2.setVisibility(View.GONE);
                    }
                } else {
                    // On a non-1 status the server message is shown and the views keep their
                    // current content.
                    showTip(result.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Maps the non-job state code to the two action buttons. 0 offers codes 4 and 5 through
     * initTO, and 5 offers codes 2 and 1. 1 opens CommentActivity and 3 opens LookCommentActivity.
     * 2 and 6 highlight the send button and hide both actions. Any other code (for example 4)
     * leaves the buttons as they were. Example: at state 0, tapping btnTv2 sends "5". If the
     * reload then returns 5, the same buttons are relabelled and send "2" or "1".
     */
    private void state(int count) {
        if (count == 0) {
            binding.btnTv1.setText("\u4e0d\u5408\u9002");
            binding.btnTv2.setText("\u5f55\u53d6");
            binding.btnTv1.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    initTO(did, "4", type);
                }
            });
            binding.btnTv2.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    initTO(did, "5", type);
                }
            });
        } else if (1 == count) {
            // Buttons are only ever set to GONE here. Only the paid job branch of jobState makes
            // btnTv2 visible again.
            binding.btnTv1.setVisibility(View.GONE);
            binding.btnTv2.setText("\u8bc4\u4ef7");
            binding.btnTv2.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    startActivity(new Intent(mContext, CommentActivity.class)
                            .putExtra("did", did)
                            .putExtra("type", "1")
                            .putExtra("jtype", type));//type评价类型1发布评价2查看评价
                }
            });
        } else if ((2 == count || 6 == count)) {
            // States 2 and 6 recolour the send button to #FFDC3B and hide both action buttons,
            // leaving messaging as the only action.
            binding.sendTv.setBackgroundColor(Color.parseColor("#FFDC3B"));
            binding.btnTv1.setVisibility(View.GONE);
            binding.btnTv2.setVisibility(View.GONE);
        } else if (3 == count) {
            binding.btnTv1.setVisibility(View.GONE);
            // Same comment-type convention as the state 1 branch, but it opens the viewing screen
            // with type "2".
            binding.btnTv2.setText("\u67e5\u770b\u8bc4\u4ef7");
            binding.btnTv2.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    startActivity(new Intent(mContext, LookCommentActivity.class)
                            .putExtra("did", did)
                            .putExtra("type", "2")
                            .putExtra("jtype", type));//type评价类型1发布评价2查看评价
                }
            });
        } else if (5 == count) {
            // Relabels both buttons but does not touch visibility; they stay visible only if no
            // earlier pass hid them.
            binding.btnTv1.setText("\u672a\u5b8c\u6210");
            binding.btnTv2.setText("\u786e\u8ba4\u5b8c\u6210");
            binding.btnTv1.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    initTO(did, "2", type);
                }
            });
            binding.btnTv2.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    initTO(did, "1", type);
                }
            });
        }
    }

    /**
     * 报名信息
     */
    private void jobSignInfo() {
        // Same loading-dialog pattern as getSignUpInfo; here the dialog is shown before the
        // request map is built.
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "\u52a0\u8f7d\u4e2d...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // The jobs request sends no jtype, unlike getSignUpInfo; the did alone identifies the
        // record.
        Map<String, String> data = new HashMap<>();
        data.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
        data.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        data.put("did", did);
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobSignUpInfo(HeaderUtil.getHeaders(), data), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // Dismissed before the status check, so the dialog also closes when the load
                // returns a non-1 status.
                SYSDiaLogUtils.dismissProgress();
                JobSignUpInfoResponse result = (JobSignUpInfoResponse) baseResponse;
                // Unlike getSignUpInfo, a non-1 status shows no tip here; the screen keeps its
                // previous content.
                if (result.getStatus() == 1) {
                    binding.stateTv.setText(result.getData().getReply_status());
                    binding.dateTv.setText(result.getData().getApply_addtime());
                    // For jobs, is_reply plays the role that state plays in the non-job flow.
                    tempState = result.getData().getIs_reply();
                    chatId = result.getData().getUsername();
                    chatName = result.getData().getFullname();
                    // Passes the response's is_reply, pay_state and comp_eval_state, not the
                    // intent extras of similar names, so the buttons follow server data.
                    jobState(result.getData().getIs_reply(), result.getData().getPay_state(), result.getData().getComp_eval_state());
                    binding.stateTv.setText(result.getData().getReply_status());
                    Glide.with(mContext).load(result.getData().getAvatar()).apply(new RequestOptions().circleCrop().error(R.mipmap.morentouxiang)).into(binding.avatarIv);
                    binding.nameTv.setText(result.getData().getFullname());
                    if (result.getData().getAuthentication() == 1) {
                        binding.nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.gerenrenzheng, 0);
                    } else {
                        binding.nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    // Same summary format as getSignUpInfo, for example "A | B | 25 | 170cm".
                    StringBuffer stringBuffer = new StringBuffer();
                    if (!TextUtils.isEmpty(result.getData().getAddess())) {
                        stringBuffer.append(result.getData().getAddess() + " | ");
                    }
                    if (!TextUtils.isEmpty(result.getData().getEducation_cn())) {
                        stringBuffer.append(result.getData().getEducation_cn() + " | ");
                    }
                    if (!TextUtils.isEmpty("" + result.getData().getAge())) {
                        stringBuffer.append(result.getData().getAge());
                    }
                    if (!TextUtils.isEmpty(result.getData().getHeight_cn())) {
                        stringBuffer.append(" | " + result.getData().getHeight_cn() + "cm");
                    }
                    binding.infoTv.setText(stringBuffer.toString());
                    if (!TextUtils.isEmpty(result.getData().getApply_content())) {
                        binding.contentTv.setText(result.getData().getApply_content());
                    }
                    // A null intention list keeps the previous tags; a non-null list replaces
                    // them.
                    if (result.getData().getIntention() != null) {
                        addViews(result.getData().getIntention());
                    }
                    binding.phoneTv.setText(result.getData().getTelephone());
                    // Same rules as the non-job flow: each contact row and its divider follow
                    // whether its field is empty.
                    if (!TextUtils.isEmpty(result.getData().getWeixin())) {
                        binding.linkNumberTv.setText(result.getData().getWeixin());
                        binding.layout1.setVisibility(View.VISIBLE);
                        binding.line1.setVisibility(View.VISIBLE);
                    } else {
                        binding.layout1.setVisibility(View.GONE);
                        binding.line1.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(result.getData().getWechat_code())) {
                        Glide.with(mContext).load(result.getData().getWechat_code()).apply(new RequestOptions().error(R.mipmap.weixinerweima)).into(binding.qrCodeIv);
                        binding.layout2.setVisibility(View.VISIBLE);
                        binding.line2.setVisibility(View.VISIBLE);
                    } else {
                        binding.layout2.setVisibility(View.GONE);
                        binding.line2.setVisibility(View.GONE);
                    }
                }
                return null;
            }
        });
    }

    /**
     * Button mapping for the jobs flow. The parameters pay_state and com_eval_state shadow the
     * fields, so the response values are tested here. 0 offers codes 2 and 1, and 1 offers codes 4
     * and 5, both through initTO with type "jobs", which routes to updateJob. 2, 3 and 4 hide both
     * actions. 5 branches on payment and then on evaluation state. Any other code leaves the
     * buttons unchanged.
     */
    private void jobState(int state, int pay_state, int com_eval_state) {
        if (state == 0) {
            binding.btnTv1.setText("\u4e0d\u5408\u9002");
            binding.btnTv2.setText("\u5f55\u53d6");
            binding.btnTv1.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    initTO(did, "2", type);
                }
            });
            binding.btnTv2.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    initTO(did, "1", type);
                }
            });
        } else if (1 == state) {
            binding.btnTv1.setText("\u672a\u5230\u5c97");
            binding.btnTv2.setText("\u5df2\u5230\u5c97");
            binding.btnTv1.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    initTO(did, "4", type);
                }
            });
            binding.btnTv2.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    initTO(did, "5", type);
                }
            });
        } else if ((2 == state || 3 == state || 4 == state)) {
            // Same final layout as non-job states 2 and 6: the send button is highlighted and both
            // actions are hidden.
            binding.sendTv.setBackgroundColor(Color.parseColor("#FFDC3B"));
            binding.btnTv1.setVisibility(View.GONE);
            binding.btnTv2.setVisibility(View.GONE);
        } else if (5 == state) {
            // An unpaid state 5 looks like a closed application: both buttons are hidden.
            if (pay_state == 0) {
                binding.sendTv.setBackgroundColor(Color.parseColor("#FFDC3B"));
                binding.btnTv1.setVisibility(View.GONE);
                binding.btnTv2.setVisibility(View.GONE);
            } else if (pay_state == 1) {
                binding.btnTv1.setVisibility(View.GONE);
                // btnTv2 is made visible explicitly because an earlier pass, such as an unpaid
                // state 5, may have hidden it. btnTv1 stays hidden.
                binding.btnTv2.setVisibility(View.VISIBLE);
                if (com_eval_state == 0) {//未评价
                    binding.btnTv2.setText("\u8bc4\u4ef7");
                    binding.btnTv2.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            startActivity(new Intent(mContext, CommentActivity.class)
                                    .putExtra("did", did)
                                    .putExtra("type", "1")
                                    .putExtra("jtype", type));//type评价类型1发布评价2查看评价
                        }
                    });
                } else if (com_eval_state == 1) {//已评价
                    // Once evaluated, btnTv2 opens the viewing screen instead. A com_eval_state
                    // other than 0 or 1 leaves btnTv2 visible with its previous label and
                    // listener.
                    binding.btnTv2.setText("\u67e5\u770b\u8bc4\u4ef7");
                    binding.btnTv2.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            startActivity(new Intent(mContext, LookCommentActivity.class)
                                    .putExtra("did", did)
                                    .putExtra("type", "2")
                                    .putExtra("jtype", type));//type评价类型1发布评价2查看评价
                        }
                    });
                }
            }
        }
    }
}
