/*
 * Names the trace sampling rate setting by its local preference key and its remote config key; no
 * metadata key is overridden here.
 */
package firebase.perf.config;

import base.ConfigKey;

public final class TraceSamplingRateKey extends ConfigKey {

    public static TraceSamplingRateKey instance;

    public TraceSamplingRateKey() {
        super(4);
    }

    @Override
    public String getPreferenceKey() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }

    @Override
    public String getRemoteConfigKey() {
        return "fpr_vc_trace_sampling_rate";
    }
}
