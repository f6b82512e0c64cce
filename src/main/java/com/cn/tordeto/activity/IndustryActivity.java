/*
 * Shows a vertical list of industry entries loaded from the server and returns the entry the user
 * taps to the calling screen. onCreate binds the layout and calls initView, which starts the
 * request only when the "type" extra is "1". The response callback fills strs and attaches a new
 * MyrvAdapter. The adapter's click callback oncl reads strs by position, puts that entry's id and
 * value into a result intent and finishes.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cn.tordeto.R;
import com.cn.tordeto.adapter.MyrvAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.TradeResponse;
import com.cn.tordeto.databinding.ActivityIndustryBinding;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose
public class IndustryActivity extends BaseActivity<ActivityIndustryBinding> implements MyrvAdapter.setOnclick {
    private Context context;
    /**
     * Holds the rows from the server; oncl indexes into it with the adapter position, so the
     * adapter must be built over this same list.
     */
    private List<TradeResponse.DataBean> strs = new ArrayList<>();
    /**
     * Passed to MyrvAdapter as its mode; 1 is the only value this class sets.
     */
    private int type = 1;

    @Override
    void initTile() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_industry);
        context = this;
        initView();
    }

    private void initData() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().gettrade(HeaderUtil.getHeaders()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // Status 1 means success: the rows are appended and a fresh adapter is attached,
                // since none exists before the data arrives. Any other status shows the server
                // message and leaves the list empty.
                TradeResponse tradeResponse = (TradeResponse) baseResponse;
                if (tradeResponse.getStatus() == 1) {
                    strs.addAll(tradeResponse.getData());
                    setAdapter();
                } else
                    showTip(tradeResponse.getMsg());
                return null;
            }
        });
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.industryRv.setLayoutManager(layoutManager);
        if (getIntent().getStringExtra("type").equals("1")) {
            binding.titleBar.title.setText("所属行业");
            type = 1;
            initData();
        }
    }

    private void setAdapter() {
        binding.industryRv.setAdapter(new MyrvAdapter(context, strs, IndustryActivity.this, type));
    }

    @Override
    public void oncl(int position) {
        if (getIntent().getStringExtra("type").equals("1")) {
            Intent intent = new Intent();
            // The id is turned into a string by concatenation, e.g. 7 becomes "7"; the caller
            // receives it with result code 1101 together with the "vale" value.
            intent.putExtra("id", strs.get(position).getId() + "");
            intent.putExtra("vale", strs.get(position).getValue());
            setResult(1101, intent);
            finish();
        }
    }
}
