package app.onboarding2;

import androidx.fragment.app.p_2;

import collection.util.ArityLambda;

import functions.Callback;

/**
 * Returns the same owner on every call and holds a strong reference to it.
 */
public final class OwnerFragmentSupplier extends ArityLambda implements Callback {
    public final p_2 owner;

    public OwnerFragmentSupplier(p_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public p_2 invoke() {
        return owner;
    }
}
