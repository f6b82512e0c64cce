// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served): the base fragment the app's
// BaseFragment extends. The app overrides only plain support-library Fragment methods.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {
}
