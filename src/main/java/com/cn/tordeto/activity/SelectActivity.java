/*
 * One screen serves three pickers, a payment method, a recruitment duration or a contact method,
 * chosen by the "select_type" extra. initView reads the caller's current choice from the intent,
 * sets the title and starts a request; the callback rebuilds dataList, marks the row matching the
 * previous choice (or the first row when there is none) as selected, and records that index in the
 * adapter. Tapping a row returns "select_type" plus mode-specific extras with result code 17 and
 * finishes. For durations, a non-VIP user picking more days than allowed gets an upgrade dialog
 * instead of a result.
 */
package com.cn.tordeto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.tordeto.R;
import com.cn.tordeto.adapter.SelectAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.ContactDurationResponse;
import com.cn.tordeto.api.bean.response.PaySelectResponse;
import com.cn.tordeto.api.bean.response.SelectResponse;
import com.cn.tordeto.databinding.ActivitySelectPayTypeBinding;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.weight.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SelectActivity extends BaseActivity<ActivitySelectPayTypeBinding> {

    /**
     * Backing list shared with SelectAdapter; each fetch callback clears and refills it in place,
     * and item clicks index into it by adapter position.
     */
    private List<SelectResponse> dataList = new ArrayList<>();
    private SelectAdapter mAdapter;
    /**
     * Mode string: "pay_select", "date_select" or "contact_select"; it decides the title, which
     * request runs, how rows are built and which extras are returned.
     */
    private String selectType;
    private String contactName;
    private String payName;
    private String payType;
    private String contactId;
    private String payIconPath;
    private String date;
    private int oldSelectPosition = -1;
    private int isvip;//0:普通会员
    private int vipDuration;//开通会员的vip时长
    /**
     * Largest endday a user with isvip 0 may pick without the upgrade prompt; filled from the
     * duration response.
     */
    private int duration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_select_pay_type);
        // initView must run first because it sets selectType, which initRecycler hands to
        // SelectAdapter; the fetch callbacks use mAdapter, which is created only after the request
        // has been started here.
        initView();
        initRecycler();
    }

    @Override
    void initTile() {
        binding.titleBar.back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                finish();
            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.recycler.setLayoutManager(layoutManager);
        mAdapter = new SelectAdapter(R.layout.item_select, dataList, selectType);
        binding.recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                Intent intent = new Intent();

                // The mode is echoed back so the caller can tell which kind of choice came back.
                intent.putExtra("select_type", selectType);
                if (TextUtils.equals("pay_select", selectType)) {
                    intent.putExtra("pay_type", dataList.get(position).getPayType());
                    intent.putExtra("pay_name", dataList.get(position).getName());
                    intent.putExtra("pay_icon_path", dataList.get(position).getIconPath());
                } else if (TextUtils.equals("date_select", selectType)) {
                    // Example: with isvip 0 and duration 30, tapping a 60-day row shows the
                    // dialog, while a 30-day row passes because 30 is not greater than 30.
                    if (isvip == 0 && dataList.get(position).getEndday() > duration) {
                        new DialogUtil(mContext, R.style.dialog, new DialogUtil.OnCloseListener() {
                            @Override
                            public void onClick(AppCompatDialog dialog, boolean isPositive) {
                                if (isPositive) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(mContext, VipMemberActivity.class);
                                    startActivity(intent);
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setType(2).setTitle("升级vip会员后即可延长招聘时长").setPositiveButton("升级VIP").show();
                        // Returns without setResult or finish, so the screen stays open after the
                        // dialog.
                        return;
                    }
                    // The day count is returned as a string, matching the "date" extra read in
                    // initView.
                    intent.putExtra("date", dataList.get(position).getEndday() + "");
                } else if (TextUtils.equals("contact_select", selectType)) {
                    intent.putExtra("contact_name", dataList.get(position).getName());
                    intent.putExtra("contact_id", dataList.get(position).getId() + "");
                }
                // The highlight moves only when the adapter already has a recorded selection;
                // either way the screen finishes right after.
                if (mAdapter.getOldSelectPosition() != -1) {
                    dataList.get(mAdapter.getOldSelectPosition()).setSelect(false);
                    dataList.get(position).setSelect(true);
                    mAdapter.setOldSelectPosition(position);
                    mAdapter.notifyDataSetChanged();
                }
                // Result code 17 covers all three modes; the extras differ by mode.
                setResult(17, intent);
                finish();
            }
        });
    }

    private void initView() {
        Intent intent = getIntent();
        selectType = intent.getStringExtra("select_type");
        contactName = intent.getStringExtra("contact_name");
        contactId = intent.getStringExtra("contact_id");
        payName = intent.getStringExtra("pay_name");
        payType = intent.getStringExtra("pay_type");
        date = intent.getStringExtra("date");

        // These params are used only by the duration and contact branches; paySelectData reads the
        // token and session id itself.
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
        params.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        if (TextUtils.equals("pay_select", selectType)) {
            binding.titleBar.title.setText("选择支付方式");
            paySelectData();
        } else if (TextUtils.equals("date_select", selectType)) {
            binding.titleBar.title.setText("选择招聘时长");
            contactDuration(params);
        } else if (TextUtils.equals("contact_select", selectType)) {
            binding.titleBar.title.setText("选择联系方式");
            // Duration and contact share the contactDuration endpoint; the callback branches on
            // selectType to decide which list to build.
            contactDuration(params);
        }

    }

    /**
     * 获取联系方式
     */
    private void contactDuration(Map<String, String> params) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().contactDuration(HeaderUtil.getHeaders(), params), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                ContactDurationResponse response = (ContactDurationResponse) baseResponse;
                // Status 1 means success; the VIP flag and both durations are stored before rows
                // are built so item clicks can apply the limit.
                if (response.getStatus() == 1) {
                    isvip = response.getData().getIsvip();
                    vipDuration = response.getData().getVip_duration();
                    duration = response.getData().getDuration();
                    //先清空数据更换数据
                    if (dataList != null) {
                        dataList.clear();
                    }
                    //添加天数
                    if (TextUtils.equals("date_select", selectType)) {
                        if (response.getData() != null && response.getData().getEnddaylist() != null) {
                            for (int i = 0; i < response.getData().getEnddaylist().size(); i++) {
                                SelectResponse selectResponse = new SelectResponse();
                                // With no previous date the first entry is preselected; otherwise
                                // the entry whose endday, as text, equals date, so a date of "30"
                                // matches endday 30.
                                if (TextUtils.isEmpty(date)) {
                                    if (i == 0) {
                                        selectResponse.setSelect(true);
                                        mAdapter.setOldSelectPosition(0);
                                    }
                                } else {
                                    if (TextUtils.equals(date, response.getData().getEnddaylist().get(i).getEndday() + "")) {
                                        selectResponse.setSelect(true);
                                        mAdapter.setOldSelectPosition(i);
                                    }
                                }
                                selectResponse.setEndday(response.getData().getEnddaylist().get(i).getEndday());
                                dataList.add(selectResponse);
                            }
                        }
                    } else {
                        //联系方式
                        if (response.getData() != null && response.getData().getContact_information() != null) {
                            for (int i = 0; i < response.getData().getContact_information().size(); i++) {
                                SelectResponse selectResponse = new SelectResponse();
                                // Same preselection rule as durations, matching on the contact
                                // name instead.
                                if (TextUtils.isEmpty(contactName)) {
                                    if (i == 0) {
                                        selectResponse.setSelect(true);
                                        mAdapter.setOldSelectPosition(0);
                                    }
                                } else {
                                    if (TextUtils.equals(contactName, response.getData().getContact_information().get(i).getName())) {
                                        selectResponse.setSelect(true);
                                        mAdapter.setOldSelectPosition(i);
                                    }
                                }
                                selectResponse.setName(response.getData().getContact_information().get(i).getName());
                                selectResponse.setId(response.getData().getContact_information().get(i).getId());
                                dataList.add(selectResponse);
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * 支付方式
     */
    private void paySelectData() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().payTypeSelect(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""))
                , new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        PaySelectResponse response = (PaySelectResponse) baseResponse;
                        if (response.getStatus() == 1) {
                            if (dataList != null) {
                                dataList.clear();
                            }
                            if (response.getData() != null && response.getData() != null) {

                                for (int i = 0; i < response.getData().size(); i++) {
                                    SelectResponse selectResponse = new SelectResponse();
                                    // With no previous payment name the first entry is marked
                                    // selected, otherwise the one whose name equals payName.
                                    if (TextUtils.isEmpty(payName)) {
                                        if (i == 0) {
                                            selectResponse.setSelect(true);
                                            if (response.getData().get(i).getStatus() == 1) {
                                                // The index recorded is dataList.size() before the
                                                // add, which is the row's position in the filtered
                                                // list; for statuses [1, 0, 1] with the third
                                                // matching, one row exists, so position 1 is
                                                // recorded.
                                                mAdapter.setOldSelectPosition(dataList.size());
                                            }
                                        }
                                    } else {
                                        if (TextUtils.equals(payName, response.getData().get(i).getName())) {
                                            selectResponse.setSelect(true);
                                            if (response.getData().get(i).getStatus() == 1) {
                                                mAdapter.setOldSelectPosition(dataList.size());
                                            }
                                        }
                                    }
                                    selectResponse.setIconPath(response.getData().get(i).getIcon_img());
                                    selectResponse.setName(response.getData().get(i).getName());
                                    selectResponse.setPayType(response.getData().get(i).getPaytype());

                                    // Only methods with status 1 become rows, which is why
                                    // positions are taken from dataList rather than from i.
                                    if (response.getData().get(i).getStatus() == 1) {
                                        dataList.add(selectResponse);
                                    }
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // On a non-success status the server's message is shown and the list
                            // is left as it was.
                            showTip(response.getMsg());
                        }
                        return null;
                    }
                });
    }
}
