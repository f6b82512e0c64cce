/*
 * Builds a city picker from two independent requests. The full list goes into allCities, sorted by
 * letter, and filter copies the matching subset into shownCities for the sorted list. The hot list
 * fills the parallel hotCities and hotNames lists for a grid header. Taps in either view end in
 * choose, which hands the city back and finishes. initView must run before initData because both
 * response callbacks use the adapters and the search box that initView sets up, and the two
 * responses may arrive in either order.
 */
package com.cn.tordeto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cn.tordeto.R;
import com.cn.tordeto.adapter.CityAdapter;
import com.cn.tordeto.adapter.SortAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.response.AuthResponse;
import com.cn.tordeto.api.bean.response.CityResponse;
import com.cn.tordeto.databinding.ActivitySearchCityBinding;
import com.cn.tordeto.weight.CitySortModel;
import com.cn.tordeto.weight.MyGridView;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: the hot cities above every city sorted by letter, with a name filter. A tap finishes with
 * result 1001 and the city's "id" and "name".
 */
@EnableDragToClose()
public class SearchCityActivity extends BaseActivity<ActivitySearchCityBinding> {
    // get_city_list "type": every city, or only the hot ones
    private static final String TYPE_ALL = "1";
    private static final String TYPE_HOT = "2";

    private EditText searchEt;
    private SortAdapter sortAdapter;
    private CityAdapter hotAdapter;
    /**
     * Master copy of every loaded city, in letter order; only filter reads it, and it is never
     * handed to an adapter.
     */
    private List<CitySortModel> allCities = new ArrayList<>();
    /**
     * The subset shown in the sorted list; filter empties and refills this same list object on
     * each search.
     */
    private List<CitySortModel> shownCities = new ArrayList<>();
    /**
     * hotCities and hotNames are kept parallel, so grid position i names hotCities[i]; the grid
     * only receives names, and a tap maps back to the city by index.
     */
    private List<CitySortModel> hotCities = new ArrayList<>();
    private List<String> hotNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        // The binding must exist before initView, which reads the search box and the list from it.
        initBinding(R.layout.activity_search_city);
        initView();
        initData();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("选择城市");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes without setResult, so the caller receives RESULT_CANCELED and no city.
                finish();
            }
        });
    }

    private void initView() {
        searchEt = binding.searchCityEt;
        ListView cityList = binding.cityList;

        MyGridView hotGrid = new MyGridView(this);
        hotGrid.setNumColumns(4);
        hotAdapter = new CityAdapter(this, R.layout.gridview_item, hotNames, new CityAdapter.setonclick() {
            @Override
            public void btn(int position) {
                choose(hotCities.get(position));
            }
        });
        hotGrid.setAdapter(hotAdapter);
        // The header is not selectable (false) and is added before setAdapter, which ListView
        // required before API 19; the grid takes position 0 in the list.
        cityList.addHeaderView(hotGrid, null, false);

        sortAdapter = new SortAdapter(this, shownCities, new SortAdapter.setonclick() {
            @Override
            public void cityChose(String city) {
                // The sorted list reports only a name, so it is looked up among the cities
                // currently shown; a duplicate name resolves to its first match, and a missing one
                // gives null, which choose ignores.
                choose(find(shownCities, city));
            }
        });
        cityList.setAdapter(sortAdapter);

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit; because of the trim, text made only of spaces shows every
                // city.
                filter(s.toString().trim());
            }
        });
    }

    private void initData() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().city(HeaderUtil.getHeaders(), TYPE_ALL), result -> {
            CityResponse response = (CityResponse) result;
            // Status 1 with data replaces the list; any other outcome, including status 1 with
            // null data, only shows the server message.
            if (response.getStatus() == 1 && response.getData() != null) {
                allCities.clear();
                for (CityResponse.DataBean bean : response.getData()) {
                    allCities.add(new CitySortModel(bean.getCity_id(), bean.getCity_name()));
                }
                // Sorting must come before filter because filter keeps allCities order, so the
                // shown list stays grouped by letter.
                CitySortModel.sortByLetter(allCities);
                // Reapplies whatever is already typed, so text entered before the list arrived
                // still narrows it.
                filter(searchEt.getText().toString().trim());
            } else {
                showTip(response.getMsg());
            }
            // The callback must yield a value, and nothing reads it.
            return null;
        });
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().Hotcity(HeaderUtil.getHeaders(), TYPE_HOT), result -> {
            AuthResponse response = (AuthResponse) result;
            // A failed hot request leaves the grid as it was and shows no tip.
            if (response.getStatus() == 1 && response.getData() != null) {
                hotCities.clear();
                hotNames.clear();
                for (AuthResponse.DataBean bean : response.getData()) {
                    hotCities.add(new CitySortModel(bean.getCity_id(), bean.getCity_name()));
                    hotNames.add(bean.getCity_name());
                }
                hotAdapter.notifyDataSetChanged();
            }
            return null;
        });
    }

    /** Shows the cities whose name or letter contains the text (all when it is empty). */
    private void filter(String text) {
        shownCities.clear();
        for (CitySortModel city : allCities) {
            // Example: with text "b", a city whose letter is B passes even if its name has no "b",
            // and "广" passes every name containing it. Name matching is case-sensitive, while the
            // letter comparison ignores case and must equal the whole text.
            if (TextUtils.isEmpty(text) || (city.getName() != null && city.getName().contains(text))
                    || city.getSortLetters().equalsIgnoreCase(text)) {
                shownCities.add(city);
            }
        }
        sortAdapter.updateListView(shownCities);
    }

    private CitySortModel find(List<CitySortModel> cities, String name) {
        for (CitySortModel city : cities) {
            // TextUtils.equals treats two nulls as equal, so a null name matches a city whose name
            // is null.
            if (TextUtils.equals(name, city.getName())) return city;
        }
        return null;
    }

    private void choose(CitySortModel city) {
        // Null comes from find when no city matches; the tap is ignored and the screen stays open.
        if (city == null) return;
        Intent data = new Intent();
        data.putExtra("id", city.getId());
        data.putExtra("name", city.getName());
        // The result is set before finish so that it reaches the caller.
        setResult(1001, data);
        finish();
    }
}
