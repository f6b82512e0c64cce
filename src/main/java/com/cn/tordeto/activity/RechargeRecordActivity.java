/*
 * Shows the recharge record list in a vertical RecyclerView through RechargeRecordAdapter.
 * Snake.host runs before initBinding to turn on drag-to-close. The list holds ten copies of a
 * fixed string and is built locally, with no request made.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cn.tordeto.R;
import com.cn.tordeto.adapter.RechargeRecordAdapter;
import com.cn.tordeto.databinding.ActivityRechargeRecordBinding;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 */
@EnableDragToClose
public class RechargeRecordActivity extends BaseActivity<ActivityRechargeRecordBinding> {
    private Context mContext;
    private List<String> dataList;
    private RechargeRecordAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);//给当前activity设置滑动返回功能
        initBinding(R.layout.activity_recharge_record);
        mContext = this;
        initView();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("充值记录");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds ten identical entries, so the list always has exactly ten rows.
     */
    private void initView(){
        dataList = new ArrayList<>();
        for (int i=0;i<10;i++){
            dataList.add("232");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.recycler.setLayoutManager(layoutManager);
        mAdapter = new RechargeRecordAdapter(R.layout.item_recharge_record,dataList);
        binding.recycler.setAdapter(mAdapter);
    }
}
