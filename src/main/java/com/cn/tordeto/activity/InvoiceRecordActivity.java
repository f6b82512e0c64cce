/*
 * Shows the user's invoice records, reloading them from the server each time the screen resumes.
 * initData fetches the records, copies them into the activity's list and sets a new DetailAdapter
 * over that same list. Each row shows time, invoice type, state label and amount, colours the
 * state label by its text, and on tap opens the detail screen with the record's id and state.
 */
package com.cn.tordeto.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.InvoiceRecord;
import com.cn.tordeto.databinding.ActivityInvoiceRecordBinding;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.fingerth.supdialogutils.SYSDiaLogUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class InvoiceRecordActivity extends BaseActivity<ActivityInvoiceRecordBinding> {
    /**
     * Shared by reference with the DetailAdapter built after each successful load.
     */
    List<InvoiceRecord.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_invoice_record);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("开票记录");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initData() {
        // The progress dialog stays up until the response callback dismisses it.
        SYSDiaLogUtils.showProgressDialog(InvoiceRecordActivity.this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // Token and session id come from shared preferences, with empty strings as defaults, and
        // the response is cast to InvoiceRecord.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().getinvoicelist(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                SYSDiaLogUtils.dismissProgress();
                InvoiceRecord res = (InvoiceRecord) baseResponse;
                // Only status 1 replaces the records. On other statuses the dialog is dismissed
                // and the old rows stay.
                if (res.getStatus() == 1) {
                    if (list != null) {
                        list.clear();
                    }
                    list.addAll(res.getData());
                    // The layout manager and a new adapter are set on every successful load, so
                    // each resume rebuilds the adapter instead of notifying the old one.
                    binding.invoiceRecordList.setLayoutManager(new LinearLayoutManager(InvoiceRecordActivity.this));
                    binding.invoiceRecordList.setAdapter(new DetailAdapter(list));
                }
                return null;
            }
        });
    }


    /**
     * Looks up each row's views on every bind instead of caching them in a custom holder.
     */
    private class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<InvoiceRecord.DataBean> list;

        public DetailAdapter(List<InvoiceRecord.DataBean> mlist) {
            list = mlist;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_record_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            View convertView = holder.itemView;
            TextView type = convertView.findViewById(R.id.type);
            TextView time = convertView.findViewById(R.id.time);
            TextView typeStatue = convertView.findViewById(R.id.type_statue);
            TextView money = convertView.findViewById(R.id.money);
            time.setText(list.get(position).getAddtime());
            type.setText(list.get(position).getInvoice_type());
            typeStatue.setText(list.get(position).getState_cn());
            money.setText(list.get(position).getMoney());
            String str = list.get(position).getState_cn();
            // On the first bind of a view, its original text colors from the layout are saved in
            // the tag. Because views are recycled, those colors are restored before the switch, so
            // a color set for one row does not carry over to a later row whose label is not
            // listed.
            if (typeStatue.getTag() == null) {
                typeStatue.setTag(typeStatue.getTextColors());
            }
            typeStatue.setTextColor((ColorStateList) typeStatue.getTag());
            // Empty or null labels skip the switch; a switch on a null String would throw a
            // NullPointerException.
            if(!TextUtils.isEmpty(str)){
                switch (str){
                    // "开票中" and "待付运费" share one color. Labels not listed keep the layout's
                    // text color.
                    case "开票中":
                    case "待付运费":
                        typeStatue.setTextColor(Color.parseColor("#FF7270"));
                        break;
                    case "已开票":
                        typeStatue.setTextColor(Color.parseColor("#32A9FD"));
                        break;
                    case "已取消":
                        typeStatue.setTextColor(Color.parseColor("#999999"));
                        break;
                }
            }
            // The listener is replaced on every bind and reads the id and state at the bound
            // position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(InvoiceRecordActivity.this, InvoiceDetailsActivity.class)
                            .putExtra("id", list.get(position).getId())
                            .putExtra("state", list.get(position).getState()));
                }
            });

        }

        @Override
        public int getItemCount() {
            // Counts the same list object the activity refills.
            return list.size();
        }

    }


}
