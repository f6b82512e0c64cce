/*
 * Shows the user's points history: on create it fetches the records with the stored token and
 * session id, then fills a vertical list. The header shows today's points read from shared
 * preferences, not from this response. Each row shows the record type, time and amount; the
 * operate code picks the sign and color. The activity can be closed by dragging, enabled through
 * the annotation together with Snake.host.
 */
package com.cn.tordeto.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.HandselResponse;
import com.cn.tordeto.databinding.ActivityScoreDetailBinding;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose()
public class ScoreDetailActivity extends BaseActivity<ActivityScoreDetailBinding> {

    /**
     * Records are only appended, never cleared, and the adapter holds this same list.
     */
    List<HandselResponse.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with Snake so the drag-to-close annotation takes effect.
        Snake.host(this);
        initBinding(R.layout.activity_score_detail);
        initData();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("收支明细");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initData() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().handsel(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                HandselResponse response = (HandselResponse) baseResponse;
                if (response.getStatus() == 1) {
                    // Records are shown only when status is 1; any other status leaves the list
                    // empty with no message.
                    list.addAll(response.getData());
                    // Today's points come from shared preferences, e.g. a stored "15" shows as
                    // "+15"; an empty value shows just "+".
                    binding.todayPoint.setText("+" + SharedPreferenceUtil.INSTANCE.read("today_point", ""));
                    binding.scoreDetailsList.setLayoutManager(new LinearLayoutManager(ScoreDetailActivity.this));
                    binding.scoreDetailsList.setAdapter(new DetailAdapter(list));
                }
                return null;
            }
        });
    }

    private class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<HandselResponse.DataBean> list;

        public DetailAdapter(List<HandselResponse.DataBean> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.score_detail_item, viewGroup, false);
            return new RecyclerView.ViewHolder(inflate) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            View root = holder.itemView;
            ((TextView) root.findViewById(R.id.score_detail_type)).setText(list.get(position).getHtype_cn());
            ((TextView) root.findViewById(R.id.score_detail_time)).setText(list.get(position).getAddtime());
            TextView point = root.findViewById(R.id.score_detail_num);
            // Operate "1" shows the points with a plus sign in orange, "2" with a minus sign in
            // dark grey.
            if (list.get(position).getOperate().equals("1")) {
                point.setText("+" + list.get(position).getPoints());
                point.setTextColor(Color.parseColor("#FF531A"));
            } else if (list.get(position).getOperate().equals("2")) {
                point.setText("-" + list.get(position).getPoints());
                point.setTextColor(Color.parseColor("#333333"));

            }
        }

        @Override
        public int getItemCount() {
            // Row count follows the shared list, which fills only after the request succeeds.
            return list.size();
        }
    }

}
