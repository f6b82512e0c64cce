/*
 * Loads the recharge options from the rechconf request, shows the first option in a header view
 * and all options in a grid, and sends the chosen option with the chosen pay method to payWx. Both
 * click handlers write the selection into ID. The payment button reads ID, and payType comes from
 * SelectActivity through request code 1. A successful payWx reply is handed to PayTool for Alipay
 * or WeChat. An RxBus event of type 11 later shows a confirmation dialog whose positive button
 * closes the screen. The fields url, rechargeDiscount and rechargeThan stay at their defaults
 * until initData's reply arrives, so the links and the custom-amount screen opened before then get
 * "" and 0.
 */
package com.cn.tordeto.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.EventType;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.CommonResponse;
import com.cn.tordeto.api.bean.response.Recharge;
import com.cn.tordeto.api.bean.response.WxPayResponse;
import com.cn.tordeto.databinding.ActivityRechargeJdBinding;
import com.cn.tordeto.pay.PayHandler;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.PayTool;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.utils.GsonUtils;
import com.cn.tordeto.weight.CommomDialog;
import com.google.gson.Gson;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;
import rx.Subscription;

/**
 * 充值职豆
 */
public class RechargeJDActivity extends BaseActivity<ActivityRechargeJdBinding> {
    /**
     * RxBus subscription made in onCreate and cancelled in onDestroy, so events cannot reach a
     * destroyed activity.
     */
    private Subscription rx;
    GridView gridView;
    View headerView;
    TextView text1;
    TextView text11;
    PercentLinearLayout dlLayout;
    /**
     * Every amount from the rechconf reply, including the first one that the header also shows.
     */
    List<Recharge.DataBean.AmountBean> list = new ArrayList<>();
    /**
     * Copy of list that backs the grid adapter.
     */
    List<Recharge.DataBean.AmountBean> list1 = new ArrayList<>();
    RechargeAdapter adapter;
    private String url = "";

    /**
     * Recharge id sent by the payment button; it stays -1 until the header or a grid tile is
     * tapped, so an early tap sends "-1".
     */
    int ID = -1;
    private int rechargeDiscount;
    private int rechargeThan;

