/*
 * Shows a screen titled "推送明细" whose RecyclerView lists strings through PushObviouslyAdapter in a
 * vertical LinearLayoutManager. The list starts empty, and the back button finishes the screen.
 */
package com.cn.tordeto.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cn.tordeto.R;
import com.cn.tordeto.adapter.PushObviouslyAdapter;
import com.cn.tordeto.databinding.ActivityPushObviouslyBinding;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送明细
 */
@EnableDragToClose
public class PushObviouslyActivity extends BaseActivity<ActivityPushObviouslyBinding> {

    private PushObviouslyAdapter mAdapter;
    private List<String> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the activity with Snake, whose @EnableDragToClose annotation marks this class.
        Snake.host(this);
        initBinding(R.layout.activity_push_obviously);
        initView();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("推送明细");

        binding.titleBar.back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.recycler.setLayoutManager(manager);
        // The adapter is given dataList itself, so it shows whatever that list holds.
        mAdapter = new PushObviouslyAdapter(R.layout.item_push_obviously,dataList);
        binding.recycler.setAdapter(mAdapter);
    }
}
