/*
 * Shows the user's personal and company real-name verification status and sends each card tap to
 * the matching next step. Every onResume, auditListInfo fetches the audit state, stores
 * personAudit, companyAudit, verify_status and flge in fields, and restyles both cards. The click
 * listeners set up in initView read only those fields, so a tap acts on the last fetched state, or
 * on the field defaults (0, 0, 1, 0) before the first response. A personal-card tap can start the
 * RPSDK face check via getAliToken, and a passing result calls updateState, which reports to the
 * server and opens UserAuthActivity.
 */
package com.cn.tordeto.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.security.rp.RPSDK;
import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.AliTokenResponse;
import com.cn.tordeto.api.bean.response.AuditListInfoResponse;
import com.cn.tordeto.api.bean.response.CommonResponse;
import com.cn.tordeto.api.bean.response.UserResponse;
import com.cn.tordeto.databinding.ActivityCertificationBinding;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.weight.DialogUtil;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose()
public class CertificationActivity extends BaseActivity<ActivityCertificationBinding> {
    /**
     * Set to this activity in onCreate before any listener can fire; used for intents, DialogUtil
     * and RPSDK.start.
     */
    private Context mContext;
    /**
     * Read from the launching intent's "bean" extra and passed on unchanged to
     * CompanyAuthActivity; null if the extra was not supplied.
     */
    private UserResponse.DataBean userDean;
    /**
     * Personal audit code from the server: 0 shows the intro text, 1 approved, 2 under review, 3
     * rejected; only 1 unlocks the company card.
     */
    private int personAudit;
    /**
     * Company audit code with the same 0–3 meaning as personAudit; here it only decides how the
     * company card is drawn.
     */
    private int companyAudit;
    private int second = 0;
    private Dialog mDialog;
    private Button btn;
    private TextView dialogContentTv;
    /**
     * Starts at 1 so the limit check passes before the first fetch; any other value makes a
     * personal tap show the daily submission limit tip.
     */
    private int verify_status = 1;
    /**
     * Must be 1 before verification can start; otherwise the tap asks the user to complete the
     * company profile first.
     */
    private int flge = 0;
    /**
     * Hint shown when the company card is tapped before personal verification is approved.
     */
    private final String content1 = "请先进行个人认证，个人认证审核\n" +
            "通过之后可进行企业认证。";


    @Override
    void initTile() {
        // Sets the bar title to "实名认证" (real-name verification); the back arrow just finishes this
        // screen.
        binding.titleBar.title.setText("实名认证");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with Snake so that the @EnableDragToClose annotation on this class takes
        // effect.
        Snake.host(this);
        // Must run before initView, because initView attaches listeners through binding.
        initBinding(R.layout.activity_certification);
        mContext = this;
        initView();
    }

