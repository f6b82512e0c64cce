/*
 * Backs a ListView of cities grouped by sort letter. A letter header shows only on the first row
 * of each group, and a tap on a city name goes to the setonclick callback. getView takes the row's
 * section from the first character of its sort letters, then scans for the first row with that
 * section, and shows the header if it is this row. Rows reuse a ViewHolder kept in the view's tag.
 * The list must already be ordered by letter for each header to appear once per group.
 */
package com.cn.tordeto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.weight.CitySortModel;

import java.util.List;

/**
 * 城市选择列表适配器
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Replaced as a whole by updateListView, and every position lookup reads straight from it.
     */
    private List<CitySortModel> list = null;
    private Context mContext;

    public SortAdapter(Context mContext, List<CitySortModel> list,setonclick setonclick ) {
        this.mContext = mContext;
        this.list = list;
        this.setonclick=setonclick;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<CitySortModel> list) {
        // The new list is held by reference, and notifyDataSetChanged makes the ListView call
        // getCount and getView again.
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        final ViewHolder viewHolder;
        final CitySortModel mContent = list.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            // With a null parent, the root view of item_select_city gets no layout params from the
            // list.
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.item_select_city, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_city_name);
            // Storing the holder in the tag lets a recycled view skip findViewById on later binds.
            view.setTag(viewHolder);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.tv_catagory);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if(position == getPositionForSection(section)){
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        }else{
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(this.list.get(position).getName());
        // Each bind sets a new listener in place of the one from the view's previous position, so
        // a tap reports the current row's name.
        viewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setonclick.cityChose(list.get(position).getName());
            }
        });

        return view;

    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;

    }

    /**
     * Implemented by the host to receive the name of the tapped city.
     */
    public interface setonclick{
        void cityChose(String city);
    }

    setonclick setonclick;

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the first character's code unchanged, used as the section number.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans linearly from the top, upper-casing each first character before comparing, and
        // returns -1 when no row matches, so each header check can take one pass over the list.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        // Supplies no section objects to the indexer.
        return null;
    }
}
