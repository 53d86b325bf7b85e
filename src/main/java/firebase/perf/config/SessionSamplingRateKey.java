/*
 * Names the session sampling rate setting under three lookup keys: its local preference key, a
 * metadata key and its remote config key.
 */
package firebase.perf.config;

import base.ConfigKey;

public final class SessionSamplingRateKey extends ConfigKey {

    public static SessionSamplingRateKey instance;

    public SessionSamplingRateKey() {
        super(4);
    }

    @Override
    public String getPreferenceKey() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }

    @Override
    public String getMetadataKey() {
        return "sessions_sampling_percentage";
    }

    @Override
    public String getRemoteConfigKey() {
        return "fpr_vc_session_sampling_rate";
    }
}
