/*
 * Shows a swipeable welcome carousel and, until the user accepts, a non-cancelable agreement
 * dialog. onCreate runs three steps in order: isLogin checks any stored token with the server,
 * initView wires the carousel and the next button, and agreement opens the dialog unless the
 * boolean stored under SP_IS_FIRST_ENTER_APP is true. The dialog's agree button stores true and
 * closes it, while cancel stores false and closes the whole activity. The next button appears when
 * the last page is selected and routes either to login or to a permission description screen,
 * based on a separate stored flag.
 */
package com.cn.tordeto.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.utils.SPUtils;
import com.cn.tordeto.utils.SharedPreferencesUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class IntroActivity extends AppCompatActivity {

    private ConvenientBanner mBanner;
    private Button mBtn_next;


    /**
     * The order here sets the page order, and the array length decides which page reveals the next
     * button.
     */
    private final Integer[] images = {R.mipmap.welcome1, R.mipmap.welcome2, R.mipmap.welcome3};
    /**
     * Two indicator images handed to the carousel, which uses them for the page dots.
     */
    private final int[] dots = {R.mipmap.gray_dot, R.mipmap.light_dot};
    private static final String SP_IS_FIRST_ENTER_APP = "SP_IS_FIRST_ENTER_APP";
    /**
     * Set by startDialog and used by enterApp and startFinish, which only run from buttons inside
     * this dialog, so it is assigned by then.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, so this and the fullscreen
        // flag come before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_intro);
        isLogin();
        initView();
        agreement();
    }

    /**
     * The stored flag is true only after the user has agreed. The dialog appears while it is
     * false; only agreeing (enterApp) sets it to true, so leaving without an answer asks again.
     */
    private void agreement() {
        if (!isFirstEnterApp()) {
            startDialog();
        }
    }


    /*
     * 弹框
     */
    private void startDialog() {
        // The dialog is shown before its window is customized, so the window's setContentView
        // below replaces the content the dialog installed when shown.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // With cancelling off, back presses and outside taps leave the dialog open, so only the
        // cancel and agree buttons close it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_intimate);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Assigning flags rather than adding to them leaves dim-behind as the only window
            // flag, and dimAmount 0.5 sets how dark the backdrop gets.
            attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            attributes.dimAmount = 0.5f;
            window.setAttributes(attributes);

            TextView tvContent = (TextView) window.findViewById(R.id.tv_1);
            TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);
            TextView tvAgree = (TextView) window.findViewById(R.id.tv_agree);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startFinish();
                }
            });
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterApp();
                }
            });
            tvContent.setText("感谢您选择兼职啦招聘版APP!我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《用户协议》内的所有条款，尤其是:1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款; 2. 约定我们的限制责任、免责条款; 3.其他以颜色或加粗进行标识的重要条款。如您对以上协议有任何疑问，您点击\"同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击\"同意并继续”，开始使用我们的产品和服务!");
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("感谢您选择兼职啦招聘版APP!我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《用户协议》内的所有条款，尤其是:1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款; 2. 约定我们的限制责任、免责条款; 3.其他以颜色或加粗进行标识的重要条款。如您对以上协议有任何疑问，您点击\"同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击\"同意并继续”，开始使用我们的产品和服务!");
            // The clickable range starts at the first 《 and spans six characters, so the text must
            // contain that bracket; indexOf would otherwise return -1 and give setSpan a negative
            // start.
            int index = "感谢您选择兼职啦招聘版APP!我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《用户协议》内的所有条款，尤其是:1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款; 2. 约定我们的限制责任、免责条款; 3.其他以颜色或加粗进行标识的重要条款。如您对以上协议有任何疑问，您点击\"同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击\"同意并继续”，开始使用我们的产品和服务!".indexOf("《");
            builder.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    startActivity(new Intent(IntroActivity.this, WebActivity.class).putExtra("type", "xe"));
                                    // Following the agreement link keeps the flag false, so
                                    // the dialog returns on a later launch unless the user taps
                                    // agree.
                                    SPUtils.getInstance().put(SP_IS_FIRST_ENTER_APP, false);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    // Keeps the color that super applies but drops the underline
                                    // links normally get.
                                    ds.setUnderlineText(false);
                                }
                            }

                    , index, index + 6, 0);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so
            // the link would do nothing.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(builder, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Stores true so later launches skip the dialog, then closes it while the intro stays open.
     */
    private void enterApp() {
        saveFirstEnterApp();
        dialog.cancel();
    }

    /**
     * Stores false so the dialog returns on the next launch, then closes both the dialog and this
     * activity.
     */
    private void startFinish() {
        SPUtils.getInstance().put(SP_IS_FIRST_ENTER_APP, false);
        dialog.cancel();
        finish();
    }

    /**
     * Returns true only once saveFirstEnterApp has run; when the key is absent the false default
     * applies, so a fresh install shows the dialog.
     */
    public static boolean isFirstEnterApp() {
        return SPUtils.getInstance().getBoolean(SP_IS_FIRST_ENTER_APP, false);
    }


    public static void saveFirstEnterApp() {
        SPUtils.getInstance().put(SP_IS_FIRST_ENTER_APP, true);
    }

    private void initView() {

        mBtn_next = (Button) findViewById(R.id.next_btn);
        mBanner = (ConvenientBanner) findViewById(R.id.banner);
        mBtn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored look_permissiondes of true sends the user straight to login; otherwise,
                // including when the key is missing, the permission description screen opens. Both
                // paths finish this activity so back does not return to the intro.
                if (SharedPreferenceUtil.INSTANCE.read("look_permissiondes", false)) {
                    startActivity(new Intent(IntroActivity.this, LoginActivity.class));
                    // The firstlogin value of 1 is written only on the login path.
                    SharedPreferencesUtils.setParam(getApplicationContext(), "firstlogin", 1);
                    finish();
                } else {
                    startActivity(new Intent(IntroActivity.this, PermissionDesActivity.class));
                    finish();
                }
            }
        });

        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new LocalImageHolderView();
            }
        }, Arrays.asList(images))
                .setPageIndicator(dots)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true)
                .setCanLoop(false);

        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With three images, selecting position 2 shows the button and positions 0 and 1
                // hide it; since looping is off, page 2 is the last one reachable.
                if (position == images.length - 1) {
                    mBtn_next.setVisibility(View.VISIBLE);
                } else {
                    mBtn_next.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Carousel page holder: createView builds one full-size ImageView and keeps it in the field,
     * so UpdateUI can later fill that same view for the page it is bound to.
     */
    static class LocalImageHolderView implements Holder<Integer> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            // data is one of the resource ids from images, passed in by the carousel for this
            // page.
            imageView.setImageResource(data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics library can track when this screen is in
        // the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void isLogin() {
        // The server check runs only when a token is stored; with no token nothing is sent and
        // nothing is cleared.
        if (SharedPreferenceUtil.INSTANCE.hasKey("token")) {
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().isLogin(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    // The response is cast to TestBeanResponse; token and session_id are removed
                    // when the status is anything but 1 or when no usersig is stored, and kept
                    // only when both checks pass.
                    if (((TestBeanResponse) baseResponse).getStatus() != 1
                            || !SharedPreferenceUtil.INSTANCE.hasKey("usersig")) {
                        SharedPreferenceUtil.INSTANCE.remove("token");
                        SharedPreferenceUtil.INSTANCE.remove("session_id");
                    }
                    // Kotlin's Function1 returning Unit is implemented from Java here, so null
                    // serves as the return value.
                    return null;
                }
            });
        }
    }
}
