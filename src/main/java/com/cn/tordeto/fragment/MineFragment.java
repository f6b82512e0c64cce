/*
 * Renders the user profile screen, where initView wires each entry view to launch its own activity
 * and every onResume calls info to fetch the user record with the stored token and session_id. The
 * info callback caches the record in userDean and mallUrl, which later clicks pass on to
 * CertificationActivity, CompanyInfoActivity and PropWebActivity. It also sets the logo, rating,
 * VIP image and certification labels according to audit_type and audit. onCreateView prepares a
 * one-page highlight guide around the certification row, but info alone shows it, in its last
 * audit_type branch when audit is "0".
 */
package com.cn.tordeto.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.activity.AboutUsActivity;
import com.cn.tordeto.activity.CertificationActivity;
import com.cn.tordeto.activity.CommentListActivity;
import com.cn.tordeto.activity.CompanyInfoActivity;
import com.cn.tordeto.activity.LoginActivity;
import com.cn.tordeto.activity.MinePartActivity;
import com.cn.tordeto.activity.MyJobBeansActivity;
import com.cn.tordeto.activity.PropWebActivity;
import com.cn.tordeto.activity.RecommActivity;
import com.cn.tordeto.activity.SettingActivity;
import com.cn.tordeto.activity.TurnOnActivity;
import com.cn.tordeto.activity.VipMemberActivity;
import com.cn.tordeto.activity.WebActivity;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.UserResponse;
import com.cn.tordeto.config.AppContext;
import com.cn.tordeto.databinding.FragmentMineBinding;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.SharedPreferenceUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 我的
 */
public class MineFragment extends BaseFragment<FragmentMineBinding> {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private Dialog mDialog;

    /**
     * Starts as an empty DataBean so clicks made before the first successful info response still
     * send a non-null bean extra, and each successful response replaces it.
     */
    private UserResponse.DataBean userDean = new UserResponse.DataBean();
    /**
     * Stays null until info succeeds, and the mall click passes it as the url extra whatever its
     * value.
     */
    private String mallUrl;


    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MineFragment.
     */
    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment is created through the bare constructor, leaving
        // both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initBinding(R.layout.fragment_mine, container);
        mView = binding.getRoot();
        initView();
        // The highlight click first removes the guide through controller and then opens
        // certification when logged in, or login otherwise; controller is assigned only in info,
        // so the click relies on the guide having been shown from there.
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.remove();
                        if (isLogin()) {
                            startActivity(new Intent(getActivity(), CertificationActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                    }
                })
                .build();
        // The page is rebuilt on each view creation but not displayed here; binding.userAuth is
        // the highlighted view and view_guide supplies the overlay layout.
        guidePage = GuidePage.newInstance()
                .addHighLightWithOptions(binding.userAuth, options)
                .setLayoutRes(R.layout.view_guide);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 关闭弹窗
     */
    private Controller controller;
    /**
     * Kept as a field so info can add this page when it shows the guide.
     */
    private GuidePage guidePage;