    private void initView() {
        userDean = (UserResponse.DataBean) getIntent().getSerializableExtra("bean");
        binding.personCertificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not started (0) or rejected (3) leads to the verification path. Approved, under
                // review or any other code opens UserAuthActivity instead.
                if (personAudit == 0 || personAudit == 3) {
                    // Checked in order: profile flag first, then the daily limit. For example,
                    // flge 1 with verify_status 0 gives the limit tip and no token request.
                    if (flge == 1) {
                        if (verify_status == 1) {
                            getAliToken();
                        } else {
                            showTip("今日提交认证次数已达上限");
                        }
                    } else {
                        // Type-2 dialog titled "complete company basic info first". Confirm
                        // dismisses it and opens CompanyProfileActivity, cancel only dismisses.
                        // The next onResume fetch then picks up the new flge.
                        DialogUtil dialogUtil = new DialogUtil(mContext, R.style.dialog, new DialogUtil.OnCloseListener() {
                            @Override
                            public void onClick(AppCompatDialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(mContext, CompanyProfileActivity.class);
                                    startActivity(intent);
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setType(2).setTitle("请先完善企业基本信息").setPositiveButton("去编辑");
                        dialogUtil.show();
                    }
                } else {
                    Intent intent = new Intent(mContext, UserAuthActivity.class);
                    startActivity(intent);
                }
            }
        });
        binding.companyCertificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Company verification opens only when personAudit is 1; every other code,
                // including "under review", shows the content1 hint.
                if (personAudit == 1) {
                    Intent intent = new Intent(mContext, CompanyAuthActivity.class).putExtra("bean", userDean);
                    startActivity(intent);
                } else {
                    showDialog(content1);
                }
            }
        });
    }

    /**
     * Requests a verification token and starts the RPSDK face check. A progress dialog covers the
     * request and is dismissed as the first step of the callback.
     */
    private void getAliToken() {
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        // Sends the token and session_id stored in SharedPreferenceUtil (empty string if absent)
        // plus the literal "1". The callback casts its argument to AliTokenResponse.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().getAliToken(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), "1"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse s) {
                SYSDiaLogUtils.dismissProgress();
                AliTokenResponse response = (AliTokenResponse) s;
                if (response.getStatus() == 1) {
                    // On status 1 the server's verify token starts the SDK. Pass continues to
                    // updateState, while fail and "not verified" both show the retry tip. Any
                    // other audit result does nothing.
                    RPSDK.start(response.getData().getVerifyToken(), mContext, new RPSDK.RPCompletedListener() {
                        @Override
                        public void onAuditResult(RPSDK.AUDIT audit, String s) {
                            if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                                updateState();
                            } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                                showTip("认证不通过,请重试");
                            } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                                showTip("认证不通过,请重试");
                            }
                        }
                    });
                } else {
                    // A non-1 status shows the server's message and the SDK is not started.
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the fields current after returning from
        // UserAuthActivity, CompanyAuthActivity, CompanyProfileActivity or the SDK screen.
        auditListInfo();
    }

    /**
     * Loads both audit states and the verification gates, then redraws the two cards to match.
     */
    private void auditListInfo() {
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().auditListInfo(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse s) {
                SYSDiaLogUtils.dismissProgress();
                AuditListInfoResponse response = (AuditListInfoResponse) s;
                if (response.getStatus() == 1) {
                    // The fields are stored before any view work, so the click listeners use the
                    // new state even when a code outside 0–3 leaves the views unchanged.
                    personAudit = response.getData().getPersonal().getAudit();
                    companyAudit = response.getData().getEnterprise().getAudit();
                    second = response.getData().getSecond();
                    verify_status = response.getData().getVerify_status();
                    flge = response.getData().getFlge();
                    // Each branch sets only the views it names; for 0 just the intro text is
                    // shown, and the name and state views keep their current visibility.
                    if (personAudit == 0) {
                        binding.personContextTv.setVisibility(View.VISIBLE);
                        binding.personContextTv.setText(response.getData().getPersonal().getContent());
                    } else if (personAudit == 1) {
                        // Approved uses the green card image, shows the real name and the server's
                        // audit_cn label, and puts the personal icon at the left of the label.
                        binding.personCertificationLayout.setBackgroundResource(R.mipmap.gerenrenzhenglvse);
                        binding.personContextTv.setVisibility(View.GONE);
                        binding.personName.setVisibility(View.VISIBLE);
                        binding.personCertificationStateTv.setVisibility(View.VISIBLE);
                        binding.personName.setText(response.getData().getPersonal().getReal_name());
                        binding.personCertificationStateTv.setText(response.getData().getPersonal().getAudit_cn());
                        binding.personCertificationStateTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gerenrenzhengicon, 0, 0, 0);
                    } else if (personAudit == 2) {
                        // Under review clears the label icon and uses the shape_line background
                        // with the fixed text "审核中" (under review).
                        binding.personName.setText(response.getData().getPersonal().getReal_name());
                        binding.personCertificationLayout.setBackgroundResource(R.mipmap.gerenrenzhenglvse);
                        binding.personContextTv.setVisibility(View.GONE);
                        binding.personName.setVisibility(View.VISIBLE);
                        binding.personCertificationStateTv.setVisibility(View.VISIBLE);
                        binding.personCertificationStateTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        binding.personCertificationStateTv.setBackgroundResource(R.drawable.shape_line);
                        binding.personCertificationStateTv.setText("审核中");
                    } else if (personAudit == 3) {
                        // Rejected looks like under review but shows "未通过" (not passed), which is
                        // a state where tapping can start verification again.
                        binding.personContextTv.setVisibility(View.GONE);
                        binding.personName.setVisibility(View.VISIBLE);
                        binding.personCertificationStateTv.setVisibility(View.VISIBLE);
                        binding.personName.setText(response.getData().getPersonal().getReal_name());
                        binding.personCertificationLayout.setBackgroundResource(R.mipmap.gerenrenzhenglvse);
                        binding.personCertificationStateTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        binding.personCertificationStateTv.setBackgroundResource(R.drawable.shape_line);
                        binding.personCertificationStateTv.setText("未通过");

                    }

                    // The company card follows the same four cases, using the blue card image and
                    // companyname in place of the real name.
                    if (companyAudit == 0) {
                        binding.companyContextTv.setVisibility(View.VISIBLE);
                        binding.companyContextTv.setText(response.getData().getEnterprise().getContent());
                    } else if (companyAudit == 1) {
                        // Approved company: blue image, company name, server label and the company
                        // icon.
                        binding.companyCertificationLayout.setBackgroundResource(R.mipmap.gerenrenzhenglanse);
                        binding.companyContextTv.setVisibility(View.GONE);
                        binding.companyName.setVisibility(View.VISIBLE);
                        binding.companyCertificationStateTv.setVisibility(View.VISIBLE);
                        binding.companyName.setText(response.getData().getEnterprise().getCompanyname());
                        binding.companyCertificationStateTv.setText(response.getData().getEnterprise().getAudit_cn());
                        binding.companyCertificationStateTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.qiyerenzhengicon, 0, 0, 0);
                    } else if (companyAudit == 2) {
                        // Company under review: no icon, shape_line background and the fixed "审核中"
                        // label.
                        binding.companyName.setText(response.getData().getEnterprise().getCompanyname());
                        binding.companyContextTv.setVisibility(View.GONE);
                        binding.companyName.setVisibility(View.VISIBLE);
                        binding.companyCertificationStateTv.setVisibility(View.VISIBLE);
                        binding.companyCertificationLayout.setBackgroundResource(R.mipmap.gerenrenzhenglanse);
                        binding.companyCertificationStateTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        binding.companyCertificationStateTv.setBackgroundResource(R.drawable.shape_line);
                        binding.companyCertificationStateTv.setText("审核中");
                    } else if (companyAudit == 3) {
                        // Company rejected: same look as under review, with the "未通过" label.
                        binding.companyCertificationLayout.setBackgroundResource(R.mipmap.gerenrenzhenglanse);
                        binding.companyName.setText(response.getData().getEnterprise().getCompanyname());
                        binding.companyContextTv.setVisibility(View.GONE);
                        binding.companyName.setVisibility(View.VISIBLE);
                        binding.companyCertificationStateTv.setVisibility(View.VISIBLE);
                        binding.companyCertificationStateTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        binding.companyCertificationStateTv.setBackgroundResource(R.drawable.shape_line);
                        binding.companyCertificationStateTv.setText("未通过");
                    }
                } else {
                    // On a non-1 status the fields and views keep their previous values, and only
                    // the message is shown.
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Runs after the SDK reports a pass and asks the server to confirm the result through
     * describeVerify. No progress dialog is shown for this request.
     */
    private void updateState() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().describeVerify(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse s) {
                CommonResponse response = (CommonResponse) s;
                // On status 1 it opens UserAuthActivity, then shows the server message. On any
                // other status it shows only the message and stays on this screen.
                if (response.getStatus() == 1) {
                    Intent intent = new Intent(mContext, UserAuthActivity.class);
                    startActivity(intent);
                    showTip(response.getMsg());
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Builds the hint dialog on first use and reuses it afterwards. Each call replaces the text
     * and shows the dialog unless it is already visible, so quick repeated taps do not stack
     * dialogs.
     */
    private void showDialog(String content) {
        if (mDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_hint_layout, null);
            btn = view.findViewById(R.id.btn_dialog_btn);
            dialogContentTv = view.findViewById(R.id.context_tv);
            mDialog = new Dialog(this, R.style.DialogTheme);
            mDialog.setContentView(view);
            // Not cancelable, so the dialog's own button is the only way to close it.
            mDialog.setCancelable(false);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }
        if (dialogContentTv != null) {
            dialogContentTv.setText(content);
        }

        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

}
