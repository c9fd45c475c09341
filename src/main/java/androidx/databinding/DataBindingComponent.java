package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler would have generated. All of the
 * app's binding adapters are static, so it holds none.
 */
public interface DataBindingComponent {
}
