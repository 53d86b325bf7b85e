package firebase.perf.config;

import com.google.firebase.perf.config.ConfigurationFlag;

/**
 * Preference and remote config names for the background trace event count; no metadata key is
 * given.
 */
public final class TraceEventCountBackgroundKey extends ConfigurationFlag<Long> {

    public static TraceEventCountBackgroundKey instance;

    public TraceEventCountBackgroundKey() {
        super();
    }

    @Override
    public String getDeviceCacheFlag() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }

    @Override
    public String getRemoteConfigFlag() {
        return "fpr_rl_trace_event_count_bg";
    }
}
