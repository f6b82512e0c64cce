/*
 * Builds its action list once in the constructor from type, then wires the title bar's right
 * button to toggle a pop-up list of those actions. Each action starts an activity for its target
 * class from mActivity. Tapping a row runs that action's listener and then closes the window.
 * Every show builds a new window, and mMenuWindow keeps the latest one so isShowing and hide act
 * on it. Any type other than 2 leaves the list empty, so the button then does nothing.
 */
package com.cn.tordeto.im.menu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cn.tordeto.activity.ContactListActivity;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The pop-up menu behind the right button of an IM title bar. type 2 (conversations): "通讯录".
 */
public class Menu {
    /**
     * The only type value that adds actions; any other type gives an empty menu.
     */
    private static final int MENU_TYPE_CONVERSATION = 2;

    private Activity mActivity;
    private TitleBarLayout mTitleBar;
    /**
     * Used both as the adapter's data and for the clicked-row lookup, so a row position is its
     * index here.
     */
    private List<PopMenuAction> mActions = new ArrayList<>();
    /**
     * Null until the first show.
     */
    private PopupWindow mMenuWindow;

    public Menu(Activity activity, TitleBarLayout titleBar, int type) {
        mActivity = activity;
        mTitleBar = titleBar;
        if (type == MENU_TYPE_CONVERSATION) {
            addAction("通讯录", ContactListActivity.class);
        }
        // A tap while the window is open closes it; otherwise a fresh window is built and shown.
        mTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    hide();
                } else {
                    show();
                }
            }
        });
    }

    /**
     * The listener ignores position and data and always starts target.
     */
    private void addAction(String name, final Class<?> target) {
        PopMenuAction action = new PopMenuAction();
        action.setActionName(name);
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mActivity.startActivity(new Intent(mActivity, target));
            }
        });
        mActions.add(action);
    }

    private boolean isShowing() {
        return mMenuWindow != null && mMenuWindow.isShowing();
    }

    private void show() {
        // With no actions there is nothing to pop up, and mMenuWindow stays as it was.
        if (mActions.isEmpty()) return;
        ListView list = new ListView(mActivity);
        PopDialogAdapter adapter = new PopDialogAdapter();
        list.setAdapter(adapter);
        adapter.setDataSource(mActions);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PopMenuAction action = mActions.get(position);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, action);
                }
                // Closes the window after the action runs, and also when the action has no
                // listener.
                hide();
            }
        });
        // Anchored to the title bar, with its width and bottom passed on as position arguments.
        mMenuWindow = PopWindowUtil.popupWindow(list, mTitleBar, mTitleBar.getWidth(), mTitleBar.getBottom());
    }

    private void hide() {
        if (mMenuWindow != null) mMenuWindow.dismiss();
    }
}
