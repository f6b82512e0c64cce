/*
 * Lets the user type a custom recharge amount, choose a payment method and start a payment, then
 * shows a success dialog when a bus event reports the recharge done. onCreate calls initView,
 * which reads the agreement URL and two multipliers from the launching Intent and wires every
 * listener. The amount watcher cleans the input and shows the obtained and bonus counts. The pay
 * button runs recharge, and the method picker returns its choice through onActivityResult.
 * payType, payName and amount are shared across these callbacks, and the RxBus subscription made
 * in initView is released in onDestroy.
 */
package com.cn.tordeto.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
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
import com.cn.tordeto.api.bean.response.WxPayResponse;
import com.cn.tordeto.databinding.ActivityCustomRechargeBinding;
import com.cn.tordeto.pay.PayHandler;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.PayTool;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.utils.GsonUtils;
import com.cn.tordeto.weight.CommomDialog;
import com.google.gson.Gson;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;
import rx.Subscription;

@EnableDragToClose
public class CustomRechargeActivity extends BaseActivity<ActivityCustomRechargeBinding> {

    private Context mContext;

    private String payIconPath;

    /**
     * Last parsed amount, written by both the text watcher and recharge; recharge re-parses it
     * rather than trusting the watcher's value.
     */
    private double amount;

    private String url;

    /**
     * Multipliers applied to the typed amount: rechargeThan gives the obtained count,
     * rechargeDiscount the bonus count.
     */
    private double rechargeDiscount, rechargeThan;

    /**
     * Defaults to "wxpay" so a payment can start without opening the picker; onActivityResult
     * overwrites both values.
     */
    private String payType = "wxpay", payName = "微信";

