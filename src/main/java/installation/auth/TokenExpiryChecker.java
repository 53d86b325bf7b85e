/*
 * Decides whether an installation entry's token needs refreshing. An entry with an empty fid
 * counts as expired; otherwise its creation time plus its lifetime, both in seconds, is compared
 * against the current time plus one hour. A lazily created singleton wraps a ListConverter that is
 * itself lazily created and shared through ListConverter.instance.
 */
package installation.auth;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import performance.ListConverter;
import store.InstallationEntry;

/** Checks if token is expired. */
public final class TokenExpiryChecker {

    public final ListConverter cache;
    public static final long oneHourInSeconds = TimeUnit.HOURS.toSeconds(1);
    /**
     * Matches exactly 39 characters: a leading A followed by 38 word characters or hyphens,
     * anchored at both ends.
     */
    public static final Pattern validIdPattern = Pattern.compile("\\AA[\\w-]{38}\\z");

    private static ListConverter getPreferenceManager() {
        if (ListConverter.instance == null) {
            ListConverter.instance = new ListConverter(15);
        }
        return ListConverter.instance;
    }

    public static TokenExpiryChecker instance;

    public static TokenExpiryChecker getInstance() {
        final ListConverter preferenceManager = getPreferenceManager();
        if (instance == null) {
            instance = new TokenExpiryChecker(preferenceManager);
        }
        return instance;
    }

    public TokenExpiryChecker(ListConverter cache) {
        this.cache = cache;
    }

    public long getCurrentTimeMillis() {
        Objects.requireNonNull(cache);
        return System.currentTimeMillis();
    }

    public long getCurrentTimeSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(getCurrentTimeMillis());
    }

    public boolean isExpired(InstallationEntry entry) {
        if (TextUtils.isEmpty(entry.getFid())) {
            return true;
        }

        long expirationTimeSeconds = entry.getExpiresInSeconds() + entry.getCreationTime();
        long currentTimePlusOneHour = getCurrentTimeSeconds() + oneHourInSeconds;

        // Example: an entry created at 1000 with a lifetime of 3600 expires at 4600. At now 1000
        // the check is 4600 < 4600, which is false, but at now 1001 it returns true, so a token
        // counts as expired one hour before its real expiry.
        return expirationTimeSeconds < currentTimePlusOneHour;
    }


}
