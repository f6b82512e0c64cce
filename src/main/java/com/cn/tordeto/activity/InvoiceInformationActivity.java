/*
 * Collects the details for an invoice in one of two flows, chosen by the "type" extra: 0 saves an
 * overall invoice on the server and may charge freight, and any other value returns the entered
 * fields to the calling screen. initData fills the form from intent extras and then loads the
 * invoice options (invoice_para or setmealpara) into ipResponse or mSetMealParaResponse. The click
 * handlers set in initTile read from whichever of those matches tyep, so they depend on that
 * response having arrived. A server status of 2 on save leads to initPayWx, which requests payment
 * data for the returned sn and hands it to Alipay or WeChat Pay. The RxBus subscription made in
 * onCreate opens the invoice record screen on event type 11 and is released in onDestroy.
 */
package com.cn.tordeto.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.EventType;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.CommonResponse;
import com.cn.tordeto.api.bean.response.InvoicePara;
import com.cn.tordeto.api.bean.response.InvoiceSave;
import com.cn.tordeto.api.bean.response.SetMealParaResponse;
import com.cn.tordeto.api.bean.response.WxPayResponse;
import com.cn.tordeto.databinding.ActivityInvoiceInformationBinding;
import com.cn.tordeto.pay.PayHandler;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.PayTool;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.utils.GsonUtils;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;
import rx.Subscription;

/**
 * 发票信息(总开发票)
 */
public class InvoiceInformationActivity extends BaseActivity<ActivityInvoiceInformationBinding> {
    /**
     * Options loaded by invoice_para, set only in the overall-invoice flow (tyep == 0); it stays
     * null until that callback runs.
     */
    private InvoicePara ipResponse;

    /**
     * These three ids use -1 for "not chosen". inv_type and cate are overwritten from the loaded
     * response when the confirm button is pressed, whatever the intent supplied.
     */
    private int inv_type = -1; //开票主体
    private int cate = -1;     //开票内容
    private int tid = -1;      //抬头类型
    /**
     * Stays -1 until a freight option is tapped, or is set to 0 when the invoice total reaches the
     * free-shipping threshold. Either value other than -1 passes the freight check on confirm.
     */
    private int freightid = -1;//开票运费id
    private String dutyAragraph = "";//识别码
    private String invoiceRise = "";//发票抬头
    private String addressee = "";//收件人
    private String mobile = "";//联系电话
    private String locationName = "";//所在区域
    private String detailedAddress = "";//详细地址
    private String recid = "";
    /**
     * 0 for the first title option (tax-number area shown), 1 for the second (tax-number area
     * hidden). It is handed back to the caller in the package flow so the highlight can be
     * restored.
     */
    private int selectIndex = -1;//抬头选择
    /**
     * Read from the "type" extra, defaulting to 0. It selects which API loads the options, which
     * response the click handlers read, and whether confirm saves and pays or only returns a
     * result.
     */
    private int tyep;//0总开发票 1套餐开发票
    private SetMealParaResponse mSetMealParaResponse;
    private String amount;
    /**
     * Integer invoice total from the "total" extra, shown as the amount and compared with the
     * server's maxmoney to decide free shipping.
     */
    private int total;

