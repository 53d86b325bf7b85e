// Stand-in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
// generates (no registry here serves it). The project declares no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
