/*
 * Lets the user pick a region by walking down a server-provided list, level by level. num holds
 * the current depth, moreList the rows on screen, and citys the names tapped so far. moreListN
 * keeps the rows that were shown at depth N-1, so going back restores them without a request.
 * ininData saves the current rows, fetches the children of an id and refills moreList. Back, from
 * the title button or the system, restores the saved rows and steps up. A final pick ends the
 * activity with result code 6, an "id" extra and the joined names as "name".
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.tordeto.R;
import com.cn.tordeto.adapter.DataBindViewHolder;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.ChoseCityResponse;
import com.cn.tordeto.databinding.ActivityChoseCityBinding;
import com.cn.tordeto.databinding.ChoseCityLayoutBinding;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose
public class ChoseCityActivity extends BaseActivity<ActivityChoseCityBinding> {

    private Context context;
    /**
     * The adapter reads this list for every row and for its count.
     */
    private List<ChoseCityResponse.DataBean> moreList = new ArrayList<>();
    private List<ChoseCityResponse.DataBean> moreList1 = new ArrayList<>();
    private List<ChoseCityResponse.DataBean> moreList2 = new ArrayList<>();
    private List<ChoseCityResponse.DataBean> moreList3 = new ArrayList<>();
    private List<ChoseCityResponse.DataBean> moreList4 = new ArrayList<>();
    /**
     * One name per level gone down; joined without a separator they form the title and the
     * returned name.
     */
    private List<String> citys = new ArrayList<>();
    /**
     * Depth below the top list: 0 at start, raised before each drill-down and lowered on each
     * back.
     */
    private int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_chose_city);
        context = this;
        initView();
    }

    private void initView() {
        // Cid "0" asks the server for the top level.
        ininData("0");
        // Set after ininData, which has just set the title to the empty join of citys.
        binding.titleBar.title.setText("城市");
    }

    public void ininData(String cid) {
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        // The title is the joined path, e.g. citys ["A","B"] gives "AB".
        city = new StringBuffer();
        for (String city_name : citys) {
            city.append(city_name);
        }
        binding.titleBar.title.setText(city.toString());
        // num was already raised for this drill-down, so the rows of the level being left go into
        // the slot for the new depth. On the first call moreList is empty and nothing is saved.
        if (moreList != null && moreList.size() > 0) {
            //根据num值将数据保存
            if (num == 1) {
                moreList1.clear();
                moreList1.addAll(moreList);
            } else if (num == 2) {
                moreList2.clear();
                moreList2.addAll(moreList);
            } else if (num == 3) {
                moreList3.clear();
                moreList3.addAll(moreList);
            } else if (num == 4) {
                moreList4.clear();
                moreList4.addAll(moreList);
            }
            //清空集合 准备存放新的数据
            moreList.clear();
            // Clearing and notifying empties the list on screen while the request runs.
            cityAdapter.notifyDataSetChanged();
        }
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().choseCity(HeaderUtil.getHeaders(), cid), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                ChoseCityResponse choseCityResponse = (ChoseCityResponse) baseResponse;
                if (choseCityResponse.getStatus() == 1) {
                    // The children are appended to the now-empty moreList.
                    moreList.addAll(choseCityResponse.getData());
                    binding.choseCity.setLayoutManager(new LinearLayoutManager(context));
                    // Re-attaching the adapter on every reply makes the RecyclerView rebuild its
                    // rows from moreList, as no notify call follows addAll.
                    binding.choseCity.setAdapter(cityAdapter);
                    SYSDiaLogUtils.dismissProgress();
                } else {
                    // On any status other than 1 the progress is dismissed and the list stays
                    // empty.
                    SYSDiaLogUtils.dismissProgress();
                }
                return null;
            }
        });
    }

    private StringBuffer city;

    @Override
    void initTile() {
        // The title back button runs the same steps as onBackPressedSupport.
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (num == 0) {
                    finish();
                } else {
                    //将保存的数据还原
                    if (moreList != null && moreList.size() > 0) {
                        moreList.clear();
                    }
                    city = new StringBuffer();//实例化对象，利用StringBuffer中追加方法进行追加
                    // When num > 0, citys holds num names, so the last one (the level being left)
                    // can be dropped.
                    citys.remove(citys.size() - 1);
                    for (String city_name : citys) {
                        city.append(city_name);
                    }
                    if (TextUtils.isEmpty(city.toString())) {
                        binding.titleBar.title.setText("城市");
                    } else {
                        binding.titleBar.title.setText(city.toString());
                    }
                    // The slot for the current num holds the rows of the level above, e.g. at num
                    // 2 it has the rows that showed when num went from 1 to 2.
                    if (num == 4) {
                        moreList.addAll(moreList4);
                    } else if (num == 3) {
                        moreList.addAll(moreList3);
                    } else if (num == 2) {
                        moreList.addAll(moreList2);
                    } else if (num == 1) {
                        moreList.addAll(moreList1);
                    }
                    cityAdapter.notifyDataSetChanged();//刷新列表数据
                    // Lowered only after the restore, since the branch above chooses by the old
                    // num.
                    num = num - 1;
                }
            }
        });
    }

    private CityAdapter cityAdapter = new CityAdapter();

    private class CityAdapter extends RecyclerView.Adapter<DataBindViewHolder> {
        @Override
        public DataBindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ChoseCityLayoutBinding adapterBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chose_city_layout, parent, false);
            return new DataBindViewHolder(adapterBinding.getRoot(), adapterBinding);
        }

        @Override
        public void onBindViewHolder(final DataBindViewHolder holder, final int position) {
            ChoseCityLayoutBinding adapterBinding = (ChoseCityLayoutBinding) holder.binding;
            adapterBinding.cityName.setText(moreList.get(position).getCity_name());
            adapterBinding.layoutChoseCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // At depth 2 every tapped row is taken as the final choice without looking at
                    // isx.
                    if (num == 2) {
                        //将数据封装到集合中
                        citys.add(moreList.get(position).getCity_name());
                        city = new StringBuffer();
                        for (String city_name : citys) {
                            city.append(city_name);//将集合循环添加到stringbuffer当中
                        }
                        Intent intent = new Intent();
                        intent.putExtra("id", moreList.get(position).getCity_id() + "");
                        intent.putExtra("name", city.toString());
                        // Result code 6, with the id sent as a string, e.g. city id 110 becomes
                        // "110".
                        setResult(6, intent);
                        finish();
                    } else {
                        // A row whose isx is "0" is picked at once, and any other value goes down
                        // a level; the size check guards against a position past the current list.
                        if (moreList.size() > position && moreList.get(position).getIsx().equals("0")) {
                            //将数据封装到集合中
                            citys.add(moreList.get(position).getCity_name());
                            city = new StringBuffer();
                            for (String city_name : citys) {
                                city.append(city_name);//将集合循环添加到stringbuffer当中
                            }
                            Intent intent = new Intent();
                            intent.putExtra("id", moreList.get(position).getCity_id() + "");
                            intent.putExtra("name", city.toString());
                            setResult(6, intent);
                            finish();
                        } else {
                            //向下递进 如果可以点击就传Id到下级
                            num = num + 1;//记录层次
                            //将数据封装到集合中
                            citys.add(moreList.get(position).getCity_name());
                            ininData(moreList.get(position).getCity_id() + "");
                        }
                    }
                }
            });
            //设置高度
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getHeight() / 11));
        }

        @Override
        public int getItemCount() {
            // The count follows moreList, so it is 0 while a request is running.
            return moreList.size();
        }
    }


    @Override
    public void onBackPressedSupport() {
        // At the top level back leaves the activity; deeper, it goes up one level instead.
        if (num == 0) {
            super.onBackPressedSupport();
        } else {
            //将保存的数据还原
            if (moreList != null && moreList.size() > 0) {
                moreList.clear();
            }
            city = new StringBuffer();//实例化对象，利用StringBuffer中追加方法进行追加
            citys.remove(citys.size() - 1);
            for (String city_name : citys) {
                city.append(city_name);
            }
            if (TextUtils.isEmpty(city.toString())) {
                binding.titleBar.title.setText("城市");
            } else {
                binding.titleBar.title.setText(city.toString());
            }
            // Same restore as the title button: the saved rows for the current depth return and
            // num drops by one.
            if (num == 4) {
                moreList.addAll(moreList4);
            } else if (num == 3) {
                moreList.addAll(moreList3);
            } else if (num == 2) {
                moreList.addAll(moreList2);
            } else if (num == 1) {
                moreList.addAll(moreList1);
            }
            cityAdapter.notifyDataSetChanged();//刷新列表数据
            num = num - 1;
        }
    }
}
