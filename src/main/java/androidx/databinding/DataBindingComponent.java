package androidx.databinding;

/**
 * The data-binding compiler writes this interface; the app uses no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
