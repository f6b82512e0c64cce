/*
 * Shows one listing passed in through the intent, whose jtype is jobs, tasks or online, and sets
 * up the actions offered for it. onCreate binds the layout and subscribes to the RxBus so the 待录用
 * tab can carry a count badge. It then calls initView, which fills the header from the bean and
 * picks the button labels and actions from status and jtype. When the listing has a positive count
 * and a status of 1, 3 or 4, initTab builds a MagicIndicator tab strip over a ViewPager of
 * TaskAllFragment pages; the two title-view lists it fills are shared with the badge handler and
 * change(). The close, delete and detail actions call the API with the stored token and session
 * id, then finish the screen, open another one, or show the server message.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.EventType;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.CommonResponse;
import com.cn.tordeto.api.bean.response.TaskDetailsResponse;
import com.cn.tordeto.api.bean.response.TaskResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.databinding.ActivityTaskDetailsBinding;
import com.cn.tordeto.fragment.TaskAllFragment;
import com.cn.tordeto.fragment.TaskIndexFragment;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.weight.DialogUtil;
import com.cn.parttime.adapter.PagerAdapter;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import rx.Observer;
import rx.Subscription;

/**
 * Together with Snake.host in onCreate, this annotation lets the screen be closed by dragging.
 */
@EnableDragToClose()
public class TaskDetailsActivity extends BaseActivity<ActivityTaskDetailsBinding> {
    /**
     * Set to this in onCreate, before any listener that starts an activity or inflates a badge
     * reads it.
     */
    private Context context;
    /**
     * The listing read from the "bean" extra; every branch of initView and every click handler
     * reads it, so it must be set before any of them runs.
     */
    private TaskResponse.DataBean vb;
    /**
     * Parallel with tabBadgeTitleViewList: entry i of each belongs to the same tab, and
     * getTitleView appends to both together. change() restyles these views, and the badge handler
     * matches their text.
     */
    private List<ColorTransitionPagerTitleView> tabTitleViewList = new ArrayList<>();
    /**
     * Badge wrappers in the same order as tabTitleViewList; the badge handler sets or clears the
     * badge on the wrapper whose index matched a title.
     */
    private List<BadgePagerTitleView> tabBadgeTitleViewList = new ArrayList<>();
    /**
     * Built in initTab from the title and fragment lists, so it is set only when tabs are created.
     */
    private PagerAdapter adapterPage;
    /**
     * The RxBus subscription made in initRxs and ended in onDestroy.
     */
    private Subscription rxs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the activity with Snake so the drag-to-close set up by the class annotation
        // takes effect.
        Snake.host(this);
        // Must come before initView, which reads binding for every view it touches.
        initBinding( R.layout.activity_task_details);
        context = this;
        // Subscribing before initView puts the handler in place before initTab creates any tab or
        // page.
        initRxs();
        initView();
    }

    private void initRxs() {
        // Receives every EventType posted on the bus; onCompleted and onError do nothing, so only
        // onNext has an effect.
        rxs = RxBus.getDefault().toObservable(EventType.class).subscribe(new Observer<EventType>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(EventType et) {
                // Only BADGE_PAGER events are handled, and their extra carries the badge text.
                // Example: extra "3" puts a badge reading 3 on the 待录用 tab, while "0" or an empty
                // extra removes it.
                if (et != null && et.getType() == EventType.BADGE_PAGER) {
                    if (tabTitleViewList == null || tabBadgeTitleViewList == null) {
                        return;
                    }
                    // Before the navigator has drawn any tab both lists are empty and the loop
                    // does nothing. Indexing tabBadgeTitleViewList with i relies on it being as
                    // long as tabTitleViewList, which holds because getTitleView appends to both
                    // in one step.
                    for (int i = 0; i < tabTitleViewList.size(); i++) {
                        if (tabTitleViewList.get(i) == null || tabBadgeTitleViewList.get(i) == null) {
                            continue;
                        }
                        // Matching on the title text finds the 待录用 tab whichever jtype built the
                        // tab set; in all three sets it sits at index 1.
                        if (TextUtils.equals("待录用", tabTitleViewList.get(i).getText().toString())) {
                            if (!TextUtils.isEmpty(et.getExtra()) && !TextUtils.equals("0", et.getExtra())) {
                                // A fresh badge view is inflated for each event with no parent and
                                // handed to the wrapper, replacing any earlier badge.
                                TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_badge_layout, null);
                                badgeTextView.setText(et.getExtra());
                                tabBadgeTitleViewList.get(i).setBadgeView(badgeTextView);
                            } else {
                                tabBadgeTitleViewList.get(i).setBadgeView(null);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ending the subscription stops later bus events from reaching the tab views of a
        // destroyed screen.
        if (!rxs.isUnsubscribed()) {
            rxs.unsubscribe();
        }
    }

    private void initView() {
            // Requires a Serializable TaskResponse.DataBean under the "bean" extra; every later
            // step reads vb.
            vb=(TaskResponse.DataBean) getIntent().getExtras().getSerializable("bean");
            binding.taskItemTs.setText(vb.getJtype_cn());
            binding.taskItemName.setText(vb.getJobs_name());
            binding.addtime.setText(vb.getAddtime());
            binding.taskItemContext.setText(vb.getStoptime());
        // With a count of zero the tab strip and pager are hidden and tipNull is shown instead.
        // The count check further down then returns before initTab, so no pages are built.
        if (vb.getCount()==0) {
            binding.magicIndicatorTab.setVisibility(View.GONE);
            binding.taskDetailsView.setVisibility(View.GONE);
            binding.tipNull.setVisibility(View.VISIBLE);
        }
        // Status 2 sets the price text to 审核中, hides the tab strip and pager, and offers 编辑 and
        // 重新发布.
        if (vb.getStatus() == 2) {
            binding.taskDetailsShow.setVisibility(View.GONE);
            binding.typeDetailsImg.setVisibility(View.GONE);
            binding.taskItemPrice.setVisibility(View.VISIBLE);
            binding.taskItemType.setVisibility(View.GONE);
            binding.taskBtnLayout.setVisibility(View.VISIBLE);
            binding.btnOne.setVisibility(View.VISIBLE);
            binding.btuTwo.setVisibility(View.VISIBLE);
            binding.magicIndicatorTab.setVisibility(View.GONE);
            binding.taskDetailsView.setVisibility(View.GONE);
            binding.taskItemPrice.setText("审核中");
            binding.btnOne.setText("编辑");
            // Edit opens the push screen that matches jtype with an "update" extra (part, task or
            // online) plus the id; the republish button below sends only the id. The activity
            // finishes after the click even when jtype matches none of the three and nothing was
            // opened.
            binding.btnOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each action that leaves this screen sets the static TaskIndexFragment.isOn
                    // flag first.
                    TaskIndexFragment.isOn = true;
                    if (vb.getJtype().equals("jobs")) {
                        startActivity(new Intent(context, PushPartActivity.class).putExtra("update", "part").putExtra("id", vb.getId()));
                    }else if (vb.getJtype().equals("tasks")) {
                        startActivity(new Intent(context, PushTaskActivity.class).putExtra("update", "task").putExtra("id", vb.getId()));
                    }else if (vb.getJtype().equals("online")) {
                        startActivity(new Intent(context, PushOnlineActivity.class).putExtra("update", "online").putExtra("id", vb.getId()));
                    }
                    finish();
                }
            });
            binding.btuTwo.setText("重新发布");
            binding.btuTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TaskIndexFragment.isOn = true;
                    if (vb.getJtype().equals("jobs")) {
                        startActivity(new Intent(context, PushPartActivity.class).putExtra("id", vb.getId()));
                    }else if (vb.getJtype().equals("tasks")) {
                        startActivity(new Intent(context, PushTaskActivity.class).putExtra("id", vb.getId()));
                    }else if (vb.getJtype().equals("online")) {
                        startActivity(new Intent(context, PushOnlineActivity.class).putExtra("id", vb.getId()));
                    }
                    finish();
                }
            });

        } else {
            // For every other status the count text and button bar are shown. Statuses other than
            // 1, 3 and 4 get no button labels or listeners from this method.
            binding.taskDetailsShow.setVisibility(View.VISIBLE);
            binding.taskBtnLayout.setVisibility(View.VISIBLE);
            binding.taskDetailsShow.setText(vb.getCount_cn());
            if (vb.getStatus() == 1) {
                // typeDetailsImg1 shows the zhiweishuaxinka image whenever refresh is positive,
                // independent of the prop image below.
                if (vb.getRefresh() > 0){
                    binding.typeDetailsImg1.setVisibility(View.VISIBLE);
                    binding.typeDetailsImg1.setImageResource(R.mipmap.zhiweishuaxinka);
                } else {
                    binding.typeDetailsImg1.setVisibility(View.GONE);
                }
                // prop values 1 to 4 each pick one image for typeDetailsImg, and any other value
                // hides it. Example: prop 3 shows shequnzhadan.
                if (vb.getProp() == 1) {
                    binding.typeDetailsImg.setVisibility(View.VISIBLE);
                    binding.typeDetailsImg.setImageResource(R.mipmap.zhiweishuaxinka);
                } else if (vb.getProp() == 2) {
                    binding.typeDetailsImg.setVisibility(View.VISIBLE);
                    binding.typeDetailsImg.setImageResource(R.mipmap.shouyetuijianka);
                } else if (vb.getProp() == 3) {
                    binding.typeDetailsImg.setVisibility(View.VISIBLE);
                    binding.typeDetailsImg.setImageResource(R.mipmap.shequnzhadan);
                } else if (vb.getProp() == 4) {
                    binding.typeDetailsImg.setVisibility(View.VISIBLE);
                    binding.typeDetailsImg.setImageResource(R.mipmap.zhaopinzhitongche);
                }else {
                    binding.typeDetailsImg.setVisibility(View.GONE);
                }
                binding.taskItemPrice.setVisibility(View.GONE);
                binding.taskItemType.setVisibility(View.GONE);
                binding.btnOne.setVisibility(View.VISIBLE);
                binding.btuTwo.setVisibility(View.VISIBLE);
                binding.btnOne.setText("重新发布");
                // Only tasks listings get a label built from jtype_cn, "结束" followed by that text;
                // jobs and online listings get the fixed "结束兼职".
                if (TextUtils.equals("tasks", vb.getJtype())) {
                    binding.btuTwo.setText("结束" + vb.getJtype_cn());
                } else {
                    binding.btuTwo.setText("结束兼职");
                }
                binding.btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TaskIndexFragment.isOn = true;
                        if (vb.getJtype().equals("jobs")) {
                            startActivity(new Intent(context, PushPartActivity.class).putExtra("id", vb.getId()));
                        }else if (vb.getJtype().equals("tasks")) {
                            startActivity(new Intent(context, PushTaskActivity.class).putExtra("id", vb.getId()));
                        }else if (vb.getJtype().equals("online")) {
                            startActivity(new Intent(context, PushOnlineActivity.class).putExtra("id", vb.getId()));
                        }
                        finish();
                    }
                });
                binding.btuTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TaskIndexFragment.isOn = true;
                        // Online listings close through closeOnline and all others through
                        // jobClose. Both finish the screen only when the server reports status 1.
                        if (vb.getJtype().equals("online")) {
                            jobClossOnline(vb.getId());
                        } else {
                            jobCloss(vb.getId());
                        }
                    }
                });
            } else if (vb.getStatus() == 3) {
                binding.taskDetailsShow.setVisibility(View.VISIBLE);
                binding.typeDetailsImg.setVisibility(View.GONE);
                binding.taskItemPrice.setVisibility(View.GONE);
                binding.taskItemType.setVisibility(View.VISIBLE);
                binding.taskItemType.setText(vb.getStatus_cn());
                binding.btnOne.setVisibility(View.VISIBLE);
                binding.btuTwo.setVisibility(View.VISIBLE);
                binding.taskDetailsShow.setText(vb.getCount_cn());
                binding.btnOne.setText("删除");
                binding.btnOne.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Deletion waits for a confirmation dialog: only the confirm path calls
                        // jobDelete, and both paths dismiss the dialog.
                        new DialogUtil(mContext, R.style.dialog, new DialogUtil.OnCloseListener() {
                            @Override
                            public void onClick(AppCompatDialog dialog, boolean confirm) {
                                if (confirm) {
                                    jobDelete(vb.getId(), vb.getJtype());
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setType(1).setTitle("确认删除该兼职吗？").setPositiveButton("确认").setNegativeButton("取消").show();
                    }
                });
                binding.btuTwo.setText("重新发布");
                binding.btuTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TaskIndexFragment.isOn = true;
                        if (vb.getJtype().equals("jobs")) {
                            startActivity(new Intent(context, PushPartActivity.class).putExtra("id", vb.getId()));
                        }else if (vb.getJtype().equals("tasks")) {
                            startActivity(new Intent(context, PushTaskActivity.class).putExtra("id", vb.getId()));
                        }else if (vb.getJtype().equals("online")) {
                            startActivity(new Intent(context, PushOnlineActivity.class).putExtra("id", vb.getId()));
                        }
                        finish();
                    }
                });
            } else if (vb.getStatus() == 4) {
                binding.taskDetailsShow.setVisibility(View.VISIBLE);
                binding.typeDetailsImg.setVisibility(View.GONE);
                binding.taskItemPrice.setVisibility(View.GONE);
                binding.taskItemType.setVisibility(View.VISIBLE);
                binding.taskItemType.setText(vb.getStatus_cn());
                // INVISIBLE rather than GONE hides the first button but keeps its space in the
                // layout.
                binding.btnOne.setVisibility(View.INVISIBLE);
                binding.btuTwo.setVisibility(View.VISIBLE);
                binding.taskDetailsShow.setText(vb.getCount_cn());
                binding.btuTwo.setText("重新发布");
                binding.btuTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TaskIndexFragment.isOn = true;
                        if (vb.getJtype().equals("jobs")) {
                            startActivity(new Intent(context, PushPartActivity.class).putExtra("id", vb.getId()));
                        }else if (vb.getJtype().equals("tasks")) {
                            startActivity(new Intent(context, PushTaskActivity.class).putExtra("id", vb.getId()));
                        }else if (vb.getJtype().equals("online")) {
                            startActivity(new Intent(context, PushOnlineActivity.class).putExtra("id", vb.getId()));
                        }
                        finish();
                    }
                });
            }
        }
        // Tapping typeT opens a jobs listing directly in PartDetailActivity. Tasks and online
        // listings first fetch their data through initTO to obtain a preview url.
        if (TextUtils.equals("jobs", vb.getJtype())) {
            binding.typeT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, PartDetailActivity.class).putExtra("id", vb.getId()).putExtra("status", vb.getStatus()));
                }
            });
        } else if (TextUtils.equals("tasks", vb.getJtype())) {
            binding.typeT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initTO("tasks", vb.getStatus(), vb.getId());
                }
            });
        } else if (TextUtils.equals("online", vb.getJtype())) {
            binding.typeT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initTO("online", vb.getStatus(), vb.getId());
                }
            });
        }
        // Only statuses 1, 3 and 4 with a positive count get tabs; the typeT listener is set again
        // here with the same action before initTab. For status 2 or a count of zero the method
        // ends without tabs.
        if (vb.getStatus() == 1 || vb.getStatus() == 3 || vb.getStatus() == 4) {
            if (vb.getCount() <= 0) {
                return;
            }
            if (TextUtils.equals("jobs", vb.getJtype())) {
                binding.typeT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(context, PartDetailActivity.class).putExtra("id", vb.getId()).putExtra("status", vb.getStatus()));
                    }
                });
                initTab(vb.getJtype());
            } else if (TextUtils.equals("tasks", vb.getJtype())) {
                binding.typeT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initTO("tasks", vb.getStatus(), vb.getId());
                    }
                });
                initTab(vb.getJtype());
            } else if (TextUtils.equals("online", vb.getJtype())) {
                binding.typeT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initTO("online", vb.getStatus(), vb.getId());
                    }
                });
                initTab(vb.getJtype());
            }
        }
    }

    /**
     * name selects the tab set: jobs gives five titles, tasks and online four. Fragment i is
     * created with the string i+1 as its second argument, so 待录用 at index 1 gets "2". An unmatched
     * name leaves both lists empty and the navigator count at 0.
     */
    private void initTab(String name) {
        List<String> list = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        if (TextUtils.equals("jobs", name)) {
            list.add("全部");
            list.add("待录用");
            list.add("已录取");
            list.add("待结算");
            list.add("已完成");
            fragmentList.add(TaskAllFragment.newInstance(vb.getId(), "1", "jobs"));
            fragmentList.add(TaskAllFragment.newInstance(vb.getId(), "2", "jobs"));
            fragmentList.add(TaskAllFragment.newInstance(vb.getId(), "3", "jobs"));
            fragmentList.add(TaskAllFragment.newInstance(vb.getId(), "4", "jobs"));
            fragmentList.add(TaskAllFragment.newInstance(vb.getId(), "5", "jobs"));
        } else if (TextUtils.equals("tasks", name)) {
            list.add("全部");
            list.add("待录用");
            list.add("待确认");
            list.add("已完成");
            fragmentList.add(TaskAllFragment.newInstance(vb.getId(), "1", "tasks"));
            fragmentList.add(TaskAllFragment.newInstance(vb.getId(), "2", "tasks"));
            fragmentList.add(TaskAllFragment.newInstance(vb.getId(), "3", "tasks"));
            fragmentList.add(TaskAllFragment.newInstance(vb.getId(), "4", "tasks"));
        } else if (TextUtils.equals("online", name)) {
            list.add("全部");
            list.add("待录用");
            list.add("待确认");
            list.add("已完成");
            fragmentList.add(TaskAllFragment.newInstance(vb.getId(), "1", "online"));
            fragmentList.add(TaskAllFragment.newInstance(vb.getId(), "2", "online"));
            fragmentList.add(TaskAllFragment.newInstance(vb.getId(), "3", "online"));
            fragmentList.add(TaskAllFragment.newInstance(vb.getId(), "4", "online"));
        }

        //初始化magic_indicatior
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a ColorTransitionPagerTitleView wrapped in a BadgePagerTitleView
                // so it can carry a badge. Both views are recorded in the shared lists in the
                // order getTitleView is called.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#666666"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                badgePagerTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView);
                // Index 0 starts bold at size 15 because the pager opens on item 0; change()
                // applies the same sizes whenever the selection moves.
                if (index == 0) {
                    colorTransitionPagerTitleView.setTextSize(15);
                    colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    colorTransitionPagerTitleView.setTextSize(14);
                    colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                colorTransitionPagerTitleView.setText(list.get(index));
                tabTitleViewList.add(colorTransitionPagerTitleView);
                tabBadgeTitleViewList.add(badgePagerTitleView);
                //设置小红点相对于指定View位置
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 1)));
                //设置右上角
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -UIUtil.dip2px(context, 1)));
                //取消点击后自动移除角标
                badgePagerTitleView.setAutoCancelBadge(false);
                // A title click restyles the tabs and moves the pager, which in turn fires
                // onPageSelected below.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        change(index);
                        binding.taskDetailsView.setCurrentItem(index);
                    }
                });
                return badgePagerTitleView;
            }

            //下划线
            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline follows the width of the title text and uses the single color
                // #FFDC3B.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //设置下划线宽度/item文字宽度
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                //设置下划线色值
                indicator.setColors(Color.parseColor("#FFDC3B"));
                return indicator;
            }
        });

        binding.magicIndicatorTab.setNavigator(commonNavigator);
        // Setting the offscreen limit to the tab count keeps every page alive. With 5 tabs each
        // side may hold 5 pages, more than the 4 other pages there are.
        binding.taskDetailsView.setOffscreenPageLimit(list.size());
        adapterPage = new PagerAdapter(context, getSupportFragmentManager(), list, fragmentList);
        binding.taskDetailsView.setAdapter(adapterPage);
        binding.taskDetailsView.setCurrentItem(0);
        // Each pager callback is forwarded to magicIndicatorTab so the underline and title colors
        // follow swipes as well as title clicks.
        binding.taskDetailsView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.magicIndicatorTab.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                binding.magicIndicatorTab.onPageSelected(position);
                change(position);
                // Posts an event of type 4 whose extra is position + 1, the same string the page's
                // fragment was created with. Example: selecting 已完成 at index 3 in the tasks set
                // posts "4".
                RxBus.getDefault().post(new EventType().setType(4).setExtra((position + 1) + ""));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.magicIndicatorTab.onPageScrollStateChanged(state);
            }
        });
    }

    private void jobCloss(String id) {
        // Sends jobClose with the shared headers, the stored token and session_id (each "" when
        // unset) and the listing id.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobClose(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), id), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // Casts the reply to TestBeanResponse. Status 1 shows the message, posts PUSHPART
                // for other listeners and finishes; any other status only shows the message and
                // leaves the screen open.
                TestBeanResponse vb = (TestBeanResponse) baseResponse;
                if (vb.getStatus() == 1) {
                    showTip(vb.getMsg());
                    RxBus.getDefault().post(new EventType().setType(EventType.PUSHPART));
                    finish();
                } else {
                    showTip(vb.getMsg());
                }
                return null;
            }
        });
    }

    private void jobClossOnline(final String id) {
        // Same flow as jobCloss but through closeOnline; the status 1 click handler uses it for
        // online listings.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().closeOnline(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), id), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse vb = (TestBeanResponse) baseResponse;
                if (vb.getStatus() == 1) {
                    showTip(vb.getMsg());
                    RxBus.getDefault().post(new EventType().setType(EventType.PUSHPART));
                    finish();
                } else {
                    showTip(vb.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    void initTile() {
        // Sets the title text and makes the back button close the screen.
        binding.titleBar.title.setText("详情");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void jobDelete(String jobs_id,String jtype){
        // The delete request sends token, session_id, jobs_id and jtype as one parameter map
        // instead of separate arguments.
        Map<String, String> params=new HashMap<>();
        params.put("token", SharedPreferenceUtil.INSTANCE.read("token",""));
        params.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id",""));
        params.put("jobs_id", jobs_id);
        params.put("jtype", jtype);
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobDelete(HeaderUtil.getHeaders(), params), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse bv) {
                CommonResponse vb= (CommonResponse) bv;
                // On status 1 shows 删除成功 and finishes; otherwise shows the server message and the
                // screen stays open.
                if (vb.getStatus()==1){
                    showTip("删除成功");
                    finish();
                }else {
                    showTip(vb.getMsg());
                }
                return null;
            }
        });
    }

    private void initTO(String tag, int status, String id) {
        // Requests jobsInfos for the id held in the vb field, with tag as the type argument; the
        // other arguments are fixed.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobsInfos(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), vb.getId(), "1", tag, "1"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // The local vb shadows the field, so the jtype checks below go through
                // TaskDetailsActivity.this.vb.
                TaskDetailsResponse vb = (TaskDetailsResponse) baseResponse;
                if (vb.getStatus() == 1) {
                    // TaskJobActivity receives the preview url from the response plus the type,
                    // status and id. The branch follows the field's jtype, not tag, and a jtype
                    // other than online or tasks opens nothing.
                    if (TaskDetailsActivity.this.vb.getJtype().equals("online")) {
                        startActivity(new Intent(context, TaskJobActivity.class).putExtra("url", vb.getData().getPreview_url()).putExtra("type", "online").putExtra("status", status).putExtra("id", id));
                    } else if (TaskDetailsActivity.this.vb.getJtype().equals("tasks")) {
                        startActivity(new Intent(context, TaskJobActivity.class).putExtra("url", vb.getData().getPreview_url()).putExtra("type", "tasks").putExtra("status", status).putExtra("id", id));
                    }

                } else {
                    showTip(vb.getMsg());
                }
                return null;
            }
        });
    }

    private void change(int index) {
        // Restyles every recorded title: the one at index gets size 15 and bold, the rest 14 and
        // normal. Example: change(2) bolds the third tab and resets the first, which started bold.
        // An index beyond the list leaves every tab normal.
        for (int i = 0; i < tabTitleViewList.size(); i++) {
            if (i == index) {
                tabTitleViewList.get(i).setTextSize(15);
                tabTitleViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tabTitleViewList.get(i).setTextSize(14);
                tabTitleViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
}
