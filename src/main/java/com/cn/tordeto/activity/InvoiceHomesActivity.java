/*
 * Loads the user's payable records from the server, lets the user tick rows one by one or all at
 * once, shows the running total of the ticked amounts, and opens the invoice information screen
 * with that total and the ticked ids. Each row's selection lives on its own DataBean through
 * isSelect/setSelect, and the adapter and every click handler read the same datas list. The
 * adapter is built in onCreate, and initData runs on every onResume, refilling that list in place
 * and resetting the total label and the select-all toggle.
 */
package com.cn.tordeto.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.tordeto.R;
import com.cn.tordeto.adapter.InvoicesAdapter;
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

public class InvoiceHomesActivity extends BaseActivity<ActivityInvoiceHomeBinding> {
    private InvoicesAdapter mAdapter;
    /**
     * Handed to the adapter by reference, so clearing and refilling it in place keeps the adapter
     * showing current data without being rebuilt.
     */
    private List<Invoice.DataBean> datas = new ArrayList<>();
    /**
     * Reused buffer for the comma-joined ids of the ticked rows; it is emptied at the start of
     * each invoice click.
     */
    StringBuilder sb = new StringBuilder();
    /**
     * Select-all toggle state: true means the next tap ticks every row, false means it unticks
     * them. initData sets it back to true.
     */
    boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_invoice_home);
        initRecycler();
    }

    private void initRecycler() {
        binding.invoiceHomeList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new InvoicesAdapter(R.layout.invoice_home_item, datas);
        binding.invoiceHomeList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped row's selection and redraws only that row.
                if (!datas.get(position).isSelect()) {
                    datas.get(position).setSelect(true);
                    mAdapter.notifyItemChanged(position);
                } else {
                    datas.get(position).setSelect(false);
                    mAdapter.notifyItemChanged(position);
                }
                // Recomputes the total from scratch over all rows rather than adjusting it by the
                // tapped row. For example, ticked amounts 30 and 20 give a count of 50 in the
                // label.
                int count = 0;
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isSelect()) {
                        count += datas.get(i).getPay_amount();
                    }
                }
                binding.TotalCountTxt.setText("共计" + count + "元");
                adapter.notifyItemChanged(position);
            }
        });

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

                // The icon is switched before the rows change, so icon and toggle state always
                // match; the total is then recounted the same way as for a single tap.
                if (flag) {
                    flag = false;
                    binding.xzBtn.setImageResource(R.mipmap.zd_kfp_xz);
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setSelect(true);
                    }
                } else {
                    flag = true;
                    binding.xzBtn.setImageResource(R.mipmap.zd_kfp_wxz);
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).isSelect()) {
                            datas.get(i).setSelect(false);
                        }
                    }
                }
                // Every row may have changed, so the whole list is redrawn.
                mAdapter.notifyDataSetChanged();
                int count = 0;
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isSelect()) {
                        count += datas.get(i).getPay_amount();
                    }
                }
                binding.TotalCountTxt.setText("共计" + count + "元");
            }
        });
        binding.invoiceRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InvoiceHomesActivity.this, InvoiceRecordActivity.class));
            }
        });
        binding.invoiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sums the ticked amounts and joins their ids. For example, ticked ids 5 and 9
                // give recid "5,9"; a comma is added only when sb already holds an id, so there is
                // no leading comma.
                int count = 0;
                sb.setLength(0);
                for (int i = 0; i < datas.size(); i++) {
                    if (!datas.get(i).isSelect()) {
                        continue;
                    }
                    count += datas.get(i).getPay_amount();
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(datas.get(i).getId());
                }
                // Goes on only when the total is above zero, so no selection, or only zero
                // amounts, shows the tip instead.
                if (count > 0) {
                    startActivity(new Intent(InvoiceHomesActivity.this, InvoiceInformationActivity.class).putExtra("total", count).putExtra("recid", sb.toString()).putExtra("type", 0));
                } else {
                    showTip("请选择发票金额");
                }
            }
        });
    }

    public void initData() {
        // Resets the total label, the toggle and its icon each time the screen resumes, before the
        // reload.
        binding.TotalCountTxt.setText("共计0元");
        flag = true;
        binding.xzBtn.setImageResource(R.mipmap.zd_kfp_wxz);
        // The progress dialog stays up until the response callback dismisses it.
        SYSDiaLogUtils.showProgressDialog(InvoiceHomesActivity.this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // Token and session id come from shared preferences, with empty strings as defaults, and
        // the response is cast to Invoice.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().rechargelist(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), ""), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                SYSDiaLogUtils.dismissProgress();
                Invoice res = (Invoice) baseResponse;
                // Only status 1 replaces the rows. On any other status the previous rows stay, and
                // the dialog has already been dismissed.
                if (res.getStatus() == 1) {
                    if (datas != null) {
                        datas.clear();
                    }
                    datas.addAll(res.getData());
                    mAdapter.notifyDataSetChanged();
                }
                return null;
            }
        });
    }
}
