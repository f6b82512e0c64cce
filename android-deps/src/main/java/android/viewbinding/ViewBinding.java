package android.viewbinding;

import android.view.View;

/** The interface that data binding 9.5.0's ViewDataBinding implements; no served artifact holds it. */
public interface ViewBinding {
    View getRoot();
}
