// Stand-in for androidx.databinding:viewbinding (ViewBinding), not served here.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
