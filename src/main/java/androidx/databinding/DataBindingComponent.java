package androidx.databinding;

/**
 * The binding component type that the data binding compiler would generate; no binding adapters
 * need one here.
 */
public interface DataBindingComponent {
}
