/*
 * Stand-in for androidx.viewbinding (not served): a binding gives the root view it binds.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
