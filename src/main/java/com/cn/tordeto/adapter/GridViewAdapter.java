/*
 * Builds each sign-in cell in code, as a vertical LinearLayout with a round points label above a
 * day label, and binds it from the SignTask at that position. The task list belongs to the caller
 * and is read live by getCount and getView. A ViewHolder stored as the view tag lets a recycled
 * cell skip the building step and go straight to binding.
 */
package com.cn.tordeto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.tordeto.activity.MyJobBeansActivity;

import java.util.List;

/**
 * The sign-in days of "我的职豆": one cell a day with its points and its day (today marked), signed
 * days greyed.
 */
public class GridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyJobBeansActivity.SignTask> list;

    public GridViewAdapter(Context mContext, List<MyJobBeansActivity.SignTask> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id does not follow its task if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no cell can be reused; otherwise the holder comes from the tag
        // set below.
        if (convertView == null) {
            LinearLayout cell = new LinearLayout(mContext);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            int pad = dp(6);
            cell.setPadding(0, pad, 0, pad);
            holder = new ViewHolder();
            holder.points = new TextView(mContext);
            holder.points.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.points.setGravity(Gravity.CENTER);
            holder.day = new TextView(mContext);
            holder.day.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            holder.day.setGravity(Gravity.CENTER);
            // A 36dp square keeps the oval background a circle.
            cell.addView(holder.points, new LinearLayout.LayoutParams(dp(36), dp(36)));
            cell.addView(holder.day);
            cell.setTag(holder);
            convertView = cell;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyJobBeansActivity.SignTask task = list.get(position);
        // Only is_sign equal to 1 counts as signed; any other value gets the unsigned colours.
        boolean signed = task.getIs_sign() == 1;
        holder.points.setText("+" + task.getPoints());
        // A new drawable is made on each bind because colours differ per cell and a recycled cell
        // must lose its old one.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(signed ? Color.rgb(0xCC, 0xCC, 0xCC) : Color.rgb(0xFF, 0xC1, 0x07));
        holder.points.setBackground(circle);
        holder.points.setTextColor(signed ? Color.WHITE : Color.rgb(0x5D, 0x40, 0x00));
        // Every text and colour is set on each bind, so a recycled cell keeps nothing from its
        // previous day; for example, day 3 that is not today reads 第3天.
        holder.day.setText(task.getIs_day() == 1 ? "今天" : "第" + task.getDay() + "天");
        holder.day.setTextColor(task.getIs_day() == 1 ? Color.rgb(0xFF, 0x6A, 0x00) : Color.GRAY);
        return convertView;
    }

    /**
     * Converts dp to pixels with the screen density and truncates: at density 2.0, dp(6) gives 12
     * and dp(36) gives 72.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    private static class ViewHolder {
        TextView points;
        TextView day;
    }
}
