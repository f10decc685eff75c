// Stand-in for androidx.databinding:databinding-runtime (not served by the registry): the per-app
// component handed to bindings. The app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
