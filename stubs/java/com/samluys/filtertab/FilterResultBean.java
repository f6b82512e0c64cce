// Stand-in for FilterTab (com.samluys.filtertab, not served): what was chosen on one tab. The
// popup index is the one given to FilterTabView.addFilterItem. A single-list tab fills itemId; a
// group tab fills selectList with one entry per chosen option, in group order.
package com.samluys.filtertab;

import java.util.ArrayList;
import java.util.List;

public class FilterResultBean {
    private int popupIndex;
    private int itemId;
    private final List<MulTypeBean> selectList = new ArrayList<>();

    public int getPopupIndex() {
        return popupIndex;
    }

    public void setPopupIndex(int popupIndex) {
        this.popupIndex = popupIndex;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public List<MulTypeBean> getSelectList() {
        return selectList;
    }

    /** One chosen option of a group: the group's key and title and the option's id. */
    public static class MulTypeBean {
        private final String typeKey;
        private final String typeName;
        private final int itemId;

        public MulTypeBean(String typeKey, String typeName, int itemId) {
            this.typeKey = typeKey;
            this.typeName = typeName;
            this.itemId = itemId;
        }

        public String getTypeKey() {
            return typeKey;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getItemId() {
            return itemId;
        }
    }
}
