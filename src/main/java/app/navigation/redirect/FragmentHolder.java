package app.navigation.redirect;

import androidx.fragment.app.p_2;

public interface FragmentHolder {
    /**
     * Only this subtype lets toFragment recover a fragment; any other holder yields null.
     */
    public interface FragmentSource extends FragmentHolder {
        p_2 getFragment();
    }
}
