package app.geomap;

import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventProviders;
import app.analytics.EventTracker;
import app.tracking.ParameterNames;

import analytics.EventLogger;

import he.g_2;

import ie.z_2;

import java.util.Map;

import collection.util.l_2;

public final class PointTapEvent implements EventTracker {
    public final String itemName;
    public final String itemId;
    public final String screenName;
    @Override
    public void track(EventLogger eventLogger) {
        l_2.d(eventLogger, "provider");
        // Each tap logs one geoMap/point_tap event carrying item name, item id and screen name,
        // keyed by EventParameter.Companion parameters.
        Map<EventParameter, Object> mapOf = z_2.O(
                new g_2<>(EventProviders.itemName(EventParameter.Companion), this.itemName),
                new g_2<>(EventProviders.itemId(EventParameter.Companion), this.itemId),
                new g_2<>(ParameterNames.screenName(EventParameter.Companion), this.screenName));
        l_2.d(EventName.Companion, "<this>");
        eventLogger.logEvent(new EventName("geoMap/point_tap"), mapOf);
    }

    /**
     * All three strings are stored unchanged and sent with every track call.
     */
    public PointTapEvent(String itemName, String itemId, String screenName) {
        l_2.d(itemName, "itemName");
        l_2.d(itemId, "itemId");
        l_2.d(screenName, "screenName");
        this.itemName = itemName;
        this.itemId = itemId;
        this.screenName = screenName;
    }
}
