/*
 * Loads membership plans from the server, lets the user pick one, choose an invoice option and a
 * payment method, then requests a payment order and passes it to the pay tool matching payType.
 * Selecting a plan copies that plan's id, discounted price and privileges into fields. This
 * happens on first load from the vipSelect extra, or later by tapping. dealwith then mirrors the
 * choice into the plans' selection flags and the privilege grid. Invoice details and the payment
 * method come back from child screens through onActivityResult and stay in fields until
 * getParams_2 builds the order request. An RxBus event of type 11 shows a success dialog, and
 * confirming it closes the screen.
 */
package com.cn.tordeto.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.EventType;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.adapter.JoinMemberAdapter;
import com.cn.tordeto.adapter.PrivilegeAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.CommonResponse;
import com.cn.tordeto.api.bean.response.OpetMealResponse;
import com.cn.tordeto.api.bean.response.PrivilegeRespons;
import com.cn.tordeto.api.bean.response.WxPayResponse;
import com.cn.tordeto.databinding.ActivityJoinMembershipBinding;
import com.cn.tordeto.pay.PayHandler;
import com.cn.tordeto.tools.MyBottomSheetDialog;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.PayTool;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.utils.GsonUtils;
import com.cn.tordeto.weight.CommomDialog;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;
import rx.Subscription;

/**
 * 加入会员
 */
@EnableDragToClose()
public class JoinMembershipActivity extends BaseActivity<ActivityJoinMembershipBinding> {
    private Context mContext;
    /**
     * Plans shown in the plan grid. The adapter holds this same list, so it is cleared and
     * refilled in place and never reassigned.
     */
    private List<OpetMealResponse.DataBean.SetmealBean> mSetmealBeans = new ArrayList<>();
    /**
     * Privileges of the chosen plan, copied from the plan bean and converted by dealwith into the
     * grid's backing list.
     */
    private List<OpetMealResponse.DataBean.SetmealBean.PrivilegeBean> mPrivilegeBeans = new ArrayList<>();
    private  List<OpetMealResponse.DataBean.SetmealBean.PrivilegeBean> mPrivilegeBeansFirst = new ArrayList<>();
    /**
     * Backing list of the privilege grid adapter, rebuilt by dealwith on every plan selection.
     */
    private List<PrivilegeRespons> mPrivilegeRespons = new ArrayList<>();
    private JoinMemberAdapter mJoinMemberAdapter;
    private PrivilegeAdapter mPrivilegeAdapter;
    private Button escBtn;
    /**
     * Sent as the type request field. The invoice fields below go into the request only when it is
     * "1".
     */
    private String type = "0";//(0=不开发票,1=开纸质普通发专)
    private String inv_type = "";//开票类型（1.抬头：organization=单位名称，tid=税号；2.抬头：organization=单位名称）
    private String cate = "";//发票类型（0=普票，1=专票）
    private String tid = "";//税号
    private String tax_number = "";//注册地址
    private String organization = "";//单位名称
    private String addressee = "";//收票人
    private String mobile = "";//收票人电话
    private String city = "";//收票人地区
    private String address = "";//收票人详细地址

