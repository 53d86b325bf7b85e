/*
 * Fragment holder that accumulates redirection hashes and lists them.
 */
package app.navigation.redirect;

import java.util.List;

public interface RedirectionRegistry extends FragmentHolder {
    void addRedirection(RedirectionHash redirectionHash);

    List<RedirectionHash> getRedirections();
}
