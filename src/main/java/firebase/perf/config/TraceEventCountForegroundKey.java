package firebase.perf.config;

import com.google.firebase.perf.config.ConfigurationFlag;

/**
 * Preference and remote config names for the foreground trace event count; no metadata key is
 * given.
 */
public final class TraceEventCountForegroundKey extends ConfigurationFlag<Long> {

    public static TraceEventCountForegroundKey instance;

    public TraceEventCountForegroundKey() {
        super();
    }

    @Override
    public String getDeviceCacheFlag() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }

    @Override
    public String getRemoteConfigFlag() {
        return "fpr_rl_trace_event_count_fg";
    }
}
