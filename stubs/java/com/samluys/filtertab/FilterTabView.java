// Stand-in for FilterTab (com.samluys.filtertab, not served): a row of filter tabs. Tapping a tab
// opens a dialog with its entries. Popup type 2 is a single list: picking an entry selects it,
// shows its name on the tab and reports it. Popup type 3 shows each group's options (one choice
// per group) and reports the choices of all groups on "确定". Choices are kept in the entries'
// selected flags, so reopening a tab shows them again.
package com.samluys.filtertab;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.samluys.filtertab.base.BaseFilterBean;
import com.samluys.filtertab.listener.OnSelectResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Each addFilterItem call appends an equal-width tab, and a tap on it opens an AlertDialog; a tab
 * whose data is null or empty ignores taps. Any popup type other than 3 gets the single list. In
 * the group dialog, a group without options still gets an empty button list, which keeps group
 * indexes aligned with the buttons. Every other group starts with one option checked, so "确定"
 * reports exactly one choice for each group that has options. Only a pick in a single list changes
 * the tab's label.
 */
public class FilterTabView extends LinearLayout {
    private static final int POPUP_GROUPS = 3;

    private OnSelectResultListener listener;

    public FilterTabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnSelectResultListener(OnSelectResultListener listener) {
        this.listener = listener;
    }

    /** Removes every tab. */
    public void removeViews() {
        removeAllViews();
    }

    public void addFilterItem(String tabName, final List<? extends BaseFilterBean> data, final int popupType, final int popupIndex) {
        final TextView tab = new TextView(getContext());
        tab.setText(tabName);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setPadding(0, dp(10), 0, dp(10));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null || data.isEmpty()) {
                    return;
                }
                if (popupType == POPUP_GROUPS) {
                    showGroups(data, popupIndex);
                } else {
                    showList(tab, data, popupIndex);
                }
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    private void showList(final TextView tab, final List<? extends BaseFilterBean> data, final int popupIndex) {
        String[] names = new String[data.size()];
        int checked = -1;
        for (int i = 0; i < data.size(); i++) {
            names[i] = data.get(i).getItemName();
            if (data.get(i).getSelecteStatus() == 1) {
                checked = i;
            }
        }
        new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSelecteStatus(i == which ? 1 : 0);
                        }
                        BaseFilterBean item = data.get(which);
                        tab.setText(item.getItemName());
                        FilterResultBean result = new FilterResultBean();
                        result.setPopupIndex(popupIndex);
                        result.setItemId(item.getId());
                        report(result);
                    }
                })
                .show();
    }

    private void showGroups(final List<? extends BaseFilterBean> groups, final int popupIndex) {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(VERTICAL);
        content.setPadding(dp(16), dp(8), dp(16), dp(8));
        // The option buttons of each group, parallel to its child list.
        final List<List<RadioButton>> buttons = new ArrayList<>();
        for (BaseFilterBean group : groups) {
            List<RadioButton> groupButtons = new ArrayList<>();
            buttons.add(groupButtons);
            List<? extends BaseFilterBean> options = group.getChildList();
            if (options == null || options.isEmpty()) {
                continue;
            }
            TextView title = new TextView(getContext());
            title.setText(group.getSortTitle());
            title.setPadding(0, dp(8), 0, dp(4));
            content.addView(title);
            RadioGroup box = new RadioGroup(getContext());
            boolean anySelected = false;
            for (BaseFilterBean option : options) {
                RadioButton button = new RadioButton(getContext());
                button.setId(View.generateViewId());
                button.setText(option.getItemName());
                box.addView(button);
                if (option.getSelecteStatus() == 1 && !anySelected) {
                    button.setChecked(true);
                    anySelected = true;
                }
                groupButtons.add(button);
            }
            // Each group always has a choice; with none saved it starts on the first option.
            if (!anySelected) {
                groupButtons.get(0).setChecked(true);
            }
            content.addView(box);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(content);
        new AlertDialog.Builder(getContext())
                .setView(scroll)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FilterResultBean result = new FilterResultBean();
                        result.setPopupIndex(popupIndex);
                        for (int g = 0; g < groups.size(); g++) {
                            BaseFilterBean group = groups.get(g);
                            List<? extends BaseFilterBean> options = group.getChildList();
                            for (int i = 0; options != null && i < buttons.get(g).size(); i++) {
                                BaseFilterBean option = options.get(i);
                                boolean chosen = buttons.get(g).get(i).isChecked();
                                option.setSelecteStatus(chosen ? 1 : 0);
                                if (chosen) {
                                    result.getSelectList().add(new FilterResultBean.MulTypeBean(group.getSortKey(),
                                            group.getSortTitle(), option.getId()));
                                }
                            }
                        }
                        report(result);
                    }
                })
                .show();
    }

    private void report(FilterResultBean result) {
        if (listener != null) {
            listener.onSelectResult(result);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