    /**
     * Bus subscription created in initView; onDestroy must unsubscribe it so the activity is not
     * kept alive by the bus.
     */
    private Subscription rx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_custom_recharge);
        mContext = this;
        initView();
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
    }

    private void initView() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // The extras are read as ints with default 0 and widened to double; a missing
        // rechargeDiscount later hides the bonus label.
        rechargeDiscount = intent.getIntExtra("rechargeDiscount", 0);
        rechargeThan = intent.getIntExtra("rechargeThan", 0);

        binding.xyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CustomRechargeActivity.this, WebActivity.class).putExtra("type", "fw").putExtra("url", url));
            }
        });

        /*选择支付方式*/
        binding.payNameTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext, SelectActivity.class);
                intent.putExtra("select_type", "pay_select");
                intent.putExtra("pay_name", payName);
                intent.putExtra("pay_type", payType);
                // Request code 1 is the value onActivityResult checks before reading the chosen
                // method.
                startActivityForResult(intent, 1);
            }
        });

        SpannableString ss = new SpannableString("请输入充值金额");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.amountEt.setHint(ss);

        //充值金额
        binding.amountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().length() > 0) {
                    // The font size is enlarged once text exists, because the 13sp hint would
                    // otherwise set the size of the typed digits too.
                    binding.amountEt.setTextSize(26);
                } else {
                    binding.amountEt.setTextSize(13);
                }

                if (s.toString().contains(".")) {
                    // Keeps at most two decimals, e.g. "1.234": the length 5 minus 1 minus the
                    // index 1 is 3, which is more than 2, so the text is cut to "1.23". setText
                    // re-enters this watcher, which then checks the shortened text.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        binding.amountEt.setText(s);
                        binding.amountEt.setSelection(s.length());
                    }
                }
                // A lone "." is turned into "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    binding.amountEt.setText("0.");
                    binding.amountEt.setSelection(2);
                }
                // Blocks leading zeros: "05" has a second character that is not ".", so the field
                // is reset to "0". The return skips parsing, and the nested setText call has
                // already handled "0".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        binding.amountEt.setText(s.subSequence(0, 1));
                        binding.amountEt.setSelection(1);
                        return;
                    }
                }

                // Two or more points: only the first two pieces are kept. "1.2.3" becomes "1.2".
                // "1.." splits into just ["1"] because trailing empty strings are dropped, so it
                // becomes "1.".
                if (s.toString().lastIndexOf(".") != s.toString().indexOf(".")) {
                    String[] split = s.toString().split("[.]");
                    if (split.length > 1) {
                        binding.amountEt.setText(split[0] + "." + split[1]);
                        binding.amountEt.setSelection(split[0].length() + split[1].length() + 1);
                    } else {
                        binding.amountEt.setText(split[0] + ".");
                        binding.amountEt.setSelection(split[0].length() + 1);
                    }
                }
                try {
                    // Parses the field rather than s so that any correction made above is used;
                    // empty or unparsable text jumps to the catch, which zeroes the labels.
                    amount = Double.parseDouble(binding.amountEt.getText().toString());
                    // Truncates toward zero, e.g. rechargeThan 10 and amount 6.55 give (int) 65.5
                    // = 65.
                    binding.obtainTv.setText("" + (int) (rechargeThan * amount));

                    // Caps the input at 10000; the selection is 5 because "10000" has five
                    // characters, and the re-entered watcher recomputes the labels.
                    if (amount > 10000) {
                        binding.amountEt.setText("10000");
                        binding.amountEt.setSelection(5);
                    }

                    if (rechargeDiscount != 0) {
                        binding.giveTv.setVisibility(View.VISIBLE);
                        binding.giveTv.setText("(赠送职豆" + (int) (rechargeDiscount * amount) + ")");
                    } else {
                        binding.giveTv.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    binding.obtainTv.setText("0");
                    binding.giveTv.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //立即支付
        binding.paymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recharge();
            }
        });


        //充值成功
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
                    int type = eventType.getType();
                    if (type == 11) {
                        CommomDialog commomDialog = new CommomDialog(mContext, R.style.dialog,
                            "请进入“我的职豆”查看和使用", 3, new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (!confirm) {
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                    finish();
                                }
                            }
                        }).setNegativeButton("").setPositiveButton("知道了").setTitle("恭喜您！充值成功").initSetGone(true);
                        commomDialog.show();
                    }
                }
            }


        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any returned Intent replaces the method. A missing
        // pay_type extra leaves payType null, which recharge then rejects as empty.
        if (requestCode == 1 && data != null) {
            payType = data.getStringExtra("pay_type");
            payName = data.getStringExtra("pay_name");
            payIconPath = data.getStringExtra("pay_icon_path");

            binding.payNameTv.setText(payName);
            // The icon is hidden when no icon path came back, so a stale icon from an earlier
            // choice is not left showing.
            if (!TextUtils.isEmpty(payIconPath)) {
                binding.payIconIv.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(payIconPath).into(binding.payIconIv);
            } else {
                binding.payIconIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the customRecharge form. token and session_id fall back to "" when not stored, and
     * money is the raw trimmed text, not the parsed amount.
     */
    private Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<>();

        params.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
        params.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        params.put("audit_type", "1");
        params.put("amountid", "0");
        params.put("paytype", payType);
        params.put("money", binding.amountEt.getText().toString().trim());
        return params;
    }

    /**
     * 充值
     */
    private void recharge() {
        if (TextUtils.isEmpty(payType)) {
            showTip("请选择支付方式");
            return;
        }

        try {
            // Unparsable or empty text becomes 0, so it fails the minimum check below instead of
            // throwing.
            amount = Double.parseDouble(binding.amountEt.getText().toString().trim());
        } catch (Exception e) { amount = 0; }
        // Enforces a minimum of 6; together with the watcher's cap, the amounts sent lie between 6
        // and 10000.
        if (amount < 6) {
            showTip("充值金额最小为6元");
            return;
        }

        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().customRecharge(HeaderUtil.getHeaders(), getParams_2()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                CommonResponse response = (CommonResponse) baseResponse;

                // Status 1 means the server issued payment data. Its shape depends on payType: for
                // "alipay" the data's string form is passed to PayTool with a PayHandler, and for
                // "wxpay" it is re-serialized with Gson and mapped into WxPayResponse. Any other
                // payType starts nothing.
                if (response.getStatus() == 1) {
                    String json = new Gson().toJson(response.getData());
                    if (TextUtils.equals("alipay", payType)) {
                        PayTool.PayForZFB(CustomRechargeActivity.this, response.getData().toString(), new PayHandler(mContext));
                    } else if (TextUtils.equals("wxpay", payType)) {
                        WxPayResponse payResponse = GsonUtils.GsonToBean(json, WxPayResponse.class);
                        PayTool.PayForWX(CustomRechargeActivity.this, payResponse);
                    }
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // rx is always set in initView during onCreate, so it is non-null here; the isUnsubscribed
        // check avoids unsubscribing twice.
        if (!rx.isUnsubscribed()) {
            rx.unsubscribe();
        }
    }
}
