/*
 * Analytics event for a tap on a map point, holding item name, item id and screen name. track
 * turns those three values into a parameter map and logs it under the event name
 * "geoMap/point_tap".
 */
package app.geomap;

import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventProviders;
import app.analytics.EventTracker;
import app.screens.ParameterNames;

import analytics.EventLogger;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PointTapEvent implements EventTracker {
    public final String itemName;
    public final String itemId;
    public final String screenName;
    @Override
    public void track(EventLogger eventLogger) {
        Intrinsics.checkNotNullParameter(eventLogger, "provider");
        // The map has exactly three entries, one per field, keyed by the parameter keys from the
        // companion helpers.
        Map<EventParameter, String> mapOf = MapsKt.mapOf(
                new Pair<>(EventProviders.itemName(EventParameter.Companion), this.itemName),
                new Pair<>(EventProviders.itemId(EventParameter.Companion), this.itemId),
                new Pair<>(ParameterNames.screenName(EventParameter.Companion), this.screenName));
        Intrinsics.checkNotNullParameter(EventName.Companion, "<this>");
        // Each track call logs one new event, so calling it twice logs the tap twice.
        eventLogger.logEvent(new EventName("geoMap/point_tap"), mapOf);
    }

    /**
     * All three values are required; a null throws before any field is set.
     */
    public PointTapEvent(String itemName, String itemId, String screenName) {
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.itemName = itemName;
        this.itemId = itemId;
        this.screenName = screenName;
    }
}
