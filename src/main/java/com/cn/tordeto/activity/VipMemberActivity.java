/*
 * Shows the membership page. onCreate binds the layout, colours the status bar, builds a plan grid
 * and a privilege grid, and wires the navigation taps. initView ends by starting a single
 * memberCombo request. Its success callback fills the header views, stores three URLs that click
 * handlers read later, appends the plans and privileges, and calls dealwith(0, 0). Tapping a plan
 * calls dealwith(1, position), which only moves the selection and updates vipSelect. The grids
 * show the field lists, which are changed in place and followed by notifyDataSetChanged.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.tordeto.R;
import com.cn.tordeto.adapter.MemberAdapter;
import com.cn.tordeto.adapter.PrivilegeAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.MemberComboResponse;
import com.cn.tordeto.api.bean.response.PrivilegeRespons;
import com.cn.tordeto.databinding.ActivityVipMemberBinding;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose
public class VipMemberActivity extends BaseActivity<ActivityVipMemberBinding> {

    private Context mContext;
    private MemberAdapter mMemberAdapter;
    private PrivilegeAdapter mPrivilegeAdapter;
    /**
     * Plans from the response, shown by mMemberAdapter; dealwith marks exactly one of them as
     * selected.
     */
    private List<MemberComboResponse.DataBean.SetmealBean> mSetmealBeans = new ArrayList<>();
    /**
     * Items shown by mPrivilegeAdapter, built by dealwith(0, …) from mInfoPrivi.
     */
    private List<PrivilegeRespons> mPrivilegeRespons = new ArrayList<>();
    /**
     * Raw privilege entries from the response info, the only source copied into mPrivilegeRespons.
     */
    private List<MemberComboResponse.DataBean.InfoBean.PrivilegeBean> mInfoPrivi = new ArrayList<>();
    private List<MemberComboResponse.DataBean.SetmealBean.PrivilegeBeanX> mPrivilegeBeanX = new ArrayList<>();
    /**
     * URLs stay empty until memberCombo succeeds, so a tap before then passes "" to the opened
     * activity.
     */
    private String mySetmeal = "", setmealExplain = "", mypropsurl = "";
    /**
     * Index of the selected plan: 0 until a tap, matching the dealwith(0, 0) call after loading.
     */
    private int vipSelect = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        // Must run before initRecycler and initView, which both read binding.
        initBinding(R.layout.activity_vip_member);
        mContext = this;
         ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_vip_head)
                .init();
        // initRecycler has to come before initView, because initView starts the request whose
        // callback notifies both adapters.
        initRecycler();
        initView();
    }

    @Override
    void initTile() {
        // The back arrow only finishes the activity; no result is set.
        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initRecycler() {
        // The plan grid has three columns, so a fourth plan starts a second row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        binding.recyclerMember.setLayoutManager(manager);
        // memberCombo appends to this same list and dealwith marks it, each time followed by
        // notifyDataSetChanged.
        mMemberAdapter = new MemberAdapter(R.layout.item_member, mSetmealBeans);
        binding.recyclerMember.setAdapter(mMemberAdapter);
        mMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before dealwith so that both open-VIP buttons pass the plan just tapped.
                vipSelect = position;
                dealwith(1, position);
            }
        });


        // The privilege grid has four columns.
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 4);
        binding.recyclerPrivilege.setLayoutManager(manager1);
        mPrivilegeAdapter = new PrivilegeAdapter(R.layout.item_privilege, mPrivilegeRespons);
        binding.recyclerPrivilege.setAdapter(mPrivilegeAdapter);

    }

    /**
     * 界面相关点击跳转
     */
    private void initView() {
        binding.jobNumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, PostJobRecordActivity.class));
            }
        });
        binding.openVipIvbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current plan index, for example 2 after tapping the third plan.
                startActivity(new Intent(mContext, JoinMembershipActivity.class).putExtra("vipSelect", vipSelect));
            }
        });
        binding.moreTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(mContext, JoinMembershipActivity.class).putExtra("vipSelect", vipSelect));
            }
        });
        binding.lookCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, InterestDetailActivity.class));
            }
        });



        binding.reachargeRecodTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mySetmeal is read at tap time, so this shows whatever the last successful load
                // stored.
                startActivity(new Intent(mContext, WebActivity.class).putExtra("type", "reacher").putExtra("url", mySetmeal));
            }
        });


        binding.lookCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setmealExplain is also read at tap time; WebActivity opens it only if it is an
                // http or https address.
                startActivity(new Intent(mContext, WebActivity.class).putExtra("type", "qxsm").putExtra("url", setmealExplain));
            }
        });


        binding.zhiDouLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    startActivity( new Intent(mContext, MyJobBeansActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });


        binding.mallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the mypropsurl stored by memberCombo, or "" before loading.
                startActivity(new Intent(mContext, PropWebActivity.class).putExtra("url", mypropsurl));
            }
        });


        // The request starts last, after every listener is in place, so the callback can update
        // any view.
        memberCombo();
    }

    /**
     * 网络请求
     */
    private void memberCombo() {
        // Shown before the request; the callback dismisses it first, whatever the status.
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        // Token and session id come from shared preferences and default to "" when none is stored.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().memberCombo(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                SYSDiaLogUtils.dismissProgress();
                MemberComboResponse memberComboResponse = (MemberComboResponse) baseResponse;
                // Status 1 fills the page; any other status only shows the server message.
                if (memberComboResponse.getStatus() == 1) {
                    mypropsurl = memberComboResponse.getData().getInfo().getMypropsurl();
                    mySetmeal = memberComboResponse.getData().getInfo().getMy_setmeal();
                    binding.nameTv.setText(memberComboResponse.getData().getInfo().getShort_name());
                    binding.iconIv.setImageURI(memberComboResponse.getData().getInfo().getLogo());
                    setmealExplain = memberComboResponse.getData().getSetmeal_explain();
                    // An empty service time leaves the layout's text unchanged.
                    if (!TextUtils.isEmpty(memberComboResponse.getData().getInfo().getServicetime())) {
                        binding.serviceTermTv.setText("服务期限：" + memberComboResponse.getData().getInfo().getServicetime());
                    }
                    binding.vipLevelIcon.setImageURI(memberComboResponse.getData().getInfo().getSetmeal_img());
                    // Concatenating with "" produces text. If the getter returns an int,
                    // setText(int) would read it as a string resource id instead.
                    binding.juDouNumTv.setText("" + memberComboResponse.getData().getInfo().getTotal_points());
                    binding.propTv.setText("" + memberComboResponse.getData().getInfo().getProps_count());
                    binding.positionNumTv.setText("" + memberComboResponse.getData().getInfo().getJobs_count());
                    // Audit type 0 hides the badge, and 1 and 2 pick the company or personal icon;
                    // any other value leaves the badge as it was.
                    switch (memberComboResponse.getData().getInfo().getAudit_type()) {
                        case 0://未认证
                            binding.approveIcon.setVisibility(View.GONE);
                            break;
                        case 1://企业认证
                            binding.approveIcon.setImageResource(R.mipmap.qiyerenzheng2);
                            binding.approveIcon.setVisibility(View.VISIBLE);
                            break;
                        case 2://个人认证
                            binding.approveIcon.setImageResource(R.mipmap.gerenrenzheng2);
                            binding.approveIcon.setVisibility(View.VISIBLE);
                            break;

                    }
                    String audit = memberComboResponse.getData().getInfo().getAudit();
                    if (audit.equals("0")) {

                    } else if (audit.equals("1")) {


                    } else if (audit.equals("2")) {
                    } else if (audit.equals("3")) {


                    }

                    // Appends rather than replaces; the lists start empty because memberCombo runs
                    // once per onCreate.
                    mSetmealBeans.addAll(memberComboResponse.getData().getSetmeal());
                    mInfoPrivi.addAll(memberComboResponse.getData().getInfo().getPrivilege());
                    // Type 0 both selects the first plan and fills the privilege grid from
                    // mInfoPrivi.
                    dealwith(0, 0);
                } else {
                    showTip(memberComboResponse.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Marks the plan at position with select state 1 and every other plan with 0; with three plans
     * and position 2 the states become 0, 0, 1. A position outside the list leaves every plan at
     * 0. Only type 0 builds privilege items, so tapping a plan changes the highlight but not the
     * privileges shown.
     */
    private void dealwith(int type, int position) {
        for (int i = 0; i < mSetmealBeans.size(); i++) {
            if (i == position) {
                mSetmealBeans.get(i).setSelectState(1);
            } else {
                mSetmealBeans.get(i).setSelectState(0);
            }
        }
        mMemberAdapter.notifyDataSetChanged();
        if (type == 0) {


            for (int i = 0; i < mInfoPrivi.size(); i++) {
                // Each info privilege becomes a new PrivilegeRespons carrying only its image and
                // name.
                PrivilegeRespons respons = new PrivilegeRespons();
                respons.setImg(mInfoPrivi.get(i).getImg());
                respons.setName(mInfoPrivi.get(i).getName());
                mPrivilegeRespons.add(respons);
            }
        }
        // Runs for both types; with type 1 the privilege list is unchanged.
        mPrivilegeAdapter.notifyDataSetChanged();
    }
}
