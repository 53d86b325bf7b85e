/*
 * Fragment holder that can report one redirection hash.
 */
package app.navigation.redirect;

public interface FeatureNavigable extends FragmentHolder {
    RedirectionHash getRedirection();
}
