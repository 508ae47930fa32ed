// Stand-in for androidx.databinding:databinding-runtime (DataBindingComponent), not served here.
package androidx.databinding;

public interface DataBindingComponent {
}
