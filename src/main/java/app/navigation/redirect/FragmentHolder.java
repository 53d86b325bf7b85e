/*
 * Base type for fragment carriers; FragmentSource also yields the Fragment.
 */
package app.navigation.redirect;

import androidx.fragment.app.Fragment;

public interface FragmentHolder {
    public interface FragmentSource extends FragmentHolder {
        Fragment getFragment();
    }
}