    private void initView() {
        binding.myPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label goes to TurnOnActivity as the Intent action, not as an extra.
                startActivity(new Intent(getContext(), TurnOnActivity.class).setAction("我的收藏"));
            }
        });
        binding.zhiDouTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike most entries here, this one checks isLogin and redirects to LoginActivity
                // when it returns false.
                if (isLogin()) {
                    startActivity(new Intent(getContext(), MyJobBeansActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });
        binding.userAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path opens certification without a login check and carries the cached
                // userDean as the bean extra.
                startActivity(new Intent(getContext(), CertificationActivity.class).putExtra("bean", userDean));
            }
        });
        binding.helpCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "help"));
            }
        });
        binding.myJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MinePartActivity.class));
            }
        });
        binding.iconUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logo, the edit entry and the company row all open CompanyInfoActivity with
                // the same cached bean, so they share whatever info last stored.
                startActivity(new Intent(getContext(), CompanyInfoActivity.class).putExtra("bean", userDean));
            }
        });
        binding.updateUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CompanyInfoActivity.class).putExtra("bean", userDean));
            }
        });
        binding.layCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CompanyInfoActivity.class).putExtra("bean", userDean));
            }
        });

        // This row alone uses OnMultiClickListener, whose onMultiClick takes the place of onClick,
        // and it sends comment_type as the string "2".
        binding.commentLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(getContext(), CommentListActivity.class).putExtra("comment_type", "2"));
            }
        });
        binding.userShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), RecommActivity.class));
            }
        });
        binding.userUb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AboutUsActivity.class));
            }
        });
        binding.userSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SettingActivity.class));
                // Posts the integer 10 on the default RxBus right after requesting the settings
                // launch, so every subscriber to that bus receives it.
                RxBus.getDefault().post(10);
            }
        });
        binding.vipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), VipMemberActivity.class));
            }
        });
        binding.mallTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), PropWebActivity.class).putExtra("url", mallUrl));
            }
        });
        // equals is called on the channel value, so getChannel must not return null; the channel
        // "huawei" hides the my-job entry.
        if (Constants.getChannel(AppContext.getInstance().mContext).equals("huawei")) {
            binding.myJob.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume reloads the profile each time the fragment returns to the
        // foreground, for example after leaving CompanyInfoActivity.
        info();
    }

    private void info() {
        // The request sends the common headers plus token and session_id from shared preferences,
        // each defaulting to an empty string when absent. The lambda returns null to satisfy the
        // Kotlin function type that returns Unit.
        ApiUtill.Companion.getInstance()
                .getApi(AppRequest.INSTANCE.getApi().userInfo(HeaderUtil.getHeaders(),
                        SharedPreferenceUtil.INSTANCE.read("token", ""),
                        SharedPreferenceUtil.INSTANCE.read("session_id", "")),
                baseResponse -> {
                    // Only status 1 updates the screen; any other status leaves earlier views,
                    // userDean and mallUrl unchanged.
                    UserResponse response = (UserResponse) baseResponse;
                    if (response.getStatus() == 1) {//成功
                        userDean = response.getData();
                        binding.iconUs.setImageURI(response.getData().getLogo());
                        // Float.valueOf throws on a null or non-numeric geval_scores, and the
                        // catch keeps the previous star value while the rest of the update
                        // continues; "4.5" gives 4.5f.
                        try {
                            binding.userRat.setStar(Float.valueOf(response.getData().getGeval_scores()));
                        } catch (Exception e) {

                        }
                        binding.vipLevel.setImageURI(response.getData().getSetmeal_img());
                        mallUrl = response.getData().getMall_url();
                        // audit_type 0 shows the uncertified label and icon without reading audit,
                        // while 1 and every other value branch on the audit string.
                        if (response.getData().getAudit_type() == 0) {
                            binding.userAuthT.setText("未认证");
                            binding.userName.setText(response.getData().getShort_name());
                            binding.approveTv.setText("");
                            binding.approveTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.weirenzheng, 0);
                        } else if (response.getData().getAudit_type() == 1){
                            // audit must be non-null here. "1" shows the company name with the
                            // qiyerenzheng icon, "2" and "3" change only the label and leave
                            // approveTv as before, and any other value changes neither the label
                            // nor approveTv.
                            if (userDean.getAudit().equals("0")) {//0 未认证 1 已认证  2 待审核 3 未通过
                                binding.userAuthT.setText("未认证");
                                binding.approveTv.setText("");
                                binding.approveTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.weirenzheng, 0);
                            } else if (userDean.getAudit().equals("1")) {
                                binding.userAuthT.setText("已认证");
                                binding.approveTv.setText(response.getData().getCompanyname());
                                binding.approveTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.qiyerenzheng, 0);
                            } else if (userDean.getAudit().equals("2")) {
                                binding.userAuthT.setText("待审核");
                            } else if (userDean.getAudit().equals("3")) {
                                binding.userAuthT.setText("未通过");
                            }
                            binding.userName.setText(response.getData().getShort_name());
                        } else {
                            // Same audit mapping as audit_type 1, except that the certified icon
                            // is gerenrenzheng and the uncertified case also shows the guide.
                            if (userDean.getAudit().equals("0")) {//0 未认证 1 已认证  2 待审核 3 未通过
                                binding.userAuthT.setText("未认证");
                                binding.approveTv.setText("");
                                binding.approveTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.weirenzheng, 0);

                                // The guide1 label with setShowCounts(1) caps how often
                                // NewbieGuide displays this page, even though info runs on every
                                // resume. The returned Controller is the one the highlight click
                                // removes.
                                controller = NewbieGuide.with(getActivity())
                                        .setLabel("guide1")//设置引导层标示id
                                        .setShowCounts(1)//设置引导页显示次数
                                        .addGuidePage(guidePage)//添加一页引导页
                                        .show();
                            } else if (userDean.getAudit().equals("1")) {
                                binding.userAuthT.setText("已认证");
                                binding.approveTv.setText(response.getData().getCompanyname());
                                binding.approveTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.gerenrenzheng, 0);
                            } else if (userDean.getAudit().equals("2")) {
                                binding.userAuthT.setText("待审核");
                            } else if (userDean.getAudit().equals("3")) {
                                binding.userAuthT.setText("未通过");
                            }
                            binding.userName.setText(response.getData().getShort_name());
                        }
                    }
                    return null;
                });


    }

    @Override
    public void initBindingVar() {

    }
}
