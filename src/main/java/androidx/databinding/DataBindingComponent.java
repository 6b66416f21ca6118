package androidx.databinding;

/**
 * Generated per app by data binding: one getter per class holding instance binding adapters.
 * This app has no instance binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
