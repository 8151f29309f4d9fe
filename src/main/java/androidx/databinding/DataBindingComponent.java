package androidx.databinding;

/**
 * The per-app component interface the binding compiler writes; the app's layouts use no binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
