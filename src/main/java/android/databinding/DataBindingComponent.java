package android.databinding;

/**
 * The component interface the data-binding compiler generates. This app declares no binding
 * adapters with instance methods, so it has no members.
 */
public interface DataBindingComponent {
}
