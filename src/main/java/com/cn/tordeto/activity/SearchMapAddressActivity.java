/*
 * Lets the user type a place query and lists address suggestions from AMap Inputtips, limited to
 * the city shown in a label that can be changed through SearchCityActivity. Each text change
 * starts an asynchronous tip request tagged with an increasing id, and only the response to the
 * latest request refills the shared searchList behind a SimpleAdapter. Tapping a suggestion that
 * has coordinates returns its name, longitude and latitude with result code 7 and closes the
 * screen. Snake makes the page closable by dragging.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.cn.tordeto.R;
import com.cn.tordeto.config.AppContext;
import com.cn.tordeto.databinding.ActivitySearchMapAddressBinding;
import com.cn.tordeto.weight.ToastUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@EnableDragToClose
public class SearchMapAddressActivity extends BaseActivity<ActivitySearchMapAddressBinding>
        implements TextWatcher, Inputtips.InputtipsListener {


    /**
     * Rows for the suggestion list, each map holding "name" and "address" keys; the adapter reads
     * this same list, so it is cleared and refilled in place and never reassigned.
     */
    private List<HashMap<String, String>> searchList = new ArrayList<>();
    /**
     * Number of tip requests issued so far; a response is shown only if its captured id still
     * equals this value, and emptying the input also bumps it so pending responses are dropped.
     */
    private int tipsRequestId;
    private SimpleAdapter aAdapter;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before the content view is set, which is why it comes
        // before initBinding.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Snake.host(this);
        initBinding(R.layout.activity_search_map_address);
        context = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
    }

    @Override
    void initTile() {

    }

    private void initView() {
        if (aAdapter == null) {
            // Each row of map_item_layout shows the "name" value in map_name and the "address"
            // value in map_address.
            aAdapter = new SimpleAdapter(getApplicationContext(), searchList, R.layout.map_item_layout,
                    new String[]{"name", "address"}, new int[]{R.id.map_name, R.id.map_address});
            binding.searchData.setAdapter(aAdapter);
        }

        binding.searchMapContext.addTextChangedListener(this);

        //关闭页面
        binding.searchMapClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //显示城市
        binding.searchMapAd.setText(AppContext.getInstance().getCityName());
        //清空输入和搜索结果
        binding.searchMapDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires onTextChanged's empty branch, which invalidates
                // any tip request still in flight.
                binding.searchMapContext.setText("");
                searchList.clear();
                if (aAdapter != null) {
                    aAdapter.notifyDataSetChanged();
                }
            }
        });

        binding.searchMapAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(context, SearchCityActivity.class), 1001);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 1001 with data present replaces the city label, using the "name"
        // extra; the request code is not checked here.
        if (resultCode == 1001) {
            if (data != null) {
                binding.searchMapAd.setText(data.getStringExtra("name"));
            }
        }
    }

    //搜索附近位置
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed query text; whitespace-only input counts as empty and takes the clearing branch.
        String context = s.toString().trim();
        if (!TextUtils.isEmpty(context)) {
            InputtipsQuery inputtipsQuery = new InputtipsQuery(context, binding.searchMapAd.getText().toString());
            // Restricts suggestions to the city given in the query rather than returning matches
            // from other cities.
            inputtipsQuery.setCityLimit(true);
            Inputtips inputTips = new Inputtips(this, inputtipsQuery);
            // Example: typing "a" issues id 1, then "ab" issues id 2; if the reply for id 1
            // arrives afterwards, 1 no longer equals tipsRequestId (2), so it is ignored.
            final int requestId = ++tipsRequestId;
            inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                @Override
                public void onGetInputtips(List<Tip> tipList, int rCode) {
                    if (requestId == tipsRequestId) {
                        SearchMapAddressActivity.this.onGetInputtips(tipList, rCode);
                    }
                }
            });
            inputTips.requestInputtipsAsyn();
        } else {
            tipsRequestId++;
            searchList.clear();
            if (aAdapter != null) {
                aAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public void onGetInputtips(final List<Tip> tipList, int rCode) {
        if (rCode == 1000) {// 正确返回
            // Results replace the list instead of adding to it, so the response to the latest
            // request decides what is shown.
            if (searchList != null && searchList.size() > 0) {
                searchList.clear();
            }

            for (int i = 0; i < tipList.size(); i++) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("name", tipList.get(i).getName());
                // District and street address are joined with no separator into the second row
                // line.
                hashMap.put("address", tipList.get(i).getDistrict() + tipList.get(i).getAddress());
                Log.e("map_", String.valueOf(tipList.get(i).getPoint()));
                searchList.add(hashMap);
            }

            if (aAdapter != null)
                aAdapter.notifyDataSetChanged();
            // The listener is replaced on each successful response so it captures this tipList;
            // row positions line up with it because searchList was built from tipList in the same
            // order.
            binding.searchData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tip without a point has no coordinates, so tapping it does nothing and the
                    // screen stays open.
                    if (tipList.get(position).getPoint() == null) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("name", tipList.get(position).getName());
                    intent.putExtra("longitude", String.valueOf(tipList.get(position).getPoint().getLongitude()));
                    intent.putExtra("latitude", String.valueOf(tipList.get(position).getPoint().getLatitude()));
                    // Caller receives result code 7, with both coordinates sent as strings.
                    setResult(7, intent);
                    finish();
                }
            });
        } else {
            // Any code other than 1000 is passed to ToastUtil.showerror for display.
            ToastUtil.showerror(this, rCode);
        }
    }
}
