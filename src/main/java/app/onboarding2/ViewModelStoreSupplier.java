package app.onboarding2;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.n0_2;

import collection.util.ArityLambda;
import collection.util.Checks;

import functions.Callback;

public final class ViewModelStoreSupplier extends ArityLambda implements Callback {
    public final Callback ownerSupplier;

    public ViewModelStoreSupplier(Callback ownerSupplier) {
        super(0);
        this.ownerSupplier = ownerSupplier;
    }

    /**
     * Throws ClassCastException if the supplied owner is not an n0_2. A null store fails the
     * non-null check instead of being returned.
     */
    @Override
    public m0_2 invoke() {
        m0_2 store = ((n0_2) ownerSupplier.invoke()).n();
        Checks.checkNotNullExpression(store, "ownerProducer().viewModelStore");
        return store;
    }
}
