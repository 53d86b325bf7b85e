package firebase.perf.config;

import com.google.firebase.perf.config.ConfigurationFlag;

/**
 * Preference and remote config names for the transport rollout percentage; no metadata key is
 * given.
 */
public final class TransportRolloutPercentageKey extends ConfigurationFlag<Float> {

    public static TransportRolloutPercentageKey instance;

    public TransportRolloutPercentageKey() {
        super();
    }

    @Override
    public String getDeviceCacheFlag() {
        return "com.google.firebase.perf.TransportRolloutPercentage";
    }

    @Override
    public String getRemoteConfigFlag() {
        return "fpr_log_transport_android_percent";
    }
}