    /**
     * Discounted price of the chosen plan, shown on the pay button and passed to the invoice
     * screen. It is null until a plan is selected.
     */
    private String amount;//商品总额
    private String agreementTv = "";
    private String setmealExplain = "";
    //会员选项
    private int vipSelect;
    /**
     * Index returned by the invoice screen and sent back to it on the next visit. It stays -1
     * until one is returned.
     */
    private int selectIndex = -1;
    private Dialog mDialog;
    /**
     * Id of the chosen plan, sent as setmeal_id. It is null until the plan list loads or a plan is
     * tapped.
     */
    private String setmealId;
    /**
     * Defaults to "wxpay" so an order can be placed without visiting the selection screen. It is
     * replaced by the pay_type result of request code 1.
     */
    private String payType = "wxpay";//支付类型
    private String payName = "微信";//支付方式名称
    /**
     * Icon path from the payment selection result. An empty or missing value hides the icon.
     */
    private String payIconPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_join_membership);
        mContext = this;
        // Colours the status bar with the VIP header colour and makes the layout fit the system
        // windows.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_vip_head)
                .init();
        // Both adapters must exist before initView starts opetMeal, whose callback notifies them.
        initRecycler();
        initView();
    }



    @Override
    void initTile() {
        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        finish();
            }
        });
    }

    private void initRecycler() {
        // Three plan cards per row.
        GridLayoutManager layoutManager1 = new GridLayoutManager(mContext, 3);
        binding.recyclerMember.setLayoutManager(layoutManager1);
        mJoinMemberAdapter = new JoinMemberAdapter(R.layout.item_member, mSetmealBeans);
        binding.recyclerMember.setAdapter(mJoinMemberAdapter);
        mJoinMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Replaces the previous plan's privileges with the tapped plan's. Without the clear
               // they would pile up across taps.
               if(mPrivilegeBeans!=null){
                   mPrivilegeBeans.clear();
               }
                setmealId= mSetmealBeans.get(position).getId();
                mPrivilegeBeans.addAll(mSetmealBeans.get(position).getPrivilege());
                amount=mSetmealBeans.get(position).getDiscount_price();
                // For example, a discount price of "68" makes the button read 立即支付¥68.
                binding.payBtn.setText("立即支付¥"+amount);
               dealwith(position);
            }
        });
        // Four privilege icons per row, backed by mPrivilegeRespons rather than by the raw
        // privilege beans.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        binding.recyclerPrivilege.setLayoutManager(layoutManager);
        mPrivilegeAdapter = new PrivilegeAdapter(R.layout.item_privilege, mPrivilegeRespons);
        binding.recyclerPrivilege.setAdapter(mPrivilegeAdapter);
    }

    private void initView() {

        // Index of the plan to preselect once the list loads. It falls back to the field's initial
        // 0 when the extra is absent, and is used directly as a list index.
        vipSelect=getIntent().getIntExtra("vipSelect",vipSelect);
        binding.noNeedInvoiceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invoiceDialog();
            }
        });
        binding.lookCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, InterestDetailActivity.class));
            }
        });
        binding.payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setmealpay();
            }
        });
        binding.agreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // agreementTv is read when the tap happens, so it carries whatever URL opetMeal
                // last stored.
                startActivity(new Intent(mContext, WebActivity.class).putExtra("type", "zzxy").putExtra("url", agreementTv));
            }
        });
        binding.lookCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, WebActivity.class).putExtra("type", "qxsm").putExtra("url", setmealExplain));
            }
        });
