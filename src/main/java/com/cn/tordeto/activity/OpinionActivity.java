/*
 * Collects user feedback: four fixed categories shown as selectable tiles in a one-row grid, a
 * content box and a phone box. Tapping a tile marks it as the only chosen one, stores its id in
 * the activity's id field and rebinds the grid so the highlight moves. Submitting checks that a
 * category is chosen and the content is not blank. It then calls the feed API with the headers,
 * the stored token and session_id, the category id, the phone and the content. A status of 1 shows
 * the server message and closes the screen; any other status shows the message and keeps the form.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.response.GevalResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.databinding.ActivityOpinionBinding;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

@EnableDragToClose
public class OpinionActivity extends BaseActivity<ActivityOpinionBinding> {

    private Context context;
    /**
     * Chosen category id as a string. It stays null until a tile is tapped, and httpOp refuses to
     * submit in that state.
     */
    private String id;

    /**
     * The adapter gets this same list object, so the chosen flags set in its click handler are the
     * ones later binds read.
     */
    private List<GevalResponse.DataBean> moreList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_opinion);
        // With ADJUST_PAN the window shifts up when the keyboard opens instead of resizing,
        // keeping the focused input visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        context = this;
        initView();
    }


    private void initView() {

        // The ids 1 to 4 set here are the values sent as the category when the form is submitted.
        GevalResponse.DataBean dataBean = new GevalResponse.DataBean();
        dataBean.setId(1);
        dataBean.setValue("内容建议");
        GevalResponse.DataBean dataBean1 = new GevalResponse.DataBean();
        dataBean1.setId(2);
        dataBean1.setValue("产品建议");
        GevalResponse.DataBean dataBean2 = new GevalResponse.DataBean();
        dataBean2.setId(3);
        dataBean2.setValue("技术问题");
        GevalResponse.DataBean dataBean3 = new GevalResponse.DataBean();
        dataBean3.setId(4);
        dataBean3.setValue("其它");
        moreList.add(dataBean);
        moreList.add(dataBean1);
        moreList.add(dataBean2);
        moreList.add(dataBean3);
        // The span count of 4 equals the number of categories, so all tiles fit in one row.
        binding.opinionRecycle.setLayoutManager(new GridLayoutManager(context, 4));
        binding.opinionRecycle.setAdapter(new MyAdapter(moreList));
        binding.opCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                httpOp();
            }
        });
    }

    /**
     * 提交
     */
    private void httpOp() {
        // TextUtils.isEmpty is true for null, so submitting before any tile is tapped stops here
        // with a prompt.
        if (TextUtils.isEmpty(id)) {
            showTip("请选择类型");
            return;
        }
        // The content is trimmed before the check, so whitespace alone is rejected. The phone
        // field is not checked and may be sent empty.
        if (TextUtils.isEmpty(binding.opinionContent.getText().toString().trim())) {
            showTip("请输入反馈意见");
            return;
        }
        // Token and session_id come from SharedPreferenceUtil. The callback casts the generic
        // response to TestBeanResponse before reading its status and message.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().feed(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""), id,
                binding.opPhone.getText().toString().trim(),
                binding.opinionContent.getText().toString().trim()), baseResponse -> {
            TestBeanResponse response = (TestBeanResponse) baseResponse;
            // Status 1 is treated as success and closes the screen. Any other status keeps the
            // typed feedback so it can be sent again.
            if (response.getStatus() == 1) {
                showTip(response.getMsg());
                finish();
            } else {
                showTip(response.getMsg());
            }
            return null;
        });
    }

    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<GevalResponse.DataBean> moreList;

        public MyAdapter(List<GevalResponse.DataBean> allList) {
            moreList = allList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_layout, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated tile.
            RecyclerView.ViewHolder vh = new RecyclerView.ViewHolder(view) {
            };

            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            TextView name = holder.itemView.findViewById(R.id.name);
            name.setText(moreList.get(position).getValue());
            // The chosen flag alone decides the tile's background and text colour, so every rebind
            // redraws the current selection.
            if (moreList.get(position).isChose()) {
                name.setBackgroundResource(R.drawable.shape_yell);
                name.setTextColor(context.getResources().getColor(R.color.color_home_chose));
            } else {
                name.setBackgroundResource(R.drawable.text_back_op);
                name.setTextColor(context.getResources().getColor(R.color.color_home_no));
            }
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is fixed when the row is bound. That stays correct because the list
                    // never changes order and every tap rebinds all rows.
                    id = "" + moreList.get(position).getId();
                    // Clears every other flag so only one category is chosen. Example: tapping the
                    // third tile sets id to "3" and then rebinds all four tiles.
                    for (int i = 0; i < moreList.size(); i++) {
                        if (i == position) {
                            moreList.get(position).setChose(true);
                        } else {
                            moreList.get(i).setChose(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });

            // Each tile is one twelfth of the display height; on a 1920 px tall screen that is 160
            // px.
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getHeight() / 12));
        }

        @Override
        public int getItemCount() {
            return moreList.size();
        }
    }

    @Override
    void initTile() {
        // Sets the title bar text; the back arrow only finishes this activity.
        binding.titleBar.title.setText("意见反馈");
        //返回事件
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
