/* Stand-in for Fragmentation (me.yokeyword.fragmentation): only the members this app calls. */
package me.yokeyword.fragmentation;

import android.os.Bundle;

/**
 * A fragment that SupportActivity can load, show and hide, and that is told when it becomes
 * visible to the user or stops being visible.
 */
public interface ISupportFragment {

    /** Called the first time the fragment becomes visible, before onSupportVisible. */
    void onLazyInitView(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();
}
