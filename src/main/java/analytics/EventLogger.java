package analytics;

import app.analytics.EventName;
import app.analytics.EventParameter;

import java.util.Map;

/**
 * Logs one event; each parameter maps to its string value.
 */
public interface EventLogger {
    void log(EventName event, Map<EventParameter, String> parameters);
}
