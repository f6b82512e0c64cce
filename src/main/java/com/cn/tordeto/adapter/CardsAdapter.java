/*
 * Fills one profile card per FindResponse.DataBean: photo, an audit badge, the name with a sex
 * icon, a line with address, age and height, the specialty, and a four-column grid of the person's
 * intended jobs. The grid is drawn by HomeItemAdapter, which also receives the stored Activity.
 * Row views are recycled, and a ViewHolder kept in the view's tag holds their children.
 */
package com.cn.tordeto.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.api.bean.response.FindResponse;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CardsAdapter extends BaseAdapter {
    private List<FindResponse.DataBean> listData;
    private Context mContext;
    private Activity activity;

    /**
     * Keeps the caller's list itself, so getCount and getView always read its current contents.
     */
    public CardsAdapter(Context mContext,List<FindResponse.DataBean> listData, Activity activity) {
        this.mContext=mContext;
        this.listData = listData;
        this.activity=activity;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list changes order or size.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and looks up children only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.drag_card_item, parent,false);

            holder = new ViewHolder();
            holder.image=convertView.findViewById(R.id.image);
            holder.imgAu=convertView.findViewById(R.id.img_au);
            holder.item_name=convertView.findViewById(R.id.item_name);
            holder.title=convertView.findViewById(R.id.title);
            holder.im_item=convertView.findViewById(R.id.im_item);
            holder.data=convertView.findViewById(R.id.drag_recycle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.image.setImageURI(listData.get(position).getPhoto_img());
        // Visibility is set on both branches because a recycled row keeps whatever the previous
        // card left.
        if (listData.get(position).getAudit().equals("1")) {
            holder.imgAu.setVisibility(View.VISIBLE);
        }else{
            holder.imgAu.setVisibility(View.GONE);
        }
        holder.item_name.setText(listData.get(position).getFullname());
        // Sex "0" clears the icon. "1" and "2" put the man or woman icon at the end of the name,
        // with 5 px padding.
        if (listData.get(position).getSex().equals("0")){
            holder.item_name.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        } else if (listData.get(position).getSex().equals("1")) {
            Drawable nan = mContext.getResources().getDrawable(R.mipmap.man);
            holder.item_name.setCompoundDrawablesWithIntrinsicBounds(null,null,nan,null);
            holder.item_name.setCompoundDrawablePadding(5);
        }else if (listData.get(position).getSex().equals("2")) {
            Drawable nv = mContext.getResources().getDrawable(R.mipmap.wo);
            holder.item_name.setCompoundDrawablesWithIntrinsicBounds(null,null,nv,null);
            holder.item_name.setCompoundDrawablePadding(5);
        }
        // For example, address A, age 25 and height 170 give "A 25岁 170cm".
        holder.title.setText(listData.get(position).getAddess()+" "+listData.get(position).getAge()+"岁 "+listData.get(position).getHeight()+"cm");
        holder.im_item.setText(listData.get(position).getSpecialty());
        // Each bind creates a new four-column layout manager and adapter for this card's intended
        // jobs.
        holder.data.setLayoutManager(new GridLayoutManager(mContext,4));
        holder.data.setAdapter(new HomeItemAdapter(listData.get(position).getIntention_jobs(),activity));
        return convertView;
    }

    private class ViewHolder {
        SimpleDraweeView image;
        ImageView imgAu;
        TextView item_name;
        TextView title;
        TextView im_item;
        RecyclerView data;
    }
}
