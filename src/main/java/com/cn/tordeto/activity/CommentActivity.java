/*
 * Shows a rating screen in one of three modes, chosen by the "type" intent extra. Mode "1" lets
 * the user pick a star rating, toggle tags and type a comment before submitting. Mode "2" shows a
 * saved rating for the "did" and "jtype" extras, and mode "3" shows an overall score with
 * per-category counts. In mode 1, initData loads two tag pools, each rating change refills the
 * shared moreList from one pool and clears the chosen tags in ids, and sta validates the input and
 * posts it. Modes 2 and 3 fetch their data once and show it through the read-only MyAdapterCom.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.AuthComResponse;
import com.cn.tordeto.api.bean.response.GevalResponse;
import com.cn.tordeto.api.bean.response.GevalsResponse;
import com.cn.tordeto.api.bean.response.LookCommentResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.databinding.ActivityCommentBinding;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.weight.dragview.RatingBar;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 评价
 */
@EnableDragToClose()
public class CommentActivity extends BaseActivity<ActivityCommentBinding> {
    /**
     * Created only in mode 1; modes 2 and 3 attach fresh MyAdapterCom instances instead.
     */
    private MyAdapter adapter;
    private Context context;
    /**
     * Star rating chosen in mode 1. It stays 0 until the rating listener fires, and sta treats 0
     * as not yet rated.
     */
    private float cun = 0;
    /**
     * Tags currently shown in mode 1. MyAdapter holds this same list instance, so it is cleared
     * and refilled in place; reassigning the field would leave the grid showing the old list.
     */
    private List<GevalResponse.DataBean> moreList = new ArrayList<>();
    /**
     * Tags the user has selected. It holds the same objects as moreList, so removing by object
     * finds them, and it is emptied whenever moreList is rebuilt.
     */
    private List<GevalResponse.DataBean> ids = new ArrayList<>();
    /**
     * Tag pools filled by initData: difflist feeds ratings of 3 or below, and goodlist feeds
     * ratings of 4 and 5.
     */
    private List<GevalsResponse.DataBean.DifferenceBean> difflist = new ArrayList<>();
    private List<GevalsResponse.DataBean.GoodBean> goodlist = new ArrayList<>();
    private String commentContent = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the activity with Snake so the EnableDragToClose annotation takes effect.
        Snake.host(this);
        initBinding(R.layout.activity_comment);
        context = this;
        // The "type" extra must be present, since equals is called on it directly.
        if (getIntent().getStringExtra("type").equals("1")) {
            if (adapter == null) {
                adapter = new MyAdapter(moreList);
                // Tags are laid out four per row.
                binding.testRecyler.setLayoutManager(new GridLayoutManager(context, 4));
                binding.testRecyler.setAdapter(adapter);
            }
            binding.inputLayout.setVisibility(View.VISIBLE);
            // The pools load asynchronously. The rating listener copies whatever the pools hold at
            // that moment, so a rating given before the response arrives builds the tag list from
            // an empty pool.
            initData();
            binding.starApp.setClickable(true);
            binding.starApp.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    // Only exact whole values 1 to 5 change the description; any other value keeps
                    // the previous text.
                    if (RatingCount == 1) {
                        binding.textDes.setText("非常不满意，各方面都很差");
                    }
                    if (RatingCount == 2) {
                        binding.textDes.setText("不满意，比较差");
                    }
                    if (RatingCount == 3) {
                        binding.textDes.setText("一般，还需改善");
                    }
                    if (RatingCount == 4) {
                        binding.textDes.setText("比较满意，仍需改善");
                    }
                    if (RatingCount == 5) {
                        binding.textDes.setText("非常满意，无可挑剔");
                    }
                    // A rating of 2 takes tags from difflist, while 4 takes them from goodlist.
                    // Each tag is copied into a new bean with chose set to false and ids is
                    // cleared, so every rating change starts with nothing selected.
                    if (RatingCount <= 3) {
                        if (moreList.size() > 0) {
                            moreList.clear();
                        }
                        if (ids.size() > 0) {
                            ids.clear();
                        }
                        for (GevalsResponse.DataBean.DifferenceBean bean : difflist) {
                            GevalResponse.DataBean bean1 = new GevalResponse.DataBean();
                            bean1.setId(bean.getId());
                            bean1.setValue(bean.getValue());
                            bean1.setChose(false);
                            moreList.add(bean1);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        if (moreList.size() > 0) {
                            moreList.clear();
                        }
                        if (ids.size() > 0) {
                            ids.clear();
                        }
                        for (GevalsResponse.DataBean.GoodBean bean : goodlist) {
                            GevalResponse.DataBean bean1 = new GevalResponse.DataBean();
                            bean1.setId(bean.getId());
                            bean1.setValue(bean.getValue());
                            bean1.setChose(false);
                            moreList.add(bean1);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // Stored after the list is rebuilt; sta later sends it as text.
                    cun = RatingCount;
                }
            });
            binding.commText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sta();
                }
            });
        } else if (getIntent().getStringExtra("type").equals("2")) {
            binding.commText.setVisibility(View.INVISIBLE);
            binding.titleBar.title.setText("查看评价");
            binding.testContent.setText("兼职评价");
            // Mode 2 loads the saved rating for the given "did" and "jtype", using the stored
            // token and session id.
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().lookComment(HeaderUtil.getHeaders(),
                    SharedPreferenceUtil.INSTANCE.read("token", ""),
                    SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                    getIntent().getStringExtra("did"),
                    getIntent().getStringExtra("jtype")), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    LookCommentResponse lookCommentResponse = (LookCommentResponse) baseResponse;
                    if (lookCommentResponse.getStatus() == 1) {
                        // Together with setClickable(false), this makes the stars display the
                        // saved score without accepting input.
                        binding.starApp.setStar(lookCommentResponse.getData().getGeval_scores());
                        binding.starApp.setClickable(false);
                        binding.testRecyler.setLayoutManager(new GridLayoutManager(context, 4));
                        binding.testRecyler.setAdapter(new MyAdapterCom(lookCommentResponse.getData().getResume_geval()));
                    } else {
                        showTip(lookCommentResponse.getMsg());
                    }
                    return null;
                }
            });
        } else if (getIntent().getStringExtra("type").equals("3")) {
            binding.commText.setVisibility(View.INVISIBLE);
            binding.testNum.setVisibility(View.VISIBLE);
            binding.testContent.setText("兼职评价");
            binding.textDes.setTextColor(getResources().getColor(R.color.list_text_select_color));
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().authCom(HeaderUtil.getHeaders(),
                    SharedPreferenceUtil.INSTANCE.read("token", ""),
                    SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    AuthComResponse authComResponse = (AuthComResponse) baseResponse;
                    if (authComResponse.getStatus() == 1) {
                        // evaluation_num arrives as a string and is parsed as an int. A value of 0
                        // or less hides the count and the score label, while the stars and tags
                        // are still filled in.
                        if (Integer.parseInt(authComResponse.getData().getEvaluation_num()) <= 0) {
                            binding.testNum.setVisibility(View.GONE);
                            binding.textDes.setVisibility(View.GONE);
                        }
                        // For example, "12" displays as "共12条", and a score of "4.5" sets 4.5
                        // stars and the label "4.5分".
                        binding.testNum.setText("共" + authComResponse.getData().getEvaluation_num() + "条");
                        binding.starApp.setStar(Float.parseFloat(authComResponse.getData().getGeval_scores()));
                        binding.starApp.setClickable(false);
                        binding.textDes.setText(authComResponse.getData().getGeval_scores() + "分");
                        binding.testRecyler.setLayoutManager(new GridLayoutManager(context, 4));
                        List<LookCommentResponse.DataBean.ResumeGevalBean> moreLisR = new ArrayList<>();

                        // Category entries are converted to ResumeGevalBean so MyAdapterCom can
                        // render both modes. c_num becomes a string and is_geval maps to is_dis,
                        // which controls highlighting.
                        for (AuthComResponse.DataBean.CategoryGevalBean bean : authComResponse.getData().getCategory_geval()) {
                            LookCommentResponse.DataBean.ResumeGevalBean bean1 = new LookCommentResponse.DataBean.ResumeGevalBean();
                            bean1.setId(bean.getC_id());
                            bean1.setValue(bean.getC_name());
                            bean1.setC_num(bean.getC_num() + "");
                            bean1.setIs_dis(bean.getIs_geval());
                            moreLisR.add(bean1);
                        }
                        binding.testRecyler.setAdapter(new MyAdapterCom(moreLisR));
                    } else {
                        showTip(authComResponse.getMsg());
                    }
                    return null;
                }
            });

        }
    }

    /**
     * Called only in mode 1. On status 1, it appends the difference and good tags to the pools;
     * any other status leaves them empty without showing a tip.
     */
    private void initData() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().geval(HeaderUtil.getHeaders()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                GevalsResponse gevalsResponse = (GevalsResponse) baseResponse;
                if (gevalsResponse.getStatus() == 1) {
                    difflist.addAll(gevalsResponse.getData().getDifference());
                    goodlist.addAll(gevalsResponse.getData().getGood());
                }
                return null;
            }
        });
    }

    /**
     * Checks the rating, then the tags, then the comment text, stopping at the first failed check
     * with a tip. Only when all three pass does it post the review.
     */
    private void sta() {
        if (cun == 0) {
            showTip("请评价");
            return;
        }
        if (ids.size() <= 0) {
            showTip("选择标签");
            return;
        }
        commentContent = binding.commentContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(commentContent)) {
            showTip("请输入评论内容");
            return;
        }
        // Joins the selected ids with commas and no trailing comma; for example, ids 7, 12 and 3
        // become "7,12,3".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            if (ids.size() == i + 1) {
                buffer.append(ids.get(i).getId());
            } else {
                buffer.append(ids.get(i).getId() + ",");
            }
        }
        // cun + "" turns the float into text such as "4.0" for a four-star rating.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().eva(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                getIntent().getStringExtra("did"),
                cun + "",
                buffer.toString(),
                getIntent().getStringExtra("jtype"),
                commentContent), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse testBeanResponse = (TestBeanResponse) baseResponse;
                // Success shows the server message and closes the screen. Failure shows the
                // message and keeps the input so the user can resubmit.
                if (testBeanResponse.getStatus() == 1) {
                    showTip(testBeanResponse.getMsg());
                    finish();
                } else {
                    showTip(testBeanResponse.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    void initTile() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.title.setText("评价");
    }

    /**
     * Tag grid for mode 1. Tapping a tag toggles it in and out of the activity's ids list, and the
     * chose flag on each bean drives its highlight.
     */
    private class MyAdapter extends RecyclerView.Adapter {
        private List<GevalResponse.DataBean> moreList;


        public MyAdapter(List<GevalResponse.DataBean> moreList) {
            this.moreList = moreList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_layout, parent, false);
            return new RecyclerView.ViewHolder(inflate) {

            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            // Selected tags get the yellow shape and the chosen colour; the rest get the grey
            // shape.
            final TextView view = (TextView) holder.itemView.findViewById(R.id.name);
            view.setText(moreList.get(position).getValue());
            if (moreList.get(position).isChose()) {
                view.setBackgroundResource(R.drawable.shape_yell_dialog);
                view.setTextColor(context.getResources().getColor(R.color.color_home_chose));
            } else {
                view.setBackgroundResource(R.drawable.shape_label_gray);
                view.setTextColor(context.getResources().getColor(R.color.color_home_no));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks for a tag with the same id in ids. If one is found, the tag is
                    // deselected and removed; otherwise it is selected and added. The whole grid
                    // is then redrawn so every highlight matches the flags.
                    boolean isHave = false;
                    if (ids != null && ids.size() > 0) {
                        for (int i = 0; i < ids.size(); i++) {
                            if (ids.get(i).getId() == moreList.get(position).getId()) {
                                isHave = true;
                                break;
                            }
                        }
                    }
                    if (isHave) {
                        moreList.get(position).setChose(false);
                        ids.remove(moreList.get(position));
                    } else {
                        moreList.get(position).setChose(true);
                        ids.add(moreList.get(position));
                    }
                    MyAdapter.this.notifyDataSetChanged();
                }
            });
            // Each row is one twelfth of the display height, for example 160 px on a 1920 px
            // display, and spans the full width of its grid cell.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (getWindowManager().getDefaultDisplay().getHeight() / 12));
            holder.itemView.setLayoutParams(layoutParams);

        }

        @Override
        public int getItemCount() {
            return moreList.size();
        }
    }

    /**
     * Read-only tag grid for modes 2 and 3, with no click handling. Each label reads value, a
     * space, then the count, and is highlighted when is_dis is 1.
     */
    private class MyAdapterCom extends RecyclerView.Adapter {
        private List<LookCommentResponse.DataBean.ResumeGevalBean> moreList;

        public MyAdapterCom(List<LookCommentResponse.DataBean.ResumeGevalBean> moreList) {
            this.moreList = moreList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_layout, parent, false);
            return new RecyclerView.ViewHolder(inflate) {

            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            final TextView view = (TextView) holder.itemView.findViewById(R.id.name);
            view.setText(moreList.get(position).getValue() + " " + moreList.get(position).getC_num());
            if (moreList.get(position).getIs_dis() == 1) {
                view.setBackgroundResource(R.drawable.shape_yell_dialog);
                view.setTextColor(context.getResources().getColor(R.color.color_home_chose));
            } else {
                view.setBackgroundResource(R.drawable.shape_label_gray);
                view.setTextColor(context.getResources().getColor(R.color.color_home_no));
            }
        }

        @Override
        public int getItemCount() {
            return moreList.size();
        }
    }
}
