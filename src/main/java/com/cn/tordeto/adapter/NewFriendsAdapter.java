/*
 * Lists incoming friend requests with a photo and the applicant's name. The apply_state string
 * picks the row's controls: "0" shows the refuse and add buttons, "1" shows the added text and "2"
 * shows the refused text. A button tap posts a Message to the supplied Handler carrying the
 * applicant username, with what = 1 for refuse and what = 2 for add.
 */
package com.cn.tordeto.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.api.bean.response.FriendsApplyRespone;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class NewFriendsAdapter extends BaseAdapter{
	private Context mContext;
	private List<FriendsApplyRespone.DataBean> listData;
	private Handler mHandler;

	public  NewFriendsAdapter(Context mContext, List<FriendsApplyRespone.DataBean> listData, Handler mHandler){
		this.mContext = mContext;
		this.listData = listData;
		this.mHandler = mHandler;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Views are found once per inflated row and cached in the tag, so recycled rows reuse
		// them.
		if (convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.new_friends_item,parent,false);
			holder = new ViewHolder();
			holder.mobile_img = (SimpleDraweeView)convertView.findViewById(R.id.mobile_img);
			holder.new_friends_name = (TextView)convertView.findViewById(R.id.new_friends_name);
			holder.layout_text = (RelativeLayout)convertView.findViewById(R.id.layout_text);
			holder.layout_btn = (RelativeLayout)convertView.findViewById(R.id.layout_btn);
			holder.refuseText = (TextView)convertView.findViewById(R.id.refuseText);
			holder.addText = (TextView)convertView.findViewById(R.id.addText);
			holder.refuseBtn = (Button)convertView.findViewById(R.id.refuseBtn);
			holder.addBtn = (Button)convertView.findViewById(R.id.addBtn);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}
		holder.mobile_img.setImageURI(listData.get(position).getPhoto_img());
		holder.new_friends_name.setText(listData.get(position).getApply_fullname());
		// A state other than "0", "1" or "2" changes no visibility, so a recycled row keeps the
		// layout of the request it showed before.
		if (listData.get(position).getApply_state().equals("0")){
			holder.layout_btn.setVisibility(View.VISIBLE);
			holder.layout_text.setVisibility(View.GONE);

		}else if (listData.get(position).getApply_state().equals("1")){
			holder.layout_btn.setVisibility(View.GONE);
			holder.layout_text.setVisibility(View.VISIBLE);
			holder.addText.setVisibility(View.VISIBLE);
			holder.refuseText.setVisibility(View.GONE);

		}else if (listData.get(position).getApply_state().equals("2")){
			holder.layout_btn.setVisibility(View.GONE);
			holder.layout_text.setVisibility(View.VISIBLE);
			holder.refuseText.setVisibility(View.VISIBLE);
			holder.addText.setVisibility(View.GONE);

		}
			//获取到username,send到handler中
			final String username = listData.get(position).getApply_username();
			// what = 1 is the refuse message, and the Handler's owner must tell it apart from what
			// = 2 below.
			holder.refuseBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Message message = new Message();
					message.what = 1;
					message.obj = username;
					mHandler.sendMessage(message);
				}
		    });

		holder.addBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message message = new Message();
				message.what = 2;
				message.obj = username;
				mHandler.sendMessage(message);
			}
		});
		return convertView;
	}
	/**
	 * Plain field holder filled in getView. The two RelativeLayouts switch between the button pair
	 * and the result texts.
	 */
	private class ViewHolder{
		SimpleDraweeView mobile_img;
		TextView new_friends_name,refuseText,addText;
		RelativeLayout layout_btn,layout_text;
		Button refuseBtn,addBtn;

	}
}
