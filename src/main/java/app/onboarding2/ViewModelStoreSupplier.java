/*
 * Produces a ViewModelStore when invoked by asking the owner supplier for its owner and returning
 * that owner's store.
 */
package app.onboarding2;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Function0 ownerSupplier;

    public ViewModelStoreSupplier(Function0 ownerSupplier) {
        super(0);
        this.ownerSupplier = ownerSupplier;
    }

    @Override
    public ViewModelStore invoke() {
        // The supplied object must implement ViewModelStoreOwner or the cast throws; a null store
        // fails the not-null check.
        ViewModelStore store = ((ViewModelStoreOwner) ownerSupplier.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
