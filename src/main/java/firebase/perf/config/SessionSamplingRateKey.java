package firebase.perf.config;

import com.google.firebase.perf.config.ConfigurationFlag;

/**
 * The only key here that also names a metadata key, besides the preference and remote config keys.
 */
public final class SessionSamplingRateKey extends ConfigurationFlag<Float> {

    public static SessionSamplingRateKey instance;

    public SessionSamplingRateKey() {
        super();
    }

    @Override
    public String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }

    @Override
    public String getMetadataFlag() {
        return "sessions_sampling_percentage";
    }

    @Override
    public String getRemoteConfigFlag() {
        return "fpr_vc_session_sampling_rate";
    }
}
