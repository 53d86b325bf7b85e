/*
 * Names the background trace event count setting by its local preference key and its remote config
 * key; no metadata key is overridden here.
 */
package firebase.perf.config;

import base.ConfigKey;

public final class TraceEventCountBackgroundKey extends ConfigKey {

    public static TraceEventCountBackgroundKey instance;

    public TraceEventCountBackgroundKey() {
        super(4);
    }

    @Override
    public String getPreferenceKey() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }

    @Override
    public String getRemoteConfigKey() {
        return "fpr_rl_trace_event_count_bg";
    }
}
