/*
 * Names the transport rollout percentage setting by its local preference key and its remote config
 * key; no metadata key is overridden here.
 */
package firebase.perf.config;

import base.ConfigKey;

public final class TransportRolloutPercentageKey extends ConfigKey {

    public static TransportRolloutPercentageKey instance;

    public TransportRolloutPercentageKey() {
        super(4);
    }

    @Override
    public String getPreferenceKey() {
        return "com.google.firebase.perf.TransportRolloutPercentage";
    }

    @Override
    public String getRemoteConfigKey() {
        return "fpr_log_transport_android_percent";
    }
}
