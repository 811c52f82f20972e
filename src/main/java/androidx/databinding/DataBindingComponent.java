package androidx.databinding;

/**
 * Generated per app by the data-binding compiler, which does not run in this build (one getter per class
 * that holds instance @BindingAdapter methods; the app's binding adapters are all static, so it has none).
 */
public interface DataBindingComponent {
}
