// Stand-in for FilterTab (com.samluys.filtertab, not served): receives each confirmed choice.
package com.samluys.filtertab.listener;

import com.samluys.filtertab.FilterResultBean;

public interface OnSelectResultListener {
    void onSelectResult(FilterResultBean resultBean);
}
