// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served): the base activity the app's
// BaseActivity extends. Only the back-press hook the app overrides is provided.
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Called for every back press. The default pops the fragment back stack, or finishes the
     * activity when the stack is empty.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
