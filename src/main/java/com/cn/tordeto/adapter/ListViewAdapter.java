/*
 * Backs a list of editable task steps: each row shows a numbered step title, two text fields and
 * up to three image slots, all bound to one TaskStepBean from moreList. Typing writes straight
 * back into the bean through per-row TextWatchers, so the list itself holds the edited state.
 * Image-slot taps go to the SaveEditListener with the row and slot index. Row deletion and image
 * removal change moreList or the bean and then call notifyDataSetChanged, which rebinds every row.
 * Each bean carries parallel img and imgPath lists of three entries, where an empty string marks a
 * free slot.
 */
package com.cn.tordeto.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.activity.SaveEditListener;
import com.cn.tordeto.api.bean.response.TaskPartResponse;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ListViewAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The constructor stores the caller's list itself, so deletions made here are seen by the
     * caller, and outside changes need notifyDataSetChanged before they show.
     */
    private ArrayList<TaskPartResponse.DataBean.TaskStepBean> moreList;
    private SaveEditListener saveUrl;
    public ListViewAdapter(ArrayList<TaskPartResponse.DataBean.TaskStepBean> moreList, Context mContext, SaveEditListener saveUrl) {
        this.moreList = moreList;
        this.mContext = mContext;
        this.saveUrl = saveUrl;
    }
    @Override
    public int getCount() {
        return moreList.size();
    }
    @Override
    public Object getItem(int i) {
        return moreList.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
    // A recycled convertView keeps the listeners, watchers and visibility states that the previous
    // row left on it, so every view below is reassigned on each call.
    ViewHolder holder;
    if (convertView == null) {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.task_add_layout, null);
        holder = new ViewHolder(convertView);
        convertView.setTag(holder);
    } else {
        holder = (ViewHolder) convertView.getTag();
    }
    //item响应键盘消失；
    convertView.setFocusable(true);
    convertView.setFocusableInTouchMode(true);
    // 重新给控件赋值
    final TaskPartResponse.DataBean.TaskStepBean itemObj = moreList.get(position);
    /*条目的标题*/
    holder.title.setText("第" + (position + 1) + "步");
    // The watcher attached during an earlier bind is kept in the EditText's tag. It must be
    // removed before the setText below, or that setText would fire the old watcher and overwrite
    // the title of the row this view showed before.
    if (holder.editText.getTag() instanceof TextWatcher) {
        holder.editText.removeTextChangedListener((TextWatcher) holder.editText.getTag());
    }
    if (holder.editTextCount.getTag() instanceof TextWatcher) {
        holder.editTextCount.removeTextChangedListener((TextWatcher) holder.editTextCount.getTag());
    }

    // The text is set while no watcher is attached, so filling the fields does not write back into
    // the bean.
    holder.editTextCount.setText(itemObj.getUrl());
    holder.editText.setText(itemObj.getTitle());
    // Captures this row's bean. After every edit the whole field text is copied into the title,
    // and an empty field is stored as an empty string.
    TextWatcher titleWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (TextUtils.isEmpty(s)) {
                itemObj.setTitle("");
            } else {
                itemObj.setTitle(s.toString());
            }

        }
    };
    TextWatcher urlWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (TextUtils.isEmpty(s)) {
                itemObj.setUrl("");
            } else {
                itemObj.setUrl(s.toString());

            }

        }
    };
    // Watchers are attached only after setText and are kept in the tag, so the next bind of this
    // recycled view can find and detach them.
    holder.editText.addTextChangedListener(titleWatcher);
    holder.editText.setTag(titleWatcher);

    holder.editTextCount.addTextChangedListener(urlWatcher);
    holder.editTextCount.setTag(urlWatcher);
    //控制图片的显示
    if (itemObj.getImgPath() !=null && itemObj.getImgPath().size()>0) {
        // Indexes 0 to 2 are read directly, so this block expects a three-entry path list. An
        // exception anywhere in the block is logged and ends the block.
        try {
            holder.img1.setImageURI(itemObj.getImgPath().get(0).trim());
            holder.img2.setImageURI(itemObj.getImgPath().get(1).trim());
            holder.img3.setImageURI(itemObj.getImgPath().get(2).trim());
            if (TextUtils.isEmpty(itemObj.getImgPath().get(0).trim())) {
                holder.img1.setVisibility(View.VISIBLE);
                holder.img2.setVisibility(View.INVISIBLE);
                holder.img3.setVisibility(View.INVISIBLE);
                holder.deimg1.setVisibility(View.GONE);
                holder.deimg2.setVisibility(View.GONE);
                holder.deimg3.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(itemObj.getImgPath().get(1).trim())) {
                holder.img1.setVisibility(View.VISIBLE);
                holder.img2.setVisibility(View.VISIBLE);
                holder.img3.setVisibility(View.INVISIBLE);
                holder.deimg1.setVisibility(View.VISIBLE);
                holder.deimg2.setVisibility(View.GONE);
                holder.deimg3.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(itemObj.getImgPath().get(2).trim())) {
                holder.img1.setVisibility(View.VISIBLE);
                holder.img2.setVisibility(View.VISIBLE);
                holder.img3.setVisibility(View.VISIBLE);
                holder.deimg1.setVisibility(View.VISIBLE);
                holder.deimg2.setVisibility(View.VISIBLE);
                holder.deimg3.setVisibility(View.GONE);
            } else {
                holder.img1.setVisibility(View.VISIBLE);
                holder.img2.setVisibility(View.VISIBLE);
                holder.img3.setVisibility(View.VISIBLE);
                holder.deimg1.setVisibility(View.VISIBLE);
                holder.deimg2.setVisibility(View.VISIBLE);
                holder.deimg3.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    } else {
        holder.img1.setVisibility(View.VISIBLE);
        holder.img2.setVisibility(View.INVISIBLE);
        holder.img3.setVisibility(View.INVISIBLE);
        holder.deimg1.setVisibility(View.GONE);
        holder.deimg2.setVisibility(View.GONE);
        holder.deimg3.setVisibility(View.GONE);
    }

    // Each slot reports its fixed index together with the position captured for this bind.
    // notifyDataSetChanged refreshes that position when it rebinds the rows.
    holder.img1.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            saveUrl.SaveUrl(position, 0);
        }
    });
    holder.img2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            saveUrl.SaveUrl(position, 1);
        }
    });
    holder.img3.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            saveUrl.SaveUrl(position, 2);
        }
    });
    /*第一步不可删除*/
    if (position == 0) {
        holder.delete.setVisibility(View.GONE);
    } else {
        holder.delete.setVisibility(View.VISIBLE);
    }
    // Removes the step at the position captured when the row was bound. The rebind then renumbers
    // the titles, so after deleting the second of three steps the old third step is titled as step
    // 2.
    holder.delete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            moreList.remove(position);
            notifyDataSetChanged();
        }
    });
    /*将第一张图片删除后， 1.第二张提前到第一张位置 2.第三张提前到第二张位置，并且清空第三张*/
    holder.deimg1.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            itemObj.getImg().remove(0);
            itemObj.getImgPath().remove(0);
            List<String> listI = new ArrayList<>();
            listI.add(itemObj.getImg().get(0));
            listI.add(itemObj.getImg().get(1));
            listI.add("");
            itemObj.setImg(listI);
            List<String> listIs = new ArrayList<>();
            listIs.add(itemObj.getImgPath().get(0));
            listIs.add(itemObj.getImgPath().get(1));
            listIs.add("");
            itemObj.setImgPath(listIs);
            notifyDataSetChanged();
        }
    });
    /*将第二张图片删除后， 1.第三张提前到第二张位置，并且清空第三张*/
    holder.deimg2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            itemObj.getImg().remove(1);
            itemObj.getImgPath().remove(1);
            List<String> listI = new ArrayList<>();
            listI.add(itemObj.getImg().get(0));
            listI.add(itemObj.getImg().get(1));
            listI.add("");

            itemObj.setImg(listI);
            List<String> listIs = new ArrayList<>();
            listIs.add(itemObj.getImgPath().get(0));
            listIs.add(itemObj.getImgPath().get(1));
            listIs.add("");
            itemObj.setImgPath(listIs);
            notifyDataSetChanged();
        }
    });
    //将第三张图片删除后
    holder.deimg3.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            itemObj.getImg().remove(2);
            itemObj.getImgPath().remove(2);
            List<String> listI = new ArrayList<>();
            listI.add(itemObj.getImg().get(0));
            listI.add(itemObj.getImg().get(1));
            listI.add("");
            itemObj.setImg(listI);
            List<String> listIs = new ArrayList<>();
            listIs.add(itemObj.getImgPath().get(0));
            listIs.add(itemObj.getImgPath().get(1));
            listIs.add("");
            itemObj.setImgPath(listIs);
            notifyDataSetChanged();
        }
    });

    return convertView;
}

  /**
   * Holds the lookups for one inflated task_add_layout, found once in the constructor. As the
   * watchers bind them, editText holds the step title and editTextCount holds the url.
   */
  private class ViewHolder {
    private TextView title, delete;
    private EditText editText, editTextCount;
    private SimpleDraweeView img1, img2, img3;
    private ImageView deimg1, deimg2, deimg3;

    public ViewHolder(View view) {
        title = (TextView) view.findViewById(R.id.task_add_coun);
        delete = (TextView) view.findViewById(R.id.task_delete);
        editText = (EditText) view.findViewById(R.id.edit_context);
        editTextCount = (EditText) view.findViewById(R.id.edit_url);
        img1 = (SimpleDraweeView) view.findViewById(R.id.add_img);
        img2 = (SimpleDraweeView) view.findViewById(R.id.add_img1);
        img3 = (SimpleDraweeView) view.findViewById(R.id.add_img2);
        deimg1 = (ImageView) view.findViewById(R.id.delete_img);
        deimg2 = (ImageView) view.findViewById(R.id.delete_img1);
        deimg3 = (ImageView) view.findViewById(R.id.delete_img2);
    }
  }
}
