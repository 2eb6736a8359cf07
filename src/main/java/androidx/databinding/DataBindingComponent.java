package androidx.databinding;

/**
 * The component interface the data binding compiler would generate; no binding adapters need one.
 */
public interface DataBindingComponent {
}
