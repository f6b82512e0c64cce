/*
 * Shows TradeResponse items as single text cells, in one of two modes chosen by type. With type 1
 * every cell shows its value and reports taps. In the other mode cells show job names: items whose
 * apply status is "0" are greyed and ignore taps. Tapping any other item sets its status to "0",
 * rebinds the list and reports the tap. Taps reach the caller through setOnclick with the bound
 * position.
 */
package com.cn.tordeto.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.api.bean.response.TradeResponse;

import java.util.List;

public class MyrvAdapter extends RecyclerView.Adapter<MyrvAdapter.ViewHolder> {
    private List<TradeResponse.DataBean> list;
    private Context mContext;
    private setOnclick listener;

    public interface setOnclick {
        void oncl(int position);
    }
    private int type;
    public MyrvAdapter(Context context, List<TradeResponse.DataBean> list, setOnclick setOnclick,int type) {
        this.list = list;
        this.mContext = context;
        this.listener = setOnclick;
        this.type=type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (this.type==1){
            holder.mText.setText(list.get(position).getValue());
            //点击事件
            holder.mText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.oncl(position);
                }
            });
        }else {
            if (list.get(position).getApply_status().equals("0")){
                // The grey background and the null listener are set on purpose, because a recycled
                // holder may still carry the previous item's background and click handler.
                holder.mText.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.video_gray)));
                holder.mText.setText(list.get(position).getJobs_name());
                holder.mText.setOnClickListener(null);
            }else {
                // Restores the background the cell had when its holder was created.
                holder.mText.setBackgroundDrawable(holder.mBackground);
                holder.mText.setText(list.get(position).getJobs_name());
                //点击事件
                holder.mText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The status changes before notifyDataSetChanged, so the rebind greys this
                        // cell out and removes its listener, which lets each item be picked only
                        // once. The callback runs last.
                        list.get(position).setApply_status("0");
                        notifyDataSetChanged();
                        listener.oncl(position);
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mText;
        Drawable mBackground;

        ViewHolder(View itemView) {
            super(itemView);
            mText = (TextView) itemView.findViewById(R.id.test11);
            // Saved once at creation so that a later bind can undo a grey background.
            mBackground = mText.getBackground();
        }
    }

}
