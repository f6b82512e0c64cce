/*
 * RecyclerView adapter for invoice rows showing the name, payment time and amount with a "元"
 * suffix, plus a selection checkbox. Selection lives in a static position-to-Boolean map that init
 * fills with false for every position. A row tap is passed to OnItemClickLitener with the current
 * adapter position. The caller changes entries in isSelected and then notifies the adapter to
 * redraw.
 */
package com.cn.tordeto.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.api.bean.response.Invoice;

import java.util.HashMap;
import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.ViewHolder> {

    private List<Invoice.DataBean> datas;//数据
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Static, so all instances share one map; each construction or init call replaces it. Keys run
     * from 0 to datas.size() - 1.
     */
    public static HashMap<Integer, Boolean> isSelected;



    public InvoiceAdapter(List<Invoice.DataBean> datas) {
        this.datas = datas;
        init();
    }

    /**
     * Call this again whenever datas changes size. Otherwise isSelected.get returns null for a new
     * position, and unboxing it in onBindViewHolder throws NullPointerException.
     */
    public void init() {
        isSelected = new HashMap<Integer, Boolean>();
        for (int i = 0; i < datas.size(); i++) {
            isSelected.put(i, false);
        }
    }

    public void setOnItemClickLitener( OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }
    //设置监听器，长点、短点方法
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate出我们设置好填充器中的布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_home_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder) {
            viewHolder.name.setText(datas.get(position).getName());
            viewHolder.time.setText(datas.get(position).getPaytime());
            viewHolder.money.setText(datas.get(position).getPay_amount()+"元");
            // The checked state, the item's selected state and the checkbox background all follow
            // the same map entry: R.mipmap.zd_kfp_xz when selected, R.mipmap.zd_kfp_wxz when not.
            viewHolder.mCheckBox.setChecked(isSelected.get(position));
            viewHolder.itemView.setSelected(isSelected.get(position));
            if (isSelected.get(position)) {
                viewHolder.mCheckBox.setBackgroundResource(R.mipmap.zd_kfp_xz);
            }else {
                viewHolder.mCheckBox.setBackgroundResource(R.mipmap.zd_kfp_wxz);
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        // getAdapterPosition is read at click time, not taken from the bound
                        // position, so the index stays correct after items move.
                        mOnItemClickLitener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name,time,money;
        CheckBox mCheckBox;

        public ViewHolder(View view) {
            super(view);
            //通过view传递过来的findViewById找到子布局
            mCheckBox=(CheckBox) view.findViewById(R.id.xzJDBtn);
            name = (TextView) view.findViewById(R.id.name);
            time = (TextView) view.findViewById(R.id.time);
            money = (TextView) view.findViewById(R.id.money);
        }
    }
}
