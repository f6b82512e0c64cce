/*
 * Shows one job posting, loaded by the "id" intent extra, and lets the user navigate to it in the
 * AMap app or share it through Umeng. onCreate binds the layout, wires the navigation button and
 * calls initData, whose response callback fills every view and stores the job location in marker,
 * which the navigation button reads. initTile sets up the title bar, including a share button that
 * requests share content from the server before handing it to UtilsUmeng. The lifecycle overrides
 * pass activity results, saved state and destruction on to UMShareAPI so sharing can finish and
 * release its resources.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.NaviPara;
import com.cn.tordeto.R;
import com.cn.tordeto.adapter.PartItemAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.AppShareResponse;
import com.cn.tordeto.api.bean.response.PartDetailResponse;
import com.cn.tordeto.databinding.ActivityPartDetailBinding;
import com.cn.tordeto.tools.DisplayUtil;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.tools.UtilsUmeng;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose
public class PartDetailActivity extends BaseActivity<ActivityPartDetailBinding> {
    private PartItemAdapter pAdapter;
    private int status;
    /**
     * Job location taken from the detail response; it stays null until a response carries numeric
     * coordinates.
     */
    private LatLng marker;
    private Context context;

    @Override
    void initTile() {
        binding.titleBar.title.setText("职位预览");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                finish();
            }
        });
        // Without a "status" extra the default is -1, which hides the share button just like any
        // value other than 1.
        int status = getIntent().getIntExtra("status", -1);
        if (status == 1) {
            binding.titleBar.menuDate.setVisibility(View.VISIBLE);
        } else {
            binding.titleBar.menuDate.setVisibility(View.GONE);
        }
        // The share icon is set even when the button is hidden, so only visibility decides whether
        // it can be tapped.
        binding.titleBar.menuDate.setImageDrawable(getResources().getDrawable(R.mipmap.share));
        binding.titleBar.menuDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests share content for this job with the fixed arguments "company" and "1",
                // the job id and the stored token, which falls back to "" when none is saved.
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().shareApp(HeaderUtil.getHeaders(), "company", "1", getIntent().getStringExtra("id"), SharedPreferenceUtil.INSTANCE.read("token", "")), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        // The cast assumes this request always yields an AppShareResponse; any
                        // other subtype would throw ClassCastException.
                        AppShareResponse response = (AppShareResponse) baseResponse;
                        // Any status other than 1 is ignored without a message to the user.
                        if (response.getStatus() == 1) {
                            UtilsUmeng.share(PartDetailActivity.this, response);
                        }
                        // The Kotlin Function1<…, Unit> signature needs a return value; null is
                        // returned and the result is not used.
                        return null;
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hooks the activity into Snake, which provides the drag-to-close behaviour the class
        // annotation asks for.
        Snake.host(this);
        // Must run before any use of binding, including the listener set just below and the views
        // initData fills.
        initBinding(R.layout.activity_part_detail);
        context = PartDetailActivity.this;
        binding.mapGo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                // marker is set only after a successful detail response, so navigation waits
                // until then.
                if (PartDetailActivity.this.marker == null) {
                    return;
                }
                // If the map app is not installed, a tip is shown instead of starting navigation.
                if (getAppIn()) {
                    startAMapNavi(PartDetailActivity.this.marker);
                } else {
                    showTip("没有装高德地图");
                }
            }
        });
        // Starts the detail request; the views are filled later, in the network callback.
        initData();
        // Lets Umeng recover an authorisation result after the activity is recreated; every
        // listener callback is empty, so the outcome is ignored.
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
    }

    private void initData() {
        // Fetches the job by the "id" extra together with the stored token and session_id, each
        // defaulting to "" when absent.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobDetails(HeaderUtil.getHeaders(), getIntent().getStringExtra("id"), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                PartDetailResponse response = (PartDetailResponse) baseResponse;
                if (response.getStatus() == 1) {
                    binding.jobs.setText(response.getData().getJobs_name());

                    // Type 0 hides both badges, while 1 and 2 show both with different images; any
                    // other value leaves them as the layout defines them.
                    switch (response.getData().getAudit_type()) {
                        case 0:
                            binding.certificationIv.setVisibility(View.GONE);
                            binding.maAuthIv.setVisibility(View.GONE);
                            break;
                        case 1:
                            binding.certificationIv.setVisibility(View.VISIBLE);
                            binding.certificationIv.setImageResource(R.mipmap.qiyerenzheng);
                            binding.maAuthIv.setVisibility(View.VISIBLE);
                            binding.maAuthIv.setImageResource(R.mipmap.qiyerenzheng);
                            break;
                        case 2:
                            binding.certificationIv.setVisibility(View.VISIBLE);
                            binding.certificationIv.setImageResource(R.mipmap.gerenrenzheng);
                            binding.maAuthIv.setVisibility(View.VISIBLE);
                            binding.maAuthIv.setImageResource(R.mipmap.gerenrenzheng);

                            break;
                    }
                    // Joins three fields with "|", for example category "A", district "B" and
                    // sedate "C" give "A|B|C".
                    binding.partTimeTv.setText(response.getData().getCategory_cn() + "|" + response.getData().getDistrict_cn() + "|" + response.getData().getSedate());


                    // Clears the tag row so that filling the views again does not stack tags on
                    // top of old ones.
                    binding.tagLine.removeAllViews();


                    binding.partPriceUnitTv.setText(response.getData().getUnit());
                    // The settlement-type tag always comes first and uses style 1; the optional
                    // tags that follow use style 2.
                    addView(binding.tagLine, response.getData().getSettlement_type_cn(), 1);
                    binding.partPriceTv.setText(response.getData().getDatewage());
                    // A prop value that is empty or "0" adds no tag; any other value adds one.
                    if (!TextUtils.isEmpty(response.getData().getProp()) && !TextUtils.equals(response.getData().getProp(), "0")) {
                        addView(binding.tagLine, "推荐", 2);
                    }
                    if (TextUtils.equals(response.getData().getRefresh(), "1")) {
                        addView(binding.tagLine, "最新", 2);
                    }
                    // map_x is the longitude and map_y the latitude. A value that is not
                    // numeric leaves marker unset, and the fields below are still filled.
                    try {
                        // LatLng takes latitude first, so map_y is passed before map_x.
                        marker = new LatLng(Double.valueOf(response.getData().getMap_y()), Double.valueOf(response.getData().getMap_x()));
                    } catch (Exception e) {

                    }


                    binding.jobType.setText("结算周期：" + response.getData().getSettlement_type_cn());
                    binding.jobType1.setText("性别要求：" + response.getData().getSex_cn());
                    binding.jobNum.setText("招聘人数：" + response.getData().getAmount());

                    // A height of exactly "0" shows the no-limit text; any other value such as
                    // "170" is shown as the height followed by "cm以上".
                    if (TextUtils.equals("0", response.getData().getHeight())) {
                        binding.jobNum1.setText("身高要求：不限");
                    } else {
                        binding.jobNum1.setText("身高要求：" + response.getData().getHeight() + "cm以上");
                    }
                    binding.jobDes.setText("【要求】" + response.getData().getContents());

                    binding.jobDeta.setText("工作日期：" + response.getData().getG_date());
                    binding.jobTime.setText("工作时间：" + response.getData().getG_time());
                    binding.jobAddress.setText("工作地点：" + response.getData().getMap_cn());
                    binding.jobUs.setImageURI(response.getData().getCompany_logo());
                    binding.maName.setText(response.getData().getCompanyname());
                    binding.ratingValueTv.setText(response.getData().getCompany_geval_scores() + "分");
                    // The score text is shown as it is; the star bar is set only when the score
                    // parses as a float, for example "4.5" gives 4.5f, and an unparsable score
                    // leaves it unchanged.
                    try {
                        binding.starApp.setStar(Float.parseFloat(response.getData().getCompany_geval_scores()));
                    } catch (Exception e) {

                    }
                    binding.completeNumTv.setText(response.getData().getPercount());
                    binding.linkNameTv.setText(response.getData().getContact());
                    binding.phoneTv.setText(response.getData().getTelephone());
                    // Hides both contact views when the contact type is empty or equals "不需要"; the
                    // else branch only sets text and relies on the views already being visible.
                    if (TextUtils.isEmpty(response.getData().getLxtype_cn()) || TextUtils.equals("不需要", response.getData().getLxtype_cn())) {
                        binding.contactTypeNameTv.setVisibility(View.GONE);
                        binding.contactTv.setVisibility(View.GONE);
                    } else {
                        binding.contactTypeNameTv.setText(response.getData().getLxtype_cn());
                        binding.contactTv.setText(response.getData().getConinformation());
                    }


                    // Rebuilds the evaluation tags only when the list has entries, so an empty
                    // list leaves tag1 untouched.
                    if (!response.getData().getCategory_geval().isEmpty()) {
                        addViews(response.getData().getCategory_geval());

                    }
                } else {
                    // When status is not 1, the server's message is shown and every view keeps its
                    // layout defaults.
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs these results to finish share and auth flows started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the Umeng resources held for this activity.
        UMShareAPI.get(this).release();
    }

    /**
     * Opens navigation to the given point using navi style 4; if the AMap call throws
     * AMapException, it falls back to AMapUtils.getLatestAMapApp.
     */
    public void startAMapNavi(LatLng param1LatLng) {
        NaviPara naviPara = new NaviPara();
        naviPara.setTargetPoint(param1LatLng);
        naviPara.setNaviStyle(4);
        try {
            AMapUtils.openAMapNavi(naviPara, getApplicationContext());
        } catch (AMapException aMapException) {
            AMapUtils.getLatestAMapApp(getApplicationContext());
        }
    }

    // Whether the AMap app is installed
    public boolean getAppIn() {
        // Looks up the map app's package name; NameNotFoundException leaves packageInfo null, so
        // the method returns false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo("com.autonavi.minimap", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }


    /**
     * Adds a 9-size text tag to the row; a background of 1 selects the first style, and any other
     * value selects the second.
     */
    private void addView(LinearLayout tagLine, String s, int background) {
        TextView tv = new TextView(mContext);
        tv.setText(s);
        tv.setTextSize(9);
        if (1 == background) {
            tv.setBackgroundResource(R.drawable.shape_tag_bg1);
            tv.setTextColor(Color.parseColor("#FF9A04"));
        } else {
            tv.setBackgroundResource(R.drawable.shape_tag_bg2);
            tv.setTextColor(Color.parseColor("#FF6B57"));
        }
        tagLine.addView(tv);

        // The tag was just added, so the count is at least 1 and every tag, the first included,
        // gets a 10dp left margin. The cast works because addView without params gives the child
        // LinearLayout.LayoutParams.
        if (tagLine.getChildCount() > 0) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
            lp.setMargins(DisplayUtil.dip2px(mContext, 10), 0, 0, 0);
            tv.setLayoutParams(lp);
        }
    }

    /**
     * Replaces the contents of tag1 with one label per evaluation entry; a count of 0 shows the
     * name alone, while a count of 3 shows "name 3".
     */
    private void addViews(List<PartDetailResponse.DataBean.CategoryGevalBean> copyOnWriteArrayList) {
        binding.tag1.removeAllViews();
        for (int i = 0; i < copyOnWriteArrayList.size(); i++) {
            // Inflating with attachToRoot false applies tag1's layout params without attaching the
            // view; the addView below attaches it.
            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label1, binding.tag1, false);
            if (copyOnWriteArrayList.get(i).getC_num() == 0) {
                tv.setText(copyOnWriteArrayList.get(i).getC_name());
            } else {
                tv.setText(copyOnWriteArrayList.get(i).getC_name() + " " + copyOnWriteArrayList.get(i).getC_num());
            }
            binding.tag1.addView(tv);
        }
    }



}
