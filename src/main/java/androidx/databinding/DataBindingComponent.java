package androidx.databinding;

/** Hand-written counterpart of the interface the data binding compiler generates (empty: no @BindingAdapter instances). */
public interface DataBindingComponent {
}
