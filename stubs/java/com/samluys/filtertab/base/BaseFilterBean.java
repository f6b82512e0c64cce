// Stand-in for FilterTab (com.samluys.filtertab, not served): the type of every entry shown by
// FilterTabView. A plain entry has a name, an id and a selected flag (1 = selected). A group entry
// (tabs of popup type 3) also has a key, a title and its options in getChildList().
package com.samluys.filtertab.base;

import java.util.List;

public abstract class BaseFilterBean {

    public abstract String getItemName();

    public abstract int getId();

    public abstract int getSelecteStatus();

    public abstract void setSelecteStatus(int status);

    /** Key of a group, reported as the type key of its chosen option. */
    public String getSortKey() {
        return null;
    }

    /** Title of a group, shown above its options and reported as the type name. */
    public String getSortTitle() {
        return getItemName();
    }

    /** Options of a group; null for a plain entry. */
    public List<? extends BaseFilterBean> getChildList() {
        return null;
    }
}
