/*
 * Shows a fixed in-memory list of four item names in a vertical RecyclerView under a title bar
 * whose back button closes the screen. onCreate hosts the drag-to-close behaviour, binds the
 * layout and then builds the list; nothing is fetched or stored.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cn.tordeto.R;
import com.cn.tordeto.adapter.PropMallAdapter;
import com.cn.tordeto.databinding.ActivityPropMallBinding;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

/**
 * 道具商城
 */
@EnableDragToClose
public class PropMallActivity extends BaseActivity<ActivityPropMallBinding> {

    private Context mContext;
    private List<String> dataList;
    private PropMallAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        // Must run before initView, which reads binding to reach the RecyclerView.
        initBinding(R.layout.activity_prop_mall);
        mContext = this;
        initView();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("道具商城");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.recycler.setLayoutManager(manager);
        // Rebuilt on each onCreate; the order of the adds is the order the rows appear.
        dataList = new ArrayList<String>();
        dataList.add("职位刷新卡");
        dataList.add("首页推荐卡");
        dataList.add("社群炸弹");
        dataList.add("招聘直通车");

        // The adapter receives this list together with the row layout used for every entry.
        mAdapter = new PropMallAdapter(R.layout.item_prop_mall, dataList);
        binding.recycler.setAdapter(mAdapter);
    }
}
