package app.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Runs its action on the first fragment attach it hears of, after removing itself from that
 * fragment manager (through the reference to itself in the holder), so it runs only once.
 */
public final class OneShotListener implements FragmentOnAttachListener {
    private final Ref.ObjectRef<FragmentOnAttachListener> self;
    private final Function0<Unit> action;

    public OneShotListener(Ref.ObjectRef<FragmentOnAttachListener> self, Function0<Unit> action) {
        this.self = self;
        this.action = action;
    }

    @Override
    public void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager.removeFragmentOnAttachListener(self.element);
        action.invoke();
    }
}
