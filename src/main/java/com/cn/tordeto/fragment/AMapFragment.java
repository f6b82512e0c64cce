/*
 * Shows a swipeable stack of profile cards fetched from the server and handles the actions on the
 * front card. initData clears both lists and requests the full list into moreList; cardData copies
 * it into listData four entries at a time, with count as the page index, and listData is what the
 * card adapter is given. When the front card leaves it is removed from listData, the next page is
 * appended when the adapter is about to run out, and the whole list is fetched again once it is
 * empty. isFl holds the favorite state shown on the right button for the front card, while the
 * static isFls and id, set when a card is opened, are applied by initPush on the next onResume.
 */
package com.cn.tordeto.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.EventType;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.activity.IndustryPartActivity;
import com.cn.tordeto.activity.ResumeActivity;
import com.cn.tordeto.adapter.CardsAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.FindResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.databinding.FragmentAmapBinding;
import com.cn.tordeto.im.activity.IMChatActivity;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.weight.dragview.DragCardsView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Use the {@link AMapFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AMapFragment extends BaseFragment<FragmentAmapBinding> implements LocationSource,
        AMapLocationListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * moreList holds every record of the last find response; listData holds only the pages copied
     * by cardData, with index 0 as the front card. Both lists hold the same objects, so a favor
     * flag changed in one is seen through the other.
     */
    private List<FindResponse.DataBean> moreList = new ArrayList<>();
    /**
     * Page index for cardData: page n covers moreList indexes 4n to 4n+3.
     */
    int count = 0;
    private List<FindResponse.DataBean> listData = new ArrayList<>();
    private CardsAdapter cAdapter;
    /**
     * 1 means the front card is favored; it picks the right button's image and decides which state
     * collFa sends.
     */
    private int isFl = 0;
    /**
     * Set true by the right button and false by the left button, then read when a card leaves the
     * stack.
     */
    private Boolean isRight = false;
    /**
     * Set when a card is opened, so the next onResume applies isFls and id exactly once.
     */
    private boolean isDetail = false;
    private String id;
    /**
     * Public and static; holds the favor flag of the card last opened, written in onItemClicked
     * and passed to initPush in onResume.
     */
    public static int isFls ;
    private AlertDialog dialog;
    public AMapFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AMapFragment.
     */
    public static AMapFragment newInstance(String param1, String param2) {
        // The two strings travel in the arguments bundle and are read back in onCreate.
        AMapFragment fragment = new AMapFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        initBinding(R.layout.fragment_amap, container);
        // mView has to be set before super.onCreateView, because the base class returns mView as
        // the fragment's view.
        mView = binding.getRoot();
        // initView needs binding to exist; it also starts the first fetch through initData.
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only true after returning from a card opened by onItemClicked; clearing it keeps later
        // resumes from applying the same values again.
        if(isDetail){
            initPush( isFls,id);
            isDetail = false;
        }
    }
    public void initPush(int  isFls,String id){
        // Every moreList entry whose id matches gets the new flag; since listData shares these
        // objects, a visible card is updated too.
        for(int i=0;i<moreList.size();i++){
            if(moreList.get(i).getId().equals(id)){
                moreList.get(i).setIs_favor(isFls);
            }
        }

        // The button image follows the passed state even if no entry matched the id.
        this.isFl = isFls;
        if(isFl==1){
            binding.right.setImageResource(R.mipmap.d_collce_map);
        }else{
            binding.right.setImageResource(R.mipmap.d_coll_map);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again the whole list is fetched anew and the stack
        // starts over.
        if (!hidden) {
            initData();
        }
    }

    //收藏
    private void initColl() {
        // Needs listData to be non-empty; initData calls this only after cardData filled page 0
        // from a non-empty response.
        isFl = listData.get(0).getIs_favor();
        if(isFl==1){
            binding.right.setImageResource(R.mipmap.d_collce_map);
        }else{
            binding.right.setImageResource(R.mipmap.d_coll_map);
        }
    }


    private void initView() {
        // The adapter is given listData; the code below changes listData and then calls
        // notifyDataSetChanged so the stack shows the change.
        cAdapter = new CardsAdapter(getContext(), listData,getActivity());
        binding.dragCardsView.setAdapter(cAdapter);
        initData();

        binding.dragCardsView.setOnItemClickListener(new DragCardsView.OnItemClickListener() {
            @Override
            public void onItemClicked(int itemPosition, Object dataObject) {
                // These values are kept for onResume, which passes them to initPush when the
                // detail screen closes.
                isFls = listData.get(itemPosition).getIs_favor();
                isDetail = true;
                id = listData.get(itemPosition).getId();
                startActivity(new Intent(getContext(), ResumeActivity.class)
                        .putExtra("id", listData.get(itemPosition).getId())
                        .putExtra("type", "1")
                );
            }

        });
        binding.dragCardsView.setFlingListener(new DragCardsView.onDragListener() {
            @Override
            public void removeFirstObjectInAdapter(boolean b) {

                Log.d("############", "getJobs_name=" + listData.get(0).getFullname());
                Log.d("############", "getIs_favor=" + listData.get(0).getIs_favor());
                // The leaving card is still at index 0, so the image is set for the card about to
                // become front: with [A, B, C] and A leaving, B's flag is used; with one card
                // left, its own flag is used.
                if (listData.size() >= 2) {
                    isFl = listData.get(1).getIs_favor();
                } else {
                    isFl = listData.get(0).getIs_favor();
                }
                if (isFl == 1) {
                    binding.right.setImageResource(R.mipmap.d_collce_map);
                } else {
                    binding.right.setImageResource(R.mipmap.d_coll_map);
                }

                // After a right-button action, a next card whose flag is 0 gets the unfavored
                // image.
                if (isRight) {
                    if (listData.size() >= 2) {
                        if (listData.get(1).getIs_favor() == 0) {
                            binding.right.setImageResource(R.mipmap.d_coll_map);
                        }
                    } else {
                        if (listData.get(0).getIs_favor() == 0) {
                            binding.right.setImageResource(R.mipmap.d_coll_map);
                        }
                    }
                }

                // The size check lets this run on an empty list without throwing.
                if (listData.size() > 0) {
                    listData.remove(0);

                }

                // Once the last card has gone, the page index is reset and the list fetched again;
                // initData clears both lists itself before the request.
                if(cAdapter.getCount()==0){
                    count = 0;
                    listData.clear();
                    initData();
                }

                Log.d("############", "cAdapter.getCount=" + cAdapter.getCount());
                cAdapter.notifyDataSetChanged();
            }
            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
                Log.d("############", "请求拿到数据itemsInAdapter=" + itemsInAdapter);
                // Advances to the next page and appends it. With 10 entries in moreList, count
                // going from 1 to 2 appends indexes 8 and 9; past the end nothing is added.
                count = count + 1;
                cardData();
                cAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCardMoveDistance(double distance) {
            }

            @Override
            public void onSelectLeft(double select) {
            }

            @Override
            public void onSelectRight(double select) {
            }

            @Override
            public void onCardReturn() {

            }
        });

        //左拖
        binding.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first left click only shows the tip dialog, which stores "isDia"; from then
                // on the click sends the pass request and rotates the front card away.
                if (SharedPreferenceUtil.INSTANCE.hasKey("isDia")) {
                    isRight = false;
                    if (listData != null && listData.size() > 0) {
                        // The request is sent before the card animates away, while listData.get(0)
                        // is still the card being passed.
                        nolike(listData.get(0).getId());
                        if (binding.dragCardsView != null) {
                            binding.dragCardsView.rotationLeft();
                        }
                    }
                } else {
                    initTip();

                }

            }
        });
        //收藏
        binding.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception, such as get(0) on an empty listData, is caught and ignored, so
                // the click then has no effect.
                try {
                    isRight = true;

                    // collFa reads isFl before it is toggled below, so the request carries the new
                    // state.
                    collFa(listData.get(0).getId());
                    if (binding.dragCardsView != null) {
                        if (isFl == 1) {
                            isFl = 0;
                            binding.right.setImageResource(R.mipmap.d_coll_map);
                            for (int i = 0; i < moreList.size(); i++) {
                                if (listData.get(0).getId() == moreList.get(i).getId()) {
                                    moreList.get(i).setIs_favor(0);
                                }
                            }

                        } else {
                            isFl = 1;
                            binding.right.setImageResource(R.mipmap.d_collce_map);
                            for (int i = 0; i < moreList.size(); i++) {
                                if (listData.get(0).getId() == moreList.get(i).getId()) {
                                    moreList.get(i).setIs_favor(1);
                                }
                            }

                        }
                    }
                }catch (Exception e){

                }
            }
        });
        //向上
        binding.up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen for the front card's id, and does nothing when the stack
                // is empty.
                if (listData != null && listData.size() > 0) {
                    startActivity(new Intent(getContext(), IndustryPartActivity.class)
                            .putExtra("id", listData.get(0).getId()));
                }

            }
        });
        //向下
        binding.down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listData != null && listData.size() > 0) {
                    if (listData != null && listData.size() > 0) {
                        // Opens a one-to-one chat whose peer id is the front card's username and
                        // whose title is its fullname.
                        ChatInfo value = new ChatInfo();
                        value.setType(TIMConversationType.C2C);
                        value.setId(listData.get(0).getUsername());
                        value.setChatName(listData.get(0).getFullname());
                        Intent intent = new Intent(getContext(), IMChatActivity.class);
                        intent.putExtra("chatInfo", value);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }

            }
        });
    }


    /**
     * 刷新数据  listData
     */
    public void cardData() {
        // Page 0 takes the first four entries; with 10 entries that is indexes 0 to 3.
        if (count == 0) {

            for (int i = 0; i < moreList.size(); i++) {
                if (i < 4) {
                    listData.add(moreList.get(i));
                }
            }
        } else {
            int sizeAll = moreList.size();
            // Start index is count * 4; the inner test keeps at most four entries and the loop
            // bound stops at the end of moreList. For count 1 that is indexes 4 to 7.
            int size = count * 4;
            for (int i = size; i < moreList.size(); i++) {
                if (i < (4 + size)) {
                    listData.add(moreList.get(i));
                }


            }
        }
    }

    /**
     * 获取列表
     */
    private void initData() {

        // Both lists are emptied before the request so the response replaces the stack instead of
        // adding to it.
        if (moreList.size() > 0) {
            moreList.clear();
        }
        if (listData.size() > 0) {
            listData.clear();
        }

        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().find(
                HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", "")),
                new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        FindResponse response = (FindResponse) baseResponse;
                        // Status 1 with data shows the card area, resets to page 0 and sets the
                        // button image; an empty list or any other status shows the empty layout,
                        // and only a failed status also shows the server's message.
                        if (response.getStatus() == 1) {
                            if (response.getData().size() > 0) {
                                binding.layoutData.setVisibility(View.VISIBLE);
                                binding.layoutDataNull.setVisibility(View.GONE);
                                moreList.addAll(response.getData());
                                count = 0;
                                cardData();
                                initColl();
                                cAdapter.notifyDataSetChanged();
                            } else {
                                binding.layoutData.setVisibility(View.GONE);
                                binding.layoutDataNull.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.layoutData.setVisibility(View.GONE);
                            binding.layoutDataNull.setVisibility(View.VISIBLE);
                            showTips(response.getMsg());
                        }
                        return null;
                    }
                });
    }

    /**
     * 不喜欢
     */
    private void nolike(String id) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().noLike(
                HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                id),
                new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        TestBeanResponse response = (TestBeanResponse) baseResponse;
                        response.getStatus();
                        return null;
                    }
                });
    }

    /**
     * 收藏
     */
    private void collFa(String did) {
        // Computed from isFl when the request is sent, so a later change to isFl does not alter
        // it: isFl 1 gives favor 0, anything else gives 1.
        final int favor = isFl == 1 ? 0 : 1;
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().collFa(
                HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                did),
                new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        TestBeanResponse response = (TestBeanResponse) baseResponse;
                        if (response.getStatus() == 1) {
                            // favor is the toggled state captured when the request was sent. It
                            // is copied to the matching entry in HomeItemFragment.moreList, and
                            // then event type 6 is posted.
                            for (int i = 0; i < HomeItemFragment.moreList.size(); i++) {
                                if (HomeItemFragment.moreList.get(i).getId().equals(did)) {
                                    HomeItemFragment.moreList.get(i).setIs_favor(favor);
                                }

                            }
                            RxBus.getDefault().post(new EventType().setType(6));
                            showTips(response.getMsg());
                        } else {
                            showTips(response.getMsg());
                        }
                        return null;

                    }
                });
    }
    @Override
    public void initBindingVar() {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    private void initTip() {
        // The key is stored before the dialog is shown, so the tip appears only on the first left
        // click.
        SharedPreferenceUtil.INSTANCE.insert("isDia",true);
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.dialog_layout, null, false);
        TextView noPush=(TextView) view.findViewById(R.id.no_push);

        dialog=new AlertDialog.Builder(getActivity()).setView(view).create();
        // A ColorDrawable with the default color is transparent, so only the inflated layout is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        // The no_push view, or a touch outside, closes the dialog.
        noPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


}