    //支付
    private String payType = "wxpay";
    private String payName = "微信";
    private String payIconPath;
    /**
     * Kept so onDestroy can unsubscribe from the RxBus stream.
     */
    private Subscription rx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initData, which writes into binding views.
        initBinding(R.layout.activity_invoice_information);
        initData();
        // Listens for app-wide events for as long as this screen lives; errors and completion are
        // ignored.
        rx = RxBus.getDefault().toObservable(EventType.class).subscribe(new Observer<EventType>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(EventType eventType) {
                if (eventType != null) {
                    // Event type 11 moves the user to the invoice record list and closes this
                    // form.
                    if (eventType.getType() == 11) {
                        startActivity(new Intent(InvoiceInformationActivity.this, InvoiceRecordActivity.class));
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // rx is assigned in onCreate, so it is non-null here; unsubscribing stops onNext from
        // starting activities after this screen is destroyed.
        if (!rx.isUnsubscribed()) {
            rx.unsubscribe();
        }
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("开发票");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //开票抬头
        binding.riseType1Bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title choices are index 0 and 1 of title_arr from the loaded response, so this
                // needs that response loaded and holding at least two entries.
                selectIndex = 0;
                if (tyep == 0) {
                    tid = ipResponse.getData().getTitle_arr().get(0).getTid();
                } else {
                    tid = mSetMealParaResponse.getData().getTitle_arr().get(0).getTid();
                }
                // The chosen option gets the bg_new background and the other one express_bg; the
                // tax-number views are shown only for this first option.
                binding.riseType1Bg.setBackgroundResource(R.color.bg_new);
                binding.riseType2Bg.setBackgroundResource(R.drawable.express_bg);
                binding.dview.setVisibility(View.VISIBLE);
                binding.dLayout.setVisibility(View.VISIBLE);
            }
        });
        binding.riseType2Bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIndex = 1;
                if (tyep == 0) {
                    tid = ipResponse.getData().getTitle_arr().get(1).getTid();
                } else {
                    tid = mSetMealParaResponse.getData().getTitle_arr().get(1).getTid();
                }
                binding.riseType1Bg.setBackgroundResource(R.drawable.express_bg);
                binding.riseType2Bg.setBackgroundResource(R.color.bg_new);
                binding.dview.setVisibility(View.GONE);
                binding.dLayout.setVisibility(View.GONE);
            }
        });
        //快递方式
        binding.freight1Bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first two freight options relabel the confirm button to say freight will be
                // paid; each option takes its id from the matching position in the freight list.
                binding.sureBtn.setText("确认，支付运费");
                freightid = ipResponse.getData().getFreight().get(0).getId();
                binding.freight1Bg.setBackgroundResource(R.color.bg_new);
                binding.freight2Bg.setBackgroundResource(R.drawable.express_bg);
                binding.freight3Bg.setBackgroundResource(R.drawable.express_bg);
            }
        });
        binding.freight2Bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.sureBtn.setText("确认，支付运费");
                freightid = ipResponse.getData().getFreight().get(1).getId();
                binding.freight1Bg.setBackgroundResource(R.drawable.express_bg);
                binding.freight2Bg.setBackgroundResource(R.color.bg_new);
                binding.freight3Bg.setBackgroundResource(R.drawable.express_bg);
            }
        });
        binding.freight3Bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freightid = ipResponse.getData().getFreight().get(2).getId();
                binding.freight1Bg.setBackgroundResource(R.drawable.express_bg);
                binding.freight2Bg.setBackgroundResource(R.drawable.express_bg);
                binding.freight3Bg.setBackgroundResource(R.color.bg_new);
            }
        });
        //所在区域
        binding.locationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 6 opens the city picker; its reply is matched in onActivityResult
                // by a result code of 6.
                startActivityForResult(new Intent(InvoiceInformationActivity.this, ChoseCityActivity.class), 6);
            }
        });
        //支付选择
        binding.payNameTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The current payment name and type are passed so the picker knows the present
                // choice; the reply comes back under request code 1.
                Intent intent = new Intent(mContext, SelectActivity.class);
                intent.putExtra("select_type", "pay_select");
                intent.putExtra("pay_name", payName);
                intent.putExtra("pay_type", payType);
                startActivityForResult(intent, 1);
            }
        });
        //确认，支付
        binding.sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invoice type and content are not picked by the user; they are always taken from
                // the loaded options at submit time.
                if (tyep == 0) {
                    inv_type = ipResponse.getData().getInvoice_type().getInv_type();
                    cate = ipResponse.getData().getCate().getCate();
                } else {
                    inv_type = mSetMealParaResponse.getData().getInvoice_type().getInv_type();
                    cate = mSetMealParaResponse.getData().getCate().getCate();
                }
                invoiceRise = binding.invoiceRise.getText().toString().trim();
                dutyAragraph = binding.dutyAragraph.getText().toString().trim();
                addressee = binding.addressee.getText().toString().trim();
                mobile = binding.mobile.getText().toString().trim();
                locationName = binding.locationName.getText().toString().trim();
                detailedAddress = binding.detailedAddress.getText().toString().trim();
                // The "recid" extra is what links the saved invoice to the caller's records.
                recid = getIntent().getStringExtra("recid");
                int invTypeValue = inv_type;
                int cateValue = cate;
                int tidValue = tid;
                int freightValue = freightid;
                // Checks run in this order and the first failure shows a tip and stops. Freight
                // and payment are only required in the overall flow.
                if (tid == -1) {
                    showTip("请选择抬头类型");
                    return;
                }
                if (TextUtils.isEmpty(invoiceRise)) {
                    showTip("请填写发票抬头");
                    return;
                }
                // The tax number is required only when the chosen tid value from the server equals
                // 1. This compares the server id, not selectIndex.
                if (tid == 1 && TextUtils.isEmpty(dutyAragraph)) {
                    showTip("请填写税号");
                    return;
                }
                // With free shipping freightid is 0, so this check passes without any option being
                // tapped.
                if (tyep == 0 && freightid == -1) {
                    showTip("请选择运费类型");
                    return;
                }
                if (TextUtils.isEmpty(addressee)) {
                    showTip("请填写收件人");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    showTip("请填写联系电话");
                    return;
                }
                if (TextUtils.isEmpty(locationName)) {
                    showTip("请选择所在区域");
                    return;
                }
                if (TextUtils.isEmpty(detailedAddress)) {
                    showTip("请填写详细地址");
                    return;
                }
                if (tyep == 0 && TextUtils.isEmpty(payType)) {
                    showTip("请选择支付方式");
                    return;
                }

                if (tyep == 0) {
                    // The dialog is not cancelable, and the response callback dismisses it.
                    SYSDiaLogUtils.showProgressDialog(InvoiceInformationActivity.this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                        }
                    });
                    // Numeric ids are sent as strings by appending "", so an unchosen freight
                    // would go out as "-1", though validation above stops that case.
                    ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi()
                            .invoice_save(
                                    HeaderUtil.getHeaders(),
                                    SharedPreferenceUtil.INSTANCE.read("token", ""),
                                    SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                                    getIntent().getStringExtra("recid"),
                                    inv_type + "",
                                    cate + "",
                                    tid + "",
                                    dutyAragraph,
                                    invoiceRise,
                                    addressee,
                                    mobile,
                                    locationName,
                                    detailedAddress,
                                    freightid + ""
                            ), new Function1<BaseResponse, Unit>() {
                        @Override
                        public Unit invoke(BaseResponse response) {
                            SYSDiaLogUtils.dismissProgress();
                            InvoiceSave mInvoiceSave = (InvoiceSave) response;
                            // Status 2 means freight is owed and the returned sn is used to start
                            // payment. Status 1 means the invoice is saved with nothing to pay.
                            // Status 0 shows the server message. Any other status does nothing.
                            if (mInvoiceSave.getStatus() == 2) {
                                initPayWx(mInvoiceSave.getData().getSn());
                            } else if (mInvoiceSave.getStatus() == 1) {
                                startActivity(new Intent(InvoiceInformationActivity.this, InvoiceRecordActivity.class));
                                finish();
                            } else if (mInvoiceSave.getStatus() == 0) {
                                showTip(mInvoiceSave.getMsg());
                            }
                            return null;
                        }
                    });
                } else {
                    // The extra keys here are the same ones initData reads. A caller can send this
                    // result straight back in to reopen the form pre-filled, with selectIndex
                    // restoring the title highlight.
                    Intent intent = new Intent();
                    intent.putExtra("inv_type", inv_type + "");
                    intent.putExtra("cate", cate + "");
                    intent.putExtra("tid", tid + "");
                    intent.putExtra("tax_number", dutyAragraph);
                    intent.putExtra("organization", invoiceRise);
                    intent.putExtra("addressee", addressee);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("city", locationName);
                    intent.putExtra("address", detailedAddress);
                    intent.putExtra("selectIndex", selectIndex);
                    setResult(1002, intent);
                    finish();
                }
            }
        });
    }

    public void initData() {
        // Missing "type" means the overall-invoice flow.
        tyep = getIntent().getIntExtra("type", 0);
        // Each numeric extra is parsed only when present. A non-numeric value throws and skips the
        // rest: for example a bad "cate" leaves cate and tid at -1 while inv_type keeps its parsed
        // value.
        try {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("inv_type")))
                inv_type = Integer.parseInt(getIntent().getStringExtra("inv_type"));
            if (!TextUtils.isEmpty(getIntent().getStringExtra("cate")))
                cate = Integer.parseInt(getIntent().getStringExtra("cate"));
            if (!TextUtils.isEmpty(getIntent().getStringExtra("tid")))
                tid = Integer.parseInt(getIntent().getStringExtra("tid"));
        } catch (Exception e) {
        }
        selectIndex = getIntent().getIntExtra("selectIndex", -1);
        // These extras may be absent, leaving the fields null; the TextUtils.isEmpty checks below
        // treat null as empty and leave those views untouched.
        dutyAragraph = getIntent().getStringExtra("tax_number");
        invoiceRise = getIntent().getStringExtra("organization");
        addressee = getIntent().getStringExtra("addressee");
        mobile = getIntent().getStringExtra("mobile");
        locationName = getIntent().getStringExtra("city");
        detailedAddress = getIntent().getStringExtra("address");
        total = getIntent().getIntExtra("total", 0);
        // Restores the title highlight and tax-number visibility passed in by the caller; -1
        // leaves both options unhighlighted.
        if (selectIndex == 0) {
            binding.riseType1Bg.setBackgroundResource(R.color.bg_new);
            binding.riseType2Bg.setBackgroundResource(R.drawable.express_bg);
            binding.dview.setVisibility(View.VISIBLE);
            binding.dLayout.setVisibility(View.VISIBLE);
        } else if (selectIndex == 1) {
            binding.riseType1Bg.setBackgroundResource(R.drawable.express_bg);
            binding.riseType2Bg.setBackgroundResource(R.color.bg_new);
            binding.dview.setVisibility(View.GONE);
            binding.dLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(invoiceRise)) {
            binding.invoiceRise.setText(invoiceRise);
        }
        if (!TextUtils.isEmpty(dutyAragraph)) {
            binding.dutyAragraph.setText(dutyAragraph);
        }
        if (!TextUtils.isEmpty(addressee)) {
            binding.addressee.setText(addressee);
        }
        if (!TextUtils.isEmpty(mobile)) {
            binding.mobile.setText(mobile);
        }
        if (!TextUtils.isEmpty(locationName)) {
            binding.locationName.setText(locationName);
        }
        if (!TextUtils.isEmpty(detailedAddress)) {
            binding.detailedAddress.setText(detailedAddress);
        }
        // Shown for either options request and dismissed in its callback, whatever the status.
        SYSDiaLogUtils.showProgressDialog(InvoiceInformationActivity.this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        if (tyep == 0) {
            // Only the overall flow shows payment selection and the freight area.
            binding.payLayout.setVisibility(View.VISIBLE);
            binding.linear.setVisibility(View.VISIBLE);
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi()
                    .invoice_para(
                            HeaderUtil.getHeaders(),
                            SharedPreferenceUtil.INSTANCE.read("token", ""),
                            SharedPreferenceUtil.INSTANCE.read("session_id", "")
                    ), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse response) {
                    SYSDiaLogUtils.dismissProgress();
                    ipResponse = (InvoicePara) response;
                    // The form labels are filled only on status 1. Three freight entries and two
                    // titles are read by position, so the response must contain at least that
                    // many.
                    if (ipResponse.getStatus() == 1) {
                        binding.type.setText(ipResponse.getData().getInvoice_type().getInv_type_cn());
                        binding.riseType1.setText(ipResponse.getData().getTitle_arr().get(0).getTitle());
                        binding.riseType2.setText(ipResponse.getData().getTitle_arr().get(1).getTitle());
                        binding.content.setText(ipResponse.getData().getCate().getCate_cn());
                        binding.freight1.setText(ipResponse.getData().getFreight().get(0).getName());
                        binding.freight2.setText(ipResponse.getData().getFreight().get(1).getName());
                        binding.freight3.setText(ipResponse.getData().getFreight().get(2).getName());
                        // A zero or missing total leaves the amount view as it was.
                        if (total > 0) {
                            binding.money.setText(total + "元");
                        }
                        // Example: with total 300 and maxmoney 200, freightid becomes 0, the three
                        // paid options and the payment section are hidden, and freight4Bg is
                        // shown. With total 100 the server's remarks are shown and a freight
                        // option must be picked.
                        if (getIntent().getIntExtra("total", 0) >= ipResponse.getData().getMaxmoney()) {
                            freightid = 0;
                            binding.remarks.setText("开票金额满" + ipResponse.getData().getMaxmoney() + "包邮");
                            binding.freight1Bg.setVisibility(View.GONE);
                            binding.freight2Bg.setVisibility(View.GONE);
                            binding.freight3Bg.setVisibility(View.GONE);
                            binding.freight4Bg.setVisibility(View.VISIBLE);
                            binding.payLayout.setVisibility(View.GONE);
                        } else {
                            binding.remarks.setText(ipResponse.getData().getRemarks());
                        }
                        binding.description.setText(ipResponse.getData().getDescription());
                    }
                    return null;
                }

            });
        } else {
            // The package flow has no freight or payment, and its amount comes from the "amount"
            // string extra instead of "total".
            binding.payLayout.setVisibility(View.GONE);
            binding.linear.setVisibility(View.GONE);
            amount = getIntent().getStringExtra("amount");
            binding.freightLayout.setVisibility(View.GONE);
            // Package options carry an invoice type, titles, content and description but no
            // freight list, so the freight handlers above only work in the overall flow.
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi()
                    .setmealpara(
                            HeaderUtil.getHeaders(),
                            SharedPreferenceUtil.INSTANCE.read("token", ""),
                            SharedPreferenceUtil.INSTANCE.read("session_id", "")
                    ), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse response) {
                    SYSDiaLogUtils.dismissProgress();
                    mSetMealParaResponse = (SetMealParaResponse) response;
                    if (mSetMealParaResponse.getStatus() == 1) {
                        binding.type.setText(mSetMealParaResponse.getData().getInvoice_type().getInv_type_cn());
                        binding.riseType1.setText(mSetMealParaResponse.getData().getTitle_arr().get(0).getTitle());
                        binding.riseType2.setText(mSetMealParaResponse.getData().getTitle_arr().get(1).getTitle());
                        binding.content.setText(mSetMealParaResponse.getData().getCate().getCate_cn());
                        // A null or empty amount leaves the money view unchanged.
                        if (!TextUtils.isEmpty(amount)) {
                            binding.money.setText(amount + "元");
                        }
                        binding.description.setText(mSetMealParaResponse.getData().getDescription());
                    }
                    return null;
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city picker reply is matched on result code 6 and sets only the visible text;
        // confirm reads it back from the view.
        if (resultCode == 6 && data != null) {
            binding.locationName.setText(data.getStringExtra("name"));
        }
        // Any reply to request code 1 that carries data replaces the payment choice; a reply with
        // no icon path hides the icon.
        if (requestCode == 1 && data != null) {
            payType = data.getStringExtra("pay_type");
            payName = data.getStringExtra("pay_name");
            payIconPath = data.getStringExtra("pay_icon_path");
            binding.payNameTv.setText(payName);
            if (!TextUtils.isEmpty(payIconPath)) {
                binding.payIconIv.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(payIconPath).into(binding.payIconIv);
            } else {
                binding.payIconIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes the order number from invoice_save and asks the server for payment parameters for the
     * chosen method. This call shows no progress dialog.
     */
    private void initPayWx(String sn) {
        // payType can become null or empty after a picker reply, so the method stops with a tip
        // instead of sending no method.
        if (TextUtils.isEmpty(payType)) {
            showTip("请选择支付方式");
            return;
        }
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi()
                .payFreig(
                        HeaderUtil.getHeaders(),
                        SharedPreferenceUtil.INSTANCE.read("token", ""),
                        SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                        sn,
                        payType
                ), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse response) {
                // On status 1 the data is turned into JSON for the WeChat branch. For Alipay the
                // data object's toString() is passed on directly. A payType other than "alipay" or
                // "wxpay" starts nothing.
                CommonResponse payVerifyResponse = (CommonResponse) response;
                if (payVerifyResponse.getStatus() == 1) {
                    Gson gson = new Gson();
                    String json = gson.toJson(payVerifyResponse.getData());
                    if (TextUtils.equals("alipay", payType)) {
                        PayTool.PayForZFB(InvoiceInformationActivity.this, payVerifyResponse.getData().toString(), new PayHandler(mContext));
                    } else if (TextUtils.equals("wxpay", payType)) {
                        WxPayResponse wx = GsonUtils.GsonToBean(json, WxPayResponse.class);
                        PayTool.PayForWX(mContext, wx);
                    }
                } else {
                    showTip(payVerifyResponse.getMsg());
                }
                return null;
            }
        });
    }
}
