/*
 * Shows a vertical list of membership benefit lines. newInstance stores a vipType string in the
 * arguments bundle, and onCreate reads it back into a field. onCreateView then inflates the layout
 * through the base class binding helper, and initView attaches a linear RecyclerView adapter fed
 * from the commonMemberDatas array.
 */
package com.cn.tordeto.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.tordeto.R;
import com.cn.tordeto.adapter.InterestDetailAdapter;
import com.cn.tordeto.databinding.FragmentInterestDetailBinding;

import java.util.Arrays;

/**
 * 权益详细
 */
public class InterestDetailFragment extends BaseFragment<FragmentInterestDetailBinding> {

    private InterestDetailAdapter mAdapter;
    private String vipType;

    /**
     * Each entry is one display line that already carries its own number prefix, so the adapter
     * shows the entries in array order without adding numbering.
     */
    private String[] commonMemberDatas = new String[]{"1、个人认证用户8次免费兼职任务发布，企业认证用户15次免费兼职任务发布(次数使用完之后按200职豆/次收费)",
            "2、兼职任务高频率曝光，曝光率日均1W+", "3、任务高速审核，工作时间(9:30~18:30)内通知审核结果",
            "4、专业客服引导，5分钟教你轻松玩转兼职啦"};
    private String[] monthMemberDatas = new String[]{"1、30次免费发布职位机会，月会员生效期间有效，过期作废",
            "2、会员充值职豆，将赠送10%职豆，月会员生效期间有效，过期作废", "3、职豆商城全场道具9.5折",
            "4、充值即送道具"};
    private String[] quarterMemberDatas = new String[]{"1、个人认证用户8次免费兼职任务发布，企业认证用户15次免费兼职任务发布(次数使用完之后按200职豆/次收费)",
            "2、兼职任务高频率曝光，曝光率日均1W+", "3、任务高速审核，工作时间(9:30~18:30)内通知审核结果",
            "4、专业客服引导，5分钟教你轻松玩转兼职啦"};
    private String[] yearMemberDatas = new String[]{"1、个人认证用户8次免费兼职任务发布，企业认证用户15次免费兼职任务发布(次数使用完之后按200职豆/次收费)",
            "2、兼职任务高频率曝光，曝光率日均1W+", "3、任务高速审核，工作时间(9:30~18:30)内通知审核结果",
            "4、专业客服引导，5分钟教你轻松玩转兼职啦"};


    /**
     * Passing vipType through a Bundle instead of a constructor argument lets the framework
     * recreate the fragment with the same value after a restore.
     */
    public static InterestDetailFragment newInstance(String vipType) {
        InterestDetailFragment fragment = new InterestDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("vipType", vipType);
        fragment.setArguments(bundle);
        return fragment;
    }


    public InterestDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment is built with the no-arg constructor directly,
        // and vipType then stays null.
        if (getArguments() != null) {
            vipType = getArguments().getString("vipType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initBinding must run first because binding.getRoot and initView both dereference
        // binding.
        initBinding(R.layout.fragment_interest_detail, container);
        mView = binding.getRoot();
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recycler.setLayoutManager(layoutManager);
        // Arrays.asList wraps the array in a fixed-size List backed by it, and each entry becomes
        // one item_interest_detail row.
        mAdapter = new InterestDetailAdapter(R.layout.item_interest_detail, Arrays.asList(commonMemberDatas));
        binding.recycler.setAdapter(mAdapter);
        
    }

    @Override
    public void initBindingVar() {

    }
}
