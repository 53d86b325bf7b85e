package installation.auth;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.installations.time.SystemClock;

/** Checks if token is expired. */
public final class TokenExpiryChecker {

    public final SystemClock cache;
    public static final long oneHourInSeconds = TimeUnit.HOURS.toSeconds(1);
    /**
     * Matches exactly 39 characters: "A" followed by 38 letters, digits, underscores or hyphens.
     * \A and \z anchor the whole input.
     */
    public static final Pattern validIdPattern = Pattern.compile("\\AA[\\w-]{38}\\z");

    /**
     * Lazily creates the shared ListConverter the first time it is needed.
     */
    private static SystemClock getPreferenceManager() {
        return SystemClock.getInstance();
    }

    public static TokenExpiryChecker instance;

    /**
     * The converter is created before the checker, so the first checker always gets a non-null
     * cache.
     */
    public static TokenExpiryChecker getInstance() {
        final SystemClock preferenceManager = getPreferenceManager();
        if (instance == null) {
            instance = new TokenExpiryChecker(preferenceManager);
        }
        return instance;
    }

    public TokenExpiryChecker(SystemClock cache) {
        this.cache = cache;
    }

    public long getCurrentTimeMillis() {
        // Throws if this checker was built with a null cache.
        Objects.requireNonNull(cache);
        return System.currentTimeMillis();
    }

    public long getCurrentTimeSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(getCurrentTimeMillis());
    }

    /**
     * An entry without a fid always counts as expired.
     */
    public boolean isExpired(PersistedInstallationEntry entry) {
        if (TextUtils.isEmpty(entry.getFirebaseInstallationId())) {
            return true;
        }

        long expirationTimeSeconds = entry.getExpiresInSecs() + entry.getTokenCreationEpochInSecs();
        long currentTimePlusOneHour = getCurrentTimeSeconds() + oneHourInSeconds;

        // Tokens that expire within the next hour already count as expired. For example, with
        // creation 1000 and expiresIn 3600, at now=1000 the check is 4600 < 4600, so not expired;
        // one second later it is expired.
        return expirationTimeSeconds < currentTimePlusOneHour;
    }


}
