/*
 * Lists records fetched from rechargelist, lets the user pick some or all of them, and passes
 * their summed amount and comma-joined ids to InvoiceInformationActivity. onResume calls initData
 * on every return, which clears the selection and total, fetches the list and installs a fresh
 * InvoiceAdapter. Item clicks, the select-all toggle and the invoice button share datas,
 * selectDatas and the adapter's isSelected state. Each click that changes the selection recomputes
 * the total shown in TotalCountTxt.
 */
package com.cn.tordeto.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cn.tordeto.R;
import com.cn.tordeto.adapter.InvoiceAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.Invoice;
import com.cn.tordeto.databinding.ActivityInvoiceHomeBinding;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.fingerth.supdialogutils.SYSDiaLogUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 开发票主页
 */

public class InvoiceHomeActivity extends BaseActivity<ActivityInvoiceHomeBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_invoice_home);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("开发票");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.xzLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first successful load there is no adapter, so the toggle is ignored.
                if(mAdapter == null){
                    return;
                }
                // When flag is true the click selects every row, clearing selectDatas first so no
                // record is added twice; otherwise only rows currently marked are unmarked and
                // removed.
                if(flag){
                    flag = false;
                    binding.xzBtn.setImageResource(R.mipmap.zd_kfp_xz);
                    selectDatas.clear();
                    for(int i = 0; i < datas.size(); i++){
                        mAdapter.isSelected.put(i,true);
                        selectDatas.add(datas.get(i));
                    }
                    mAdapter.notifyDataSetChanged();
                }else{
                    flag = true;
                    binding.xzBtn.setImageResource(R.mipmap.zd_kfp_wxz);
                    for(int i = 0; i < datas.size(); i++){
                        if(mAdapter.isSelected.get(i)){
                            mAdapter.isSelected.put(i,false);
                            // remove takes the object and drops the first equal entry, which is
                            // the instance added from datas.
                            selectDatas.remove(datas.get(i));
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Sum of pay_amount over the selection; for example, 30 and 50 selected give
                // "共计80元".
                int total = 0;
                for(int i = 0;i < selectDatas.size();i ++){
                    total += selectDatas.get(i).getPay_amount();
                }
                binding.TotalCountTxt.setText("共计"+total+"元");
            }
        });

        binding.invoiceRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InvoiceHomeActivity.this,InvoiceRecordActivity.class));
            }
        });

        binding.invoiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int total = 0;
                // rebuild the id list for the current selection
                sb.setLength(0);
                for(int i = 0;i < selectDatas.size(); i++){
                    total += selectDatas.get(i).getPay_amount();
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(selectDatas.get(i).getId());
                }
                // For example, ids 7 and 9 with amounts 30 and 50 send total 80 and recid "7,9"; a
                // total of zero, including an empty selection, only shows a prompt.
                if(total > 0){
                    startActivity(new Intent(InvoiceHomeActivity.this,InvoiceInformationActivity.class).putExtra("total",total).putExtra("recid",sb.toString()).putExtra("type",0));
                }else{
                    showTip("请选择发票金额");
                }
            }
        });
    }

    /**
     * Rows of the last load; positions here match adapter positions and the indexes used with
     * isSelected.
     */
    private List<Invoice.DataBean> datas = new ArrayList<>();
    /**
     * Records the user has picked, in pick order; totals and ids are read from here.
     */
    private List<Invoice.DataBean> selectDatas = new ArrayList<>();
    InvoiceAdapter mAdapter;
    /**
     * Reused buffer for the comma-joined id list sent as recid.
     */
    StringBuilder sb = new StringBuilder();
    /**
     * This is reset in initData, so after a reload the select-all toggle starts unselected.
     */
    boolean flag = true;
    public void initData() {
        // Selection and total are reset before fetching, so no total is shown for rows that are
        // about to be replaced.
        if(selectDatas != null){
            selectDatas.clear();
        }
        binding.TotalCountTxt.setText("共计"+0+"元");
        flag = true;
        binding.xzBtn.setImageResource(R.mipmap.zd_kfp_wxz);
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        ApiUtill.Companion.getInstance().getApi(
                AppRequest.INSTANCE.getApi().rechargelist(
                        HeaderUtil.getHeaders(),
                        SharedPreferenceUtil.INSTANCE.read("token", ""),
                        SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                        ""
                ),
                new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse b) {
                        SYSDiaLogUtils.dismissProgress();
                        Invoice invoice = (Invoice) b;
                                // Only status 1 replaces the list; otherwise the previous rows and
                                // adapter stay.
                                if(invoice.getStatus() == 1){
                                    if(datas != null){
                                        datas.clear();
                                    }
                                    datas.addAll(invoice.getData());
                                    binding.invoiceHomeList.setLayoutManager(new LinearLayoutManager(InvoiceHomeActivity.this));
                                    // A new adapter is built on each load, so the previous adapter
                                    // and its isSelected state are dropped with it.
                                    mAdapter = new InvoiceAdapter(datas);
                                    binding.invoiceHomeList.setAdapter(mAdapter);
                                    mAdapter.setOnItemClickLitener(new InvoiceAdapter.OnItemClickLitener() {
                                        @Override
                                        public void onItemClick(View view, int position) {

                                            // Toggles one row, adds or removes its record, and
                                            // then recomputes the total over the whole selection.
                                            if(!mAdapter.isSelected.get(position)){
                                                mAdapter.isSelected.put(position,true);
                                                mAdapter.notifyItemChanged(position);
                                                selectDatas.add(datas.get(position));
                                            }else{
                                                mAdapter.isSelected.put(position,false);
                                                mAdapter.notifyItemChanged(position);
                                                selectDatas.remove(datas.get(position));
                                            }
                                            int total = 0;
                                            for(int i = 0;i < selectDatas.size();i ++){
                                                total += selectDatas.get(i).getPay_amount();
                                            }
                                            binding.TotalCountTxt.setText("共计"+total+"元");
                                        }

                                        @Override
                                        public void onItemLongClick(View view, int position) {

                                        }
                                    });
                                }
                        return null;
                    }
                });
    }
}
