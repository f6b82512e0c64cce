/*
 * Shows a membership page with four tier labels and a list of the chosen tier's benefits. Each
 * tier's benefits are a fixed string array. initView first fills the list with the common tier.
 * Each label's click then swaps the adapter's data for its own array and redraws the compound
 * drawables of all four labels. Before the views are set up, ImmersionBar colours the status bar
 * to match the page header.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cn.tordeto.R;
import com.cn.tordeto.adapter.InterestDetailAdapter;
import com.cn.tordeto.adapter.InterestDetailFragmentAdapter;
import com.cn.tordeto.databinding.ActivityInterestDetailBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.Arrays;
import java.util.List;

@EnableDragToClose
public class InterestDetailActivity extends BaseActivity<ActivityInterestDetailBinding> {
    private Context mContext;
    /**
     * One adapter serves every tier; clicks replace its data instead of creating a new adapter.
     */
    private InterestDetailAdapter mAdapter;
    private InterestDetailFragmentAdapter mInterestDetailFragmentAdapter;
    private List<Fragment> mFragmentList;
    /**
     * Benefit texts for the common tier. Each entry already begins with its number, e.g. "1、", so
     * the array order is the display order.
     */
    private String[] commonMemberDatas = {"1、个人认证用户8次免费兼职任务发布，企业认证用户15次免费兼职任务发布(次数使用完之后按200职豆/次收费)", "2、兼职任务高频率曝光，曝光率日均1W+", "3、任务高速审核，工作时间(9:30~18:30)内通知审核结果", "4、专业客服引导，5分钟教你轻松玩转兼职啦"};
    /**
     * Benefit texts for the month tier, shown when motthMemberTv is clicked.
     */
    private String[] monthMemberDatas = {"1、30次免费发布职位机会，月会员生效期间有效，过期作废", "2、会员充值职豆，将赠送10%职豆，月会员生效期间有效，过期作废", "3、职豆商城全场道具9.5折", "4、充值即送道具"};
    /**
     * Benefit texts for the quarter tier, shown when quarterMemberTv is clicked.
     */
    private String[] quarterMemberDatas = {"1、个人认证用户8次免费兼职任务发布，企业认证用户15次免费兼职任务发布(次数使用完之后按200职豆/次收费)", "2、兼职任务高频率曝光，曝光率日均1W+", "3、任务高速审核，工作时间(9:30~18:30)内通知审核结果", "4、专业客服引导，5分钟教你轻松玩转兼职啦"};
    /**
     * Benefit texts for the year tier, shown when yearMemberTv is clicked.
     */
    private String[] yearMemberDatas = {"1、个人认证用户8次免费兼职任务发布，企业认证用户15次免费兼职任务发布(次数使用完之后按200职豆/次收费)", "2、兼职任务高频率曝光，曝光率日均1W+", "3、任务高速审核，工作时间(9:30~18:30)内通知审核结果", "4、专业客服引导，5分钟教你轻松玩转兼职啦"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_interest_detail);
        mContext = this;
        // fitsSystemWindows(true) keeps the layout from drawing under the status bar, whose colour
        // is set from color_vip_head.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_vip_head)
                .init();

        initView();
    }

    @Override
    void initTile() {
        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.recycler.setLayoutManager(layoutManager);
        // The page opens on the common tier. No indicator is set in code until a click, so the
        // layout must give commonMemberTv its starting look for the labels to agree with the list.
        mAdapter = new InterestDetailAdapter(R.layout.item_interest_detail, Arrays.asList(commonMemberDatas));
        binding.recycler.setAdapter(mAdapter);
        // Each tier click lists that tier's benefits and moves the bottom sanjiaoxing indicator to
        // it. All four views are reset each time, so exactly one shows the indicator.
        binding.commonMemberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setNewData replaces the whole list with a fixed-size view over the array, so the
                // adapter shows exactly the four strings of that tier.
                mAdapter.setNewData(Arrays.asList(commonMemberDatas));
                // The arguments are the left, top, right and bottom drawable ids, where 0 means
                // none: every label keeps its tier icon on top, and only the selected one gets
                // sanjiaoxing at the bottom.
                binding.commonMemberTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.pu,0,R.mipmap.sanjiaoxing);
                binding.motthMemberTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.yue,0,0);
                binding.quarterMemberTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ji,0,0);
                binding.yearMemberTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.nian,0,0);

            }
        });
        binding.motthMemberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the common label, with the month list and the indicator on
                // motthMemberTv.
                mAdapter.setNewData(Arrays.asList(monthMemberDatas));
                binding.commonMemberTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.pu,0,0);
                binding.motthMemberTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.yue,0,R.mipmap.sanjiaoxing);
                binding.quarterMemberTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ji,0,0);
                binding.yearMemberTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.nian,0,0);

            }
        });
        binding.quarterMemberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps, with the quarter list and the indicator on quarterMemberTv.
                mAdapter.setNewData(Arrays.asList(quarterMemberDatas));
                binding.commonMemberTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.pu,0,0);
                binding.motthMemberTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.yue,0,0);
                binding.quarterMemberTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ji,0,R.mipmap.sanjiaoxing);
                binding.yearMemberTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.nian,0,0);
            }
        });
        binding.yearMemberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps, with the year list and the indicator on yearMemberTv.
                mAdapter.setNewData(Arrays.asList(yearMemberDatas));
                binding.commonMemberTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.pu,0,0);
                binding.motthMemberTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.yue,0,0);
                binding.quarterMemberTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ji,0,0);
                binding.yearMemberTv.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.nian,0,R.mipmap.sanjiaoxing);

            }
        });

    }
}
