package androidx.databinding;

/**
 * The app's binding component. It declares no getters, since the app has no instance binding
 * adapters; every binding takes it in its constructor.
 */
public interface DataBindingComponent {
}
