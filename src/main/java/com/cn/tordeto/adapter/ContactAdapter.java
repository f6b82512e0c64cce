/*
 * ListView adapter for contacts grouped by a sort letter. A letter header is shown only on the
 * first row of each letter group. Each row reports a long press to deleFriends with the username,
 * and a tap to imFriends with the name, through the callback given to the constructor. The list is
 * expected to be sorted already, so that each letter's rows are contiguous.
 */
package com.cn.tordeto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.weight.CitySortModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends BaseAdapter implements SectionIndexer {
	/**
	 * The empty list is only a default; the constructor and updateListView replace it by
	 * reference.
	 */
	private List<CitySortModel> list = new ArrayList<CitySortModel>();
	private Context mContext;
	private setonclick setonclick;

	public ContactAdapter(Context mContext, List<CitySortModel> list,setonclick click) {
		this.mContext = mContext;
		this.list = list;
		setonclick = click;
	}

	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 * 
	 * @param list
	 */
	public void updateListView(List<CitySortModel> list) {
		// Swaps in the caller's list object and redraws every visible row.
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

	/**
	 * Standard holder pattern: a new row is inflated and its child views looked up once, then
	 * reused through the view tag.
	 */
	public View getView(final int position, View view, ViewGroup arg2) {
		ViewHolder viewHolder = null;
		final CitySortModel mContent = list.get(position);
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(
					R.layout.contact_item, null);
			viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_city_name);
			viewHolder.icon_us = (SimpleDraweeView) view.findViewById(R.id.icon_us);
			viewHolder.deleItem = (LinearLayout) view.findViewById(R.id.new_layout);
			viewHolder.tvLetter = (TextView) view.findViewById(R.id.tv_catagory);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		// 根据position获取分类的首字母的Char ascii值
		int section = getSectionForPosition(position);

		// 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
		if (position == getPositionForSection(section)) {
			viewHolder.tvLetter.setVisibility(View.VISIBLE);
			viewHolder.tvLetter.setText(mContent.getSortLetters());
		} else {
			viewHolder.tvLetter.setVisibility(View.GONE);
		}
		// Listeners are created again on every bind so they capture this call's position; a
		// recycled view never fires for the row it showed before.
		viewHolder.icon_us.setImageURI(list.get(position).getImg());
		viewHolder.tvTitle.setText(list.get(position).getName());
		viewHolder.deleItem.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				setonclick.deleFriends(list.get(position).getUsername());
				return true;
			}
		});
		viewHolder.deleItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setonclick.imFriends(list.get(position).getName());
			}
		});
		return view;

	}

	final static class ViewHolder  {
		LinearLayout deleItem;
		SimpleDraweeView icon_us;
		TextView tvLetter;
		TextView tvTitle;
	}

	/**
	 * Returns the first sort character's code as the section number, for example 'A' gives 65.
	 */
	public int getSectionForPosition(int position) {
		return list.get(position).getSortLetters().charAt(0);
	}

	/**
	 * A linear scan from the top, so each getView call costs O(n). It returns -1 when no row
	 * matches, and -1 never equals a valid position, so no header is shown.
	 */
	public int getPositionForSection(int section) {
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
		// No section label array is provided.
		return null;
	}

	/**
	 * Row gesture callback implemented by the owning screen.
	 */
	public interface setonclick{
		void deleFriends(String name);
		void imFriends(String name);
	}
}
