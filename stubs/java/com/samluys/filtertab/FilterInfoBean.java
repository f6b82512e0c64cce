// Stand-in for FilterTab (com.samluys.filtertab, not served): one tab's name, popup type
// (2 = a single list, 3 = groups of options) and entries.
package com.samluys.filtertab;

import com.samluys.filtertab.base.BaseFilterBean;

import java.util.List;

public class FilterInfoBean {
    private final String tabName;
    private final int popupType;
    private final List<? extends BaseFilterBean> filterData;

    public FilterInfoBean(String tabName, int popupType, List<? extends BaseFilterBean> filterData) {
        this.tabName = tabName;
        this.popupType = popupType;
        this.filterData = filterData;
    }

    public String getTabName() {
        return tabName;
    }

    public int getPopupType() {
        return popupType;
    }

    public List<? extends BaseFilterBean> getFilterData() {
        return filterData;
    }
}
