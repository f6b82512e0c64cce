/*
 * Hosts one fragment chosen by the intent action and shows a title taken from the "flag" extra or,
 * if that is absent, from the action. "系统消息" and "职位通知" open PartNewFragment with codes "1" and
 * "2" plus the "imUserId" extra; any other action opens MyCollFragment. When the title came from
 * the action and equals "我的收藏", leaving by back arrow or system back first posts a
 * ChangeStateEvent(true) on RxBus.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.ChangeStateEvent;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.databinding.ActivityTurnOnBinding;
import com.cn.tordeto.fragment.MyCollFragment;
import com.cn.tordeto.fragment.PartNewFragment;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

@EnableDragToClose()
public class TurnOnActivity extends BaseActivity<ActivityTurnOnBinding> {
    /**
     * Set only when there is no "flag" extra; the back handlers compare it to decide whether to
     * post the state event.
     */
    private String title;
    private Context context;
    private String imUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_turn_on);
        context = this;
        // The keyboard pans the window instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Bundle bundle = getIntent().getExtras();
        // A "flag" title changes only the shown text and leaves the title field null, so no state
        // event is posted on leaving.
        if (bundle != null && bundle.containsKey("flag")) {
            binding.titleBar.title.setText(bundle.getString("flag"));
        } else {
            binding.titleBar.title.setText(getIntent().getAction());
            title = getIntent().getAction();
        }
        // Read before getFragment, which passes this field into PartNewFragment.
        imUserId = getIntent().getStringExtra("imUserId");
        Fragment fragment = getFragment(getIntent().getAction());
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment).commit();
        }
    }

    /**
     * The action must be non-null, or equals throws. For example, action "职位通知" returns
     * PartNewFragment("2", imUserId), while any unmatched action keeps the default MyCollFragment
     * with empty arguments.
     */
    private Fragment getFragment(String action) {
        Fragment mFragment = MyCollFragment.newInstance("", "");
        if (action.equals("系统消息")) {
            mFragment = PartNewFragment.newInstance("1", imUserId);
        }
        if (action.equals("职位通知")) {
            mFragment = PartNewFragment.newInstance("2", imUserId);
        }
        return mFragment;
    }

    @Override
    void initTile() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted before finish so listeners learn of the change as this
                // screen closes.
                if (!TextUtils.isEmpty(title) && title.equals("我的收藏")) {
                    RxBus.getDefault().post(new ChangeStateEvent(true));
                }
                finish();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        if (!TextUtils.isEmpty(title) && title.equals("我的收藏")) {
            RxBus.getDefault().post(new ChangeStateEvent(true));
        }
        super.onBackPressedSupport();
    }

}
