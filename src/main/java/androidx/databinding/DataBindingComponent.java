package androidx.databinding;

/**
 * The app's binding component, as the data-binding build generates it. The app's layouts use no
 * instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
