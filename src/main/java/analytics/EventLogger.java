package analytics;

import app.analytics.EventName;
import app.analytics.EventParameter;

import java.util.Map;

/**
 * Logs one event; each parameter maps to its string value.
 */
public interface EventLogger {
    void log(EventName event, Map<EventParameter, String> parameters);

    /**
     * The name the event classes call it by (e.g. TabBarTapEvent); the same as log.
     */
    default void logEvent(EventName event, Map<EventParameter, String> parameters) {
        log(event, parameters);
    }
}
