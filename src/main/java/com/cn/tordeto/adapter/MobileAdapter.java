/*
 * Lists contacts by name, each with an invite button. A tap sends the row's phone number to the
 * supplied Handler as a Message with what = 2, and the Handler's owner handles it.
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
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.api.bean.response.MobileRespone;

import java.util.List;

public class MobileAdapter extends BaseAdapter{
	private  Context mContext;
	private List<MobileRespone> listData ;
	private Handler mHandler;
	public  MobileAdapter(Context mContext, List<MobileRespone>listData, Handler mHandler){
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
		// Rows are inflated against the parent without attaching to it, and their view lookups are
		// cached in the tag so recycled rows skip findViewById.
		ViewHolder holder = null;
		if (convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.add_mobile_mail,parent,false);
			holder = new ViewHolder();
			holder.mobile_name = (TextView)convertView.findViewById(R.id.mobile_name);
			holder.invitationBtn = (Button)convertView.findViewById(R.id.invitationBtn);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}
		String name = listData.get(position).getName();
		final String phone = listData.get(position).getPhone();
		holder.mobile_name.setText(name);
		// The listener is replaced on every bind. This way a recycled button sends the phone
		// number of the row it now shows, which is captured in the final local above.
		holder.invitationBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message message = new Message();
				message.what = 2;
				message.obj = phone;
				mHandler.sendMessage(message);
			}
		});
		return convertView;
	}
	private class ViewHolder{
		TextView mobile_name;
		Button invitationBtn;
	}
}
