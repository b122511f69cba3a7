package android.databinding;

/**
 * The component the data binding compiler writes for each app. No binding here calls an instance
 * binding adapter, so it holds no getters.
 */
public interface DataBindingComponent {
}
