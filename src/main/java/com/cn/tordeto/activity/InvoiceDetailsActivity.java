/*
 * Shows one invoice request, lets the user pay its freight and lets the user cancel it. onCreate
 * wires the click handlers and then calls initData. initData fetches the record named by the
 * intent's "id" extra and shapes the status area and payment controls from the record's state. The
 * loaded record id is kept in ID, which invoiceCancel sends, and a successful cancel calls
 * initData again to redraw the screen. The payment method in payType starts as WeChat Pay, can be
 * replaced by the result from SelectActivity, and decides which PayTool path initPayWx takes.
 */
package com.cn.tordeto.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.CommonResponse;
import com.cn.tordeto.api.bean.response.InvoiceCancelResponse;
import com.cn.tordeto.api.bean.response.InvoiceRecordDetails;
import com.cn.tordeto.api.bean.response.WxPayResponse;
import com.cn.tordeto.databinding.ActivityInvoiceDetailsBinding;
import com.cn.tordeto.pay.PayHandler;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.PayTool;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.utils.GsonUtils;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 开发票明细
 */

public class InvoiceDetailsActivity extends BaseActivity<ActivityInvoiceDetailsBinding> {
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_invoice_details);
        mContext = this;
        // initView and initData both use binding, so they run only after initBinding has set the
        // layout.
        initView();
        initData();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("开票详情");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Buttons of the cancel dialog, assigned when showDialog first inflates it.
     */
    private Button confirmBtn,cancelBtn;
    /**
     * Built lazily by showDialog and reused for later cancel requests.
     */
    private Dialog mDialog;
    private void initView() {
        // Cancelling first asks for confirmation through showDialog; the request itself is sent
        // from a button in that dialog.
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });

        // Opens SelectActivity with the current choice; request code 1 is what onActivityResult
        // matches to read the new method back.
        binding.paySelectLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent intent = new Intent(mContext,SelectActivity.class);
                intent.putExtra("select_type","pay_select");
                intent.putExtra("pay_name",payName);
                intent.putExtra("pay_type", payType);
                startActivityForResult(intent,1);
            }
        });
    }

    /**
     * Record id from the last successful load; invoiceCancel sends it, so it stays empty until
     * initData's response arrives.
     */
    private String ID = "";
    public void initData() {
        // The progress dialog is not cancelable and its cancel listener does nothing; it is
        // dismissed only in the response callback below.
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        ApiUtill.Companion.getInstance().getApi(
                AppRequest.INSTANCE.getApi().getinvoiceinfo(
                        HeaderUtil.getHeaders(),
                        SharedPreferenceUtil.INSTANCE.read("token", ""),
                        SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                        getIntent().getStringExtra("id")
                ),
                new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse b) {
                        SYSDiaLogUtils.dismissProgress();
                        InvoiceRecordDetails irdResponse = (InvoiceRecordDetails) b;
                                // Any status other than 1 leaves the screen as it was, with only
                                // the progress dialog dismissed.
                                if(irdResponse.getStatus() == 1){
                                    // State decides the status row and whether the freight payment
                                    // controls show: 1 and 4 add the freight name and courier
                                    // number after the state text and hide payment, 2 shows the
                                    // state text alone, and 3 shows the pay method row and pay
                                    // button; any other state keeps the current visibility. For
                                    // example, state text X, freight name A and number 100 give
                                    // "X:A100", with no separator before the number.
                                    if(irdResponse.getData().getState() == 1){
                                        binding.payLayout.setVisibility(View.GONE);
                                        binding.paySelectLayout.setVisibility(View.GONE);
                                        binding.payLine.setVisibility(View.GONE);
                                        binding.statueImg.setImageResource(R.mipmap.zd_kp_ykp);
                                        binding.statueTxt.setText(irdResponse.getData().getState_cn()+":"+irdResponse.getData().getFreight_name()+irdResponse.getData().getCourier_number());
                                        binding.statueTxt.setTextColor(getResources().getColor(R.color.colorText));
                                    }else if(irdResponse.getData().getState() == 2){
                                        binding.payLayout.setVisibility(View.GONE);
                                        binding.paySelectLayout.setVisibility(View.GONE);
                                        binding.payLine.setVisibility(View.GONE);
                                        binding.statueTxt.setText(irdResponse.getData().getState_cn());
                                    }else if(irdResponse.getData().getState() == 3){
                                        binding.statueTxt.setText("待付运费");
                                        binding.paySelectLayout.setVisibility(View.VISIBLE);
                                        binding.payLine.setVisibility(View.VISIBLE);
                                        binding.statueTxt.setText(irdResponse.getData().getState_cn());
                                        binding.payLayout.setVisibility(View.VISIBLE);
                                    }else if(irdResponse.getData().getState() == 4) {
                                        binding.payLayout.setVisibility(View.GONE);
                                        binding.payLine.setVisibility(View.GONE);
                                        binding.statueTxt.setText("已取消");
                                        binding.paySelectLayout.setVisibility(View.GONE);
                                        binding.statueImg.setImageResource(R.mipmap.yiquxiaoicon);
                                        binding.statueTxt.setText(irdResponse.getData().getState_cn()+":"+irdResponse.getData().getFreight_name()+irdResponse.getData().getCourier_number());
                                        binding.statueTxt.setTextColor(getResources().getColor(R.color.colorText));
                                    }

                                    binding.type.setText(irdResponse.getData().getInvoice_type());
                                    binding.invoiceRise.setText(irdResponse.getData().getOrganization());
                                    // This branch only hides the tax row and its divider; nothing
                                    // here shows them again on a later reload.
                                    if(TextUtils.isEmpty(irdResponse.getData().getTax_number())){
                                        binding.dLayout.setVisibility(View.GONE);
                                        binding.dview.setVisibility(View.GONE);
                                    }else{
                                        binding.dutyAragraph.setText(irdResponse.getData().getTax_number());
                                    }
                                    binding.content.setText(irdResponse.getData().getCate());
                                    binding.money.setText(irdResponse.getData().getMoney());
                                    binding.freight.setText(irdResponse.getData().getFreight_money());

                                    binding.addressee.setText(irdResponse.getData().getAddressee());
                                    binding.mobile.setText(irdResponse.getData().getMobile());
                                    binding.detailedAddress.setText(irdResponse.getData().getAddress());
                                    binding.locationName.setText(irdResponse.getData().getCity());

                                    // Kept for invoiceCancel, which runs outside this callback.
                                    ID = irdResponse.getData().getId();
                                    // The listener is replaced on every successful load and pays
                                    // freight for this record's id.
                                    binding.sureBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            initPayWx(irdResponse.getData().getId());
                                        }
                                    });
                            }
                        return null;
                    }
                });
    }

    private void initPayWx(String id) {
        // payType can be null if SelectActivity returned no pay_type extra; isEmpty treats null
        // and "" alike, so both stop here with a prompt.
        if(TextUtils.isEmpty(payType)){
            showTip("请选择支付方式");
            return;
        }

        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        // payFreig sends the record id and the chosen method; the response's data carries what
        // PayTool needs for that method.
        ApiUtill.Companion.getInstance().getApi(
                AppRequest.INSTANCE.getApi().payFreig(
                        HeaderUtil.getHeaders(),
                        SharedPreferenceUtil.INSTANCE.read("token", ""),
                        SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                        id,
                        payType
                ),
                new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse b) {
                        SYSDiaLogUtils.dismissProgress();
                        CommonResponse response = (CommonResponse) b;
                        if (response.getStatus() == 1){
                            Gson gson = new Gson();
                            String json = gson.toJson(response.getData());
                            // Alipay takes the data as a string through toString, while WeChat Pay
                            // needs it serialized to JSON by Gson and parsed into WxPayResponse; a
                            // payType matching neither name does nothing after a successful
                            // response.
                            if(TextUtils.equals("alipay", payType)){
                                PayTool.PayForZFB(InvoiceDetailsActivity.this,response.getData().toString(),new PayHandler(mContext));
                            }else if(TextUtils.equals("wxpay",payType)){
                                //微信
                                WxPayResponse wxPayResponse = GsonUtils.GsonToBean(json,WxPayResponse.class);
                                PayTool.PayForWX(mContext,wxPayResponse);
                            }
                        }else{
                            // A failed request only shows the server message; the record is not
                            // reloaded.
                            showTip(response.getMsg());
                        }
                        return null;
                    }
                });
    }

    /**
     * The default method is WeChat Pay, so the pay button works before the user ever opens
     * SelectActivity.
     */
    private String payType = "wxpay";
    private String payName = "微信";
    /**
     * Icon location from SelectActivity, loaded with Glide only when not empty.
     */
    private String payIconPath;//支付方式icon
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 from the pay method picker is handled and the result code is not
        // checked, so any returned intent replaces the current choice; a null intent keeps it.
        if (requestCode == 1){
            if (data !=null){
                payType = data.getStringExtra("pay_type");
                payName = data.getStringExtra("pay_name");
                payIconPath = data.getStringExtra("pay_icon_path");

                binding.payNameTv.setText(payName);
                if (!TextUtils.isEmpty(payIconPath)){
                    binding.payIconIv.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(payIconPath).into(binding.payIconIv);
                }else{
                    binding.payIconIv.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 取消发票
     */
    private void invoiceCancel() {
        // Sends the ID stored by initData without a progress dialog; on success the message is
        // shown and initData reloads the record so its new state redraws the screen.
        ApiUtill.Companion.getInstance().getApi(
                AppRequest.INSTANCE.getApi().invoiceCancel(
                        HeaderUtil.getHeaders(),
                        SharedPreferenceUtil.INSTANCE.read("token", ""),
                        SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                        ID
                ),
                new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse b) {
                                InvoiceCancelResponse iaResponse = (InvoiceCancelResponse) b;
                                if(iaResponse.getStatus() == 1){
                                    showTip(iaResponse.getMsg());
                                    initData();
                                }else{
                                    showTip(iaResponse.getMsg());
                                }
                        return null;
                    }
                });
    }

    private void showDialog(){
        // The dialog is inflated once and reused; setCancelable(false) means only its two buttons
        // close it.
        if (mDialog == null){
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_cancel,null);
            cancelBtn = view.findViewById(R.id.cancel_btn);
            confirmBtn = view.findViewById(R.id.confirm_btn);

            mDialog = new Dialog(this, R.style.DialogTheme);
            mDialog.setCancelable(false);
            mDialog.setContentView(view);

            // The cancel_btn view closes the dialog and then requests cancellation, while
            // confirm_btn only closes it.
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    invoiceCancel();
                }
            });
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }
        // Keeps a second show from stacking while the dialog is already open.
        if (!mDialog.isShowing()){
            mDialog.show();
        }
    }

}
