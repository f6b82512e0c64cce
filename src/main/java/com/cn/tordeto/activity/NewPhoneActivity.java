/*
 * Rebinds the account to a new phone number. It shows the current number through
 * Constants.replacePhone and sends a verification code for purpose "savemobile" to the entered
 * number, starting a 60-second countdown on the send button when the server accepts. Submitting
 * sends the code and the new number. On success, a stored tyLogin of "User" clears all
 * preferences, opens the login screen, stores the new number under "newPhone" and finishes. Any
 * other stored tyLogin just finishes, and no further step runs when the key is absent.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.databinding.ActivityNewPhoneBinding;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

@EnableDragToClose()
public class NewPhoneActivity extends BaseActivity<ActivityNewPhoneBinding> {

    /**
     * Held so the request callback can build an Intent with this activity as its context.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_new_phone);
        context = this;
        binding.newPhone.setText(Constants.replacePhone(SharedPreferenceUtil.INSTANCE.read("phone","")));
        binding.sendCode.setOnClickListener(v -> {
            if (Constants.validMobile(binding.newNum.getText().toString().trim())) {
                httpCode(binding.newNum.getText().toString().trim());
            }else {
                showTip("请输入手机号");
            }
        });
        binding.commBt.setOnClickListener(v -> {
            // Submitting needs a number that passes Constants.validMobile and a non-empty code,
            // checked in that order.
            if (Constants.validMobile(binding.newNum.getText().toString().trim())) {
                if (TextUtils.isEmpty(binding.pwdCode.getText().toString().trim())) {
                    showTip("请输入验证码");
                    return;
                }
            }else {
                showTip("请输入手机号");
                return;
            }
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().newPhone(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                    SharedPreferenceUtil.INSTANCE.read("session_id", ""), binding.pwdCode.getText().toString().trim(), binding.newNum.getText().toString().trim()), resultApi -> {
                TestBeanResponse testBeanResponse = (TestBeanResponse) resultApi;
                if (testBeanResponse.getStatus() == 1) {
                    if(SharedPreferenceUtil.INSTANCE.hasKey("tyLogin")){
                        if(SharedPreferenceUtil.INSTANCE.read("tyLogin","").equals("User")){
                            // Clearing comes before storing "newPhone"; the reverse order would
                            // wipe the new number along with everything else.
                            SharedPreferenceUtil.INSTANCE.clear();
                            startActivity(new Intent(context, LoginActivity.class));
                            SharedPreferenceUtil.INSTANCE.insert("newPhone",binding.newNum.getText().toString().trim());
                            finish();
                        }else
                            finish();

                    }
                } else {

                    showTip(testBeanResponse.getMsg());
                }

                return null;
            });
        });
    }

    /**
     * 发验证码
     */
    private void httpCode(String phone) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().sendCodeTo(HeaderUtil.getHeaders(),phone,"savemobile",SharedPreferenceUtil.INSTANCE.read("token",""),
                SharedPreferenceUtil.INSTANCE.read("session_id",""), "1"), resultApi -> {
        TestBeanResponse testBeanResponse = (TestBeanResponse) resultApi;
            if (testBeanResponse.getStatus()==1){
                showTip(testBeanResponse.getMsg());
                // The countdown starts only when the server accepts the send request; failures
                // only show the message.
                timer.start();
                return null;
            }else {
                showTip(testBeanResponse.getMsg());
            }
            return null;
        });
    }

    /**
     * 倒计时
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            binding.sendCode.setText(l / 1000 + "s后重新获取");
            // Disabling the button for the countdown blocks repeated sends until onFinish enables
            // it again.
            binding.sendCode.setClickable(false);
            SpannableString spannableString = new SpannableString(binding.sendCode.getText().toString());   //获取按钮上的文字
            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
            /*
             * start是起始位置,无论中英文，都算一个。
             * 从0开始计算起。end是结束位置，所以处理的文字，包含开始位置，但不包含结束位置。
             */
            spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            //这里的2是倒计时的秒数是2位数，所以是2，如果是3位数，这里就是3
            binding.sendCode.setText(spannableString);
        }

        @Override
        public void onFinish() {
            binding.sendCode.setText("重新获取");
            binding.sendCode.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to the binding after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("新手机号绑定");
        binding.titleBar.back.setOnClickListener(v -> finish());
    }
}