    /**
     * Pay method key sent to payWx; initPayWx branches only on "alipay" and "wxpay", and any other
     * value gets no payment call.
     */
    private String payType = "wxpay";
    private String payName = "微信";
    private String payIconPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_recharge_jd);
        // The header views are inflated before initData runs because its reply callback writes
        // straight into text1, text11 and dlLayout.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headerView = inflater.inflate(R.layout.recharge_listitem, null);
        dlLayout = headerView.findViewById(R.id.discountLayout);
        text1 = headerView.findViewById(R.id.text1);
        text11 = headerView.findViewById(R.id.text11);
        gridView = findViewById(R.id.recharge_list);
        mContext = this;
        // initData is asynchronous, so adapter is still null when initView below installs the
        // click handlers.
        initData();
        //RXbus 交互回调
        rx = RxBus.getDefault().toObservable(EventType.class)
                .subscribe(new Observer<EventType>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(EventType eventType) {
                        // Only type 11 is handled; every other event, and a null event, is
                        // ignored.
                        if (eventType != null && eventType.getType() == 11) {

                            new CommomDialog(mContext, R.style.dialog, "请进入“我的职豆”查看和使用", 3, new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    // Both buttons dismiss the dialog, and only the confirming one
                                    // also finishes the activity.
                                    if (!confirm) {
                                        dialog.dismiss();
                                    } else {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }
                            }).setNegativeButton("").setPositiveButton("知道了").setTitle("恭喜您，会员充值成功！").initSetGone(true).show();

                        }
                    }
                });
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!rx.isUnsubscribed()) {
            rx.unsubscribe();
        }
    }

    /**
     * 支付、自定义金额和支付方式的点击事件
     */
    private void initView() {
        binding.paymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever ID holds at the moment of the tap, as a decimal string.
                initPayWx(ID + "");
            }
        });

        binding.customAmountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the agreement url and the two discount values loaded by initData; before
                // that reply they are "" and 0.
                startActivity(new Intent(RechargeJDActivity.this, CustomRechargeActivity.class)
                        .putExtra("type", "fw").putExtra("url", url)
                        .putExtra("rechargeDiscount", rechargeDiscount)
                        .putExtra("rechargeThan", rechargeThan));
            }
        });

        binding.payTypeLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext, SelectActivity.class);
                intent.putExtra("select_type", "pay_select");
                intent.putExtra("pay_name", payName);
                intent.putExtra("pay_type", payType);
                // Request code 1 is the one onActivityResult checks when it reads the picked pay
                // method.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, so any returned Intent replaces payType, payName and
        // payIconPath. If pay_type is absent, payType becomes null and initPayWx then stops at its
        // empty check.
        if (requestCode == 1 && data != null) {
            payType = data.getStringExtra("pay_type");
            payName = data.getStringExtra("pay_name");
            payIconPath = data.getStringExtra("pay_icon_path");

            binding.payNameTv.setText(payName);
            // The icon view is hidden when no icon path comes back, so an icon from an earlier
            // pick does not stay on screen.
            if (!TextUtils.isEmpty(payIconPath)) {
                binding.payIconIv.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(payIconPath).into(binding.payIconIv);
            } else {
                binding.payIconIv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("充值职豆");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.xyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the agreement page loaded by initData; before the reply arrives url is
                // still "".
                startActivity(new Intent(RechargeJDActivity.this, WebActivity.class).putExtra("type", "fw").putExtra("url", url));
            }
        });
    }

    /**
     * Grid adapter that draws one tile per amount and highlights the tile whose index equals
     * location.
     */
    private static class RechargeAdapter extends BaseAdapter {

        Context context;
        List<Recharge.DataBean.AmountBean> mList;

        public RechargeAdapter(List<Recharge.DataBean.AmountBean> mList, Context context) {
            this.mList = mList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class Holder {
            PercentLinearLayout layout1;
            TextView text2;
            TextView text22;
            TextView discountTv;
            TextView discountPointsTv;
        }

        /**
         * Highlighted index; -1 matches no position, so every tile is drawn unselected.
         */
        private int location;

        public void setSeclection(int location) {
            this.location = location;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Holder holder;
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(context).inflate(R.layout.recharge_griditem, null);
                holder.layout1 = convertView.findViewById(R.id.layout1);
                holder.text2 = convertView.findViewById(R.id.text2);
                holder.text22 = convertView.findViewById(R.id.text22);
                holder.discountTv = convertView.findViewById(R.id.discount_tv);
                holder.discountPointsTv = convertView.findViewById(R.id.discount_points_tv);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // Tiles are recycled through the Holder stored as the view tag, so every field is set
            // again on each bind.
            holder.text2.setText(mList.get(position).getPoints());
            holder.text22.setText(mList.get(position).getMoney());

            // The discount badge shows only for a positive fracture; a fracture of 8 shows as "8"
            // followed by the suffix.
            if (mList.get(position).getFracture() > 0) {
                holder.discountTv.setVisibility(View.VISIBLE);
                holder.discountTv.setText(mList.get(position).getFracture() + "折");
            } else {
                holder.discountTv.setVisibility(View.GONE);
            }

            holder.discountPointsTv.setText(mList.get(position).getDiscount_points());

            //点击事件
            if (mOnItemClickLitener != null) {
                holder.layout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.OnItemClick(holder.layout1, position, mList.get(position).getId());
                    }
                });
            }

            //选中时显示的效果
            if (location == position) {
                holder.text2.setTextColor(Color.parseColor("#FF531A"));
                holder.text22.setTextColor(Color.parseColor("#FF531A"));
                if (!TextUtils.isEmpty(mList.get(position).getDiscount_points())) {
                    holder.layout1.setBackgroundResource(R.mipmap.xuanzhongkuang);
                } else {
                    holder.layout1.setBackgroundResource(R.mipmap.xuanzhongkuangwubiaoqian);
                }
            } else {
                if (!TextUtils.isEmpty(mList.get(position).getDiscount_points())) {
                    holder.layout1.setBackgroundResource(R.mipmap.weixuanzhongkuang);
                } else {
                    holder.layout1.setBackgroundResource(R.mipmap.weixuanzhongkuangwubiaoqian);
                }
                holder.text2.setTextColor(Color.parseColor("#333333"));
                holder.text22.setTextColor(Color.parseColor("#666666"));
            }
            return convertView;
        }

        public interface OnItemClickLitener {
            void OnItemClick(View view, int position, int recharge_id);
        }

        private OnItemClickLitener mOnItemClickLitener;

        public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }

    }

    private void initData() {
        // Fetches the recharge configuration with the stored token and session id; the callback
        // runs once, with the reply cast to Recharge.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().rechconf(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""))
                , new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        Recharge recharge = (Recharge) baseResponse;
                        // Only status 1 fills the screen; any other status leaves the lists empty
                        // and adapter null.
                        if (recharge.getStatus() == 1) {
                            url = recharge.getData().getAgreement();
                            list.addAll(recharge.getData().getAmount());
                            // Reads element 0 of the amount list without a size check, so the
                            // reply must contain at least one amount.
                            text1.setText(recharge.getData().getAmount().get(0).getPoints());
                            text11.setText(recharge.getData().getAmount().get(0).getMoney());
                            rechargeDiscount = recharge.getData().getRecharge_discount();
                            rechargeThan = recharge.getData().getRecharge_than();
                            // The header starts with the first amount's disabled image as its
                            // background.
                            isClick(recharge.getData().getAmount().get(0).getDisabled(), dlLayout);
                            dlLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the header selects the first amount, clears any grid
                                    // highlight by passing -1, and swaps in its selection image.
                                    ID = recharge.getData().getAmount().get(0).getId();
                                    // The listener is installed before adapter is assigned further
                                    // down, but it only runs on a later tap, after the assignment.
                                    adapter.setSeclection(-1);
                                    adapter.notifyDataSetChanged();
                                    isClick(recharge.getData().getAmount().get(0).getSelection(), dlLayout);
                                }
                            });

                            list1.addAll(list);
                            adapter = new RechargeAdapter(list1, RechargeJDActivity.this);
                            gridView.setAdapter(adapter);
                            // Clears the default location of 0 so that no tile starts highlighted.
                            adapter.setSeclection(-1);
                            adapter.notifyDataSetChanged();
                            adapter.setOnItemClickLitener(new RechargeAdapter.OnItemClickLitener() {
                                @Override
                                public void OnItemClick(View view, int position, int recharge_id) {
                                    // A grid tap stores the tapped tile's id and puts the header
                                    // back to its disabled image, so only one place looks
                                    // selected.
                                    ID = recharge_id;
                                    isClick(recharge.getData().getAmount().get(0).getDisabled(), dlLayout);
                                    adapter.setSeclection(position);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                        return null;
                    }
                });
    }

    /**
     * Loads the image at the URL ss as a bitmap and sets it as the view's background once the load
     * finishes; the view keeps its old background until then.
     */
    private void isClick(final String ss, final View view) {
        Glide.with(this).asBitmap().load(ss).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                BitmapDrawable drawable = new BitmapDrawable(resource);
                view.setBackground(drawable);
            }
        });
    }

    private void initPayWx(String rechargeId) {
        // payType can be null or empty after an incomplete SelectActivity result; the request is
        // not sent in that case.
        if (TextUtils.isEmpty(payType)) {
            showTip("请选择支付方式");
            return;
        }

        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().payWx(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), rechargeId, payType)
                , new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        CommonResponse commonResponse = (CommonResponse) baseResponse;
                        // strResult is only needed for WeChat; there the generic data is turned
                        // back into JSON and then parsed into WxPayResponse.
                        if (commonResponse.getStatus() == 1) {
                            Gson gson = new Gson();
                            String strResult = gson.toJson(commonResponse.getData());
                            if (TextUtils.equals("alipay", payType)) {
                                // Alipay gets the reply data's toString() as the order string,
                                // with a PayHandler bound to this context.
                                PayTool.PayForZFB(RechargeJDActivity.this, commonResponse.getData().toString(), new PayHandler(mContext));
                            } else if (TextUtils.equals("wxpay", payType)) {
                                WxPayResponse wxPayResponse = GsonUtils.GsonToBean(strResult, WxPayResponse.class);
                                PayTool.PayForWX(mContext, wxPayResponse);
                            }
                        } else {
                            showTip(commonResponse.getMsg());
                        }
                        return null;
                    }
                });
    }

}
