package android.databinding;

/**
 * Written by hand, as the binding compiler would generate it: the app's binding adapters are all
 * static, so it has no members.
 */
public interface DataBindingComponent {
}
