/*
 * Function that returns the fragment given at construction; the page fragment passes itself, so
 * its view model lives in its own store.
 */
package app.onboarding2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class OwnerFragmentSupplier extends Lambda implements Function0 {
    public final Fragment owner;

    public OwnerFragmentSupplier(Fragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Fragment invoke() {
        return owner;
    }
}
