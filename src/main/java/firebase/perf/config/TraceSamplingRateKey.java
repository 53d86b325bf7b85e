package firebase.perf.config;

import com.google.firebase.perf.config.ConfigurationFlag;

/**
 * Preference and remote config names for the trace sampling rate; no metadata key.
 */
public final class TraceSamplingRateKey extends ConfigurationFlag<Float> {

    public static TraceSamplingRateKey instance;

    public TraceSamplingRateKey() {
        super();
    }

    @Override
    public String getDeviceCacheFlag() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }

    @Override
    public String getRemoteConfigFlag() {
        return "fpr_vc_trace_sampling_rate";
    }
}
