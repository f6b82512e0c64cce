/*
 * Verifies the user's current phone number with an SMS code before moving on to the screen that
 * sets a new one. Tapping the send button asks the server to send a code to the phone stored in
 * shared preferences. If the server accepts, a countdown starts that disables the button and shows
 * the seconds left. Tapping the main button sends the entered code with the stored token and
 * session id. On success it opens NewPhoneActivity and closes this screen. The one timer is
 * started by the send path and cancelled in onDestroy.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.databinding.ActivityUpdatePhoneBinding;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose
public class UpdatePhoneActivity extends BaseActivity<ActivityUpdatePhoneBinding> {
    private Context context;
    
    /**
     * Sixty-second countdown that ticks once a second. It is started only after a successful
     * send-code reply, so the button stays tappable until the server accepts.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45,300 ms left shows 45. The button is made
            // unclickable on every tick while the countdown runs.
            binding.sendCode.setText(millisUntilFinished / 1000 + "s后重新获取");
            binding.sendCode.setClickable(false);
            
            // Rebuilds the text just set as a SpannableString and colours characters 0 and 1 red.
            // For "45s后重新获取" that is "45"; below ten seconds it is the digit and "s".
            SpannableString spannableString = new SpannableString(binding.sendCode.getText().toString());
            ForegroundColorSpan spannable = new ForegroundColorSpan(Color.RED);
            spannableString.setSpan(spannable, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.sendCode.setText(spannableString);
        }
        
        @Override
        public void onFinish() {
            // After the full minute, restores a re-request label and makes the button tappable
            // again.
            binding.sendCode.setText("重新获取");
            binding.sendCode.setClickable(true);
        }
    };
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_update_phone);
        context = this;
        
        //填写自己手机号
        binding.upPhone.setText(Constants.replacePhone(SharedPreferenceUtil.INSTANCE.read("phone", "")));
        //发送验证码
        binding.sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpCode();
            }
        });
        
        //完成 下一步
        binding.Bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                // A blank or whitespace-only code stops here with a tip and sends no request.
                if (TextUtils.isEmpty(binding.pwdCode.getText().toString().trim())) {
                    showTip("请填写验证码");
                    return;
                }
                // The callback gets the server reply. Status 1 counts as success; any other status
                // only shows the server message.
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().oldPhone(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), binding.pwdCode.getText().toString().trim()), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        TestBeanResponse response = (TestBeanResponse) baseResponse;
                        if (response.getStatus() == 1) {
                            showTip(response.getMsg());
                            // Finishing after starting the next screen keeps this verification
                            // step off the back stack.
                            startActivity(new Intent(context, NewPhoneActivity.class));
                            finish();
                        } else {
                            showTip(response.getMsg());
                        }
                        return null;
                    }
                });
            }
        });
    }
    
    private void httpCode() {
        // Sends the code to the phone saved under "phone", not to the text shown on screen. The
        // literals "editpwd" and "1" go to the server as they stand.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().sendCodeTo(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("phone", ""), "editpwd", SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), "1"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse response = (TestBeanResponse) baseResponse;
                if (response.getStatus() == 1) {
                    showTip(response.getMsg());
                    timer.start();
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from writing to the binding of a destroyed
        // activity.
        timer.cancel();
        super.onDestroy();
    }
    
    @Override
    void initTile() {
        binding.titleBar.title.setText("旧号码验证");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    
}