//        eventbus
        rx = RxBus.getDefault().toObservable(EventType.class)
                .subscribe(new Observer<EventType>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(EventType s) {
                        // Type 11 is the only event this observer reacts to; other types and null
                        // events are ignored.
                        if (s != null && s.getType() == 11) {
                            new CommomDialog(mContext, R.style.dialog, "相关会员权益已发放至您的账户中，可通过充值记录查看，如有问题请联系客服。",
                                    3, new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    // Both branches dismiss the dialog, but only the confirm
                                    // button also closes this screen.
                                    if (!confirm) {
                                        dialog.dismiss();
                                    } else {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }
                            }).setNegativeButton("")
                                    .setPositiveButton("知道了").setTitle("恭喜您！充值成功").initSetGone(true).show();

                        }
                    }
                });
        //支付方式
        binding.payNameTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Passes the current method so the selection screen can show it. The choice comes
                // back through request code 1.
                Intent intent = new Intent(mContext, SelectActivity.class);
                intent.putExtra("select_type", "pay_select");
                intent.putExtra("pay_name", payName);
                intent.putExtra("pay_type", payType);
                startActivityForResult(intent, 1);
            }
        });

        // Runs last, after every listener above is in place.
        opetMeal();
    }

    private Subscription rx;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // rx is assigned in initView, which onCreate calls before any destroy. Unsubscribing stops
        // event callbacks from reaching this finished activity.
        if (!rx.isUnsubscribed()) {
            rx.unsubscribe();
        }
    }
    /**
     * 开通会员
     */
    private void setmealpay() {
        // getStringExtra yields null when the selection screen returns no pay_type, and isEmpty
        // treats that like an empty string.
        if (TextUtils.isEmpty(payType)) {
            showTip("请选择支付方式");
            return;
        }
        // The progress dialog is dismissed in the response callback below, whatever the response
        // status is.
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // Posts the order fields from getParams_2. The callback receives the parsed response and
        // casts it to CommonResponse.
        ApiUtill.Companion.getInstance().<CommonResponse>getApi(AppRequest.INSTANCE.getApi().setmealpay(HeaderUtil.getHeaders(), getParams_2()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                SYSDiaLogUtils.dismissProgress();
                CommonResponse mResponse = (CommonResponse) baseResponse;
                if (mResponse.getStatus() == 1) {
                    // The data is serialised back to JSON so the wxpay branch can parse it into
                    // WxPayResponse. The alipay branch instead passes the data's toString
                    // directly.
                    String string = new Gson().toJson(mResponse.getData());

                    // A payType other than "alipay" or "wxpay" starts no payment at all.
                    if (TextUtils.equals("alipay", payType)) {
                        PayTool.PayForZFB(JoinMembershipActivity.this, mResponse.getData().toString(), new PayHandler(mContext));
                    } else if (TextUtils.equals("wxpay", payType)) {
                        WxPayResponse payResponse = GsonUtils.GsonToBean(string, WxPayResponse.class);
                        PayTool.PayForWX(mContext, payResponse);
                    }
                } else {
                    // On a non-1 status the server's message is shown and no pay tool is called.
                    showTip(mResponse.getMsg());
                }
                return null;
            }
        });
    }
    /**
     * 获取会员套餐
     */
    private void opetMeal() {
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // Token and session_id come from shared preferences; empty strings are sent when they are
        // absent.
        ApiUtill.Companion.getInstance().<OpetMealResponse>getApi(AppRequest.INSTANCE.getApi().opetMeal(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                SYSDiaLogUtils.dismissProgress();
                OpetMealResponse mResponse = (OpetMealResponse) baseResponse;
                if (mResponse.getStatus() == 1) {
                    // Refills the shared list in place so the adapter sees the new plans.
                    if(mSetmealBeans!=null) {
                        mSetmealBeans.clear();
                    }
                    // Stores the agreement and plan-explanation URLs used by the two link taps in
                    // initView.
                    agreementTv=mResponse.getData().getAgreement();
                    setmealExplain=mResponse.getData().getSetmeal_explain();
                    mSetmealBeans.addAll(mResponse.getData().getSetmeal());
                    mJoinMemberAdapter.notifyDataSetChanged();
                    // When at least one plan comes back, the plan at vipSelect becomes current.
                    // For example, with vipSelect 2 and four plans, the third plan's price,
                    // privileges and id are taken.
                    if(mSetmealBeans!=null&&mSetmealBeans.size()>0){
                        amount=mSetmealBeans.get(vipSelect).getDiscount_price();
                        binding.payBtn.setText("立即支付¥"+amount);
                        mPrivilegeBeans.addAll(mSetmealBeans.get(vipSelect).getPrivilege());
                        setmealId=mSetmealBeans.get(vipSelect).getId();
                        dealwith(vipSelect);
                    }
                }
                return null;
            }
        });
    }
    /**
     * Marks the plan at position as selected and rebuilds the privilege grid from mPrivilegeBeans,
     * so callers fill that list first. For example, three plans and position 1 give select states
     * 0, 1, 0.
     */
    private void dealwith(int position) {
        if(mPrivilegeRespons!=null){
            if(mPrivilegeRespons.size()>0){
                mPrivilegeRespons.clear();
            }
        }
        for (int i=0;i<mSetmealBeans.size();i++){
            if(i==position){
                mSetmealBeans.get(i).setSelectState(1);
            }else {
                mSetmealBeans.get(i).setSelectState(0);
            }
        }
        mJoinMemberAdapter.notifyDataSetChanged();
        // Each privilege bean becomes a new PrivilegeRespons carrying only its image and name, the
        // items PrivilegeAdapter shows.
        for (int i =0;i<mPrivilegeBeans.size();i++){
            PrivilegeRespons respons1 = new PrivilegeRespons();
                respons1.setImg(mPrivilegeBeans.get(i).getImg());
                respons1.setName(mPrivilegeBeans.get(i).getName());
                mPrivilegeRespons.add(respons1);
        }
        mPrivilegeAdapter.notifyDataSetChanged();
    }

    private void invoiceDialog() {
        MyBottomSheetDialog myBottomSheetDialog = new MyBottomSheetDialog(mContext);
        myBottomSheetDialog
                .build()
                .setFirstItem("无需开票", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.noNeedInvoiceTv.setText("无需开票");
                        // Choosing no invoice leaves the previously entered invoice fields in
                        // place, but getParams_2 leaves them out while type is "0".
                        type = "0";//0=不开发票,1=开纸质普通发专
                    }
                })
                .setSecondItem("纸质普通发票", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.noNeedInvoiceTv.setText("纸质普通发票");
                        // type becomes "1" as soon as this item is tapped, before the invoice
                        // screen returns anything.
                        type = "1";
                        // The current invoice fields are sent so the form can open prefilled, and
                        // the result returns under request code 1002.
                        startActivityForResult(new Intent(mContext, InvoiceInformationActivity.class).
                                putExtra("inv_type", inv_type).
                                putExtra("cate", cate).
                                putExtra("tid", tid).
                                putExtra("tax_number", tax_number).
                                putExtra("organization", organization).
                                putExtra("addressee", addressee).
                                putExtra("mobile", mobile).
                                putExtra("city", city).
                                putExtra("address", address).
                                putExtra("amount", amount).
                                putExtra("type", 1).
                                putExtra("selectIndex", selectIndex), 1002);
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are matched by request code alone and are applied only when an intent comes
        // back.
        if (requestCode == 1002 && data != null) {
            // A missing extra reads as null and overwrites the stored value.
            inv_type = data.getStringExtra("inv_type");
            cate = data.getStringExtra("cate");
            tid = data.getStringExtra("tid");
            tax_number = data.getStringExtra("tax_number");
            organization = data.getStringExtra("organization");
            addressee = data.getStringExtra("addressee");
            mobile = data.getStringExtra("mobile");
            city = data.getStringExtra("city");
            address = data.getStringExtra("address");
            selectIndex = data.getIntExtra("selectIndex", -1);
        }
        if (requestCode == 1 && data != null) {
            // Applies the chosen payment method and redraws its label and icon.
            payType = data.getStringExtra("pay_type");
            payName = data.getStringExtra("pay_name");
            payIconPath=data.getStringExtra("pay_icon_path");
            binding.payNameTv.setText(payName);
            if(!TextUtils.isEmpty(payIconPath)){
                binding.payIconIv.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(payIconPath).into(binding.payIconIv);
            }else {
                binding.payIconIv.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Builds the order request's form fields from the current selection, reading token and
     * session_id from shared preferences as opetMeal does.
     */
    private Map<String, String> getParams_2() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
        map.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        map.put("setmeal_id", setmealId);//	会员套餐id
        map.put("paytype", payType);//支付方式
        map.put("type", type);//0=不开发票,1=开纸质普通发票
        // Invoice fields are added only for a paper invoice. With type "0" the map holds five
        // entries; with "1" it holds fourteen.
        if("1".equals(type)){
            map.put("inv_type", inv_type);//开票类型（1.抬头：organization=单位名称，tid=税号；2.抬头：organization=单位名称）
            map.put("cate", cate);//发票类型（0=普票，1=专票）
            map.put("tid", tid);//税号
            map.put("tax_number", tax_number);//注册地址
            map.put("organization", organization);//单位名称
            map.put("addressee", addressee);//收票人
            map.put("mobile", mobile);//收票人电话
            map.put("city", city);//收票人地区
            map.put("address", address);//收票人详细地址
        }
        return map;
    }

}
