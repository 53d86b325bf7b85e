/*
 * Records a click on one badge as an analytics event. track logs the event name
 * "badges/badge_click" with a single item-id parameter that carries the badge id. Two instances
 * are equal exactly when their badge ids are equal, so equals and hashCode agree.
 */
package app.badges2;

import analytics.EventLogger;
import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventProviders;
import app.analytics.EventTracker;
import app.content4.StringAppender;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class BadgeClick implements EventTracker {

    /**
     * Checked non-null in the constructor; it is the only value sent with the event and the only
     * input to equality and hashing.
     */
    public final String badgeId;

    public BadgeClick(String badgeId) {
        Intrinsics.checkNotNullParameter(badgeId, "badgeId");
        this.badgeId = badgeId;
    }

    @Override
    public void track(EventLogger provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");

        EventName eventName = new EventName("badges/badge_click");
        EventParameter itemId = EventProviders.itemId(EventParameter.Companion);
        String badgeId = this.badgeId;
        // The parameter map holds one entry, keyed by the item-id parameter that EventProviders
        // returns.
        provider.log(eventName, kotlin.collections.MapsKt.mapOf(new Pair<>(itemId, badgeId)));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BadgeClick)) {
            return false;
        }
        BadgeClick badgeClick = (BadgeClick) other;
        if (!Intrinsics.areEqual(badgeId, badgeClick.badgeId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return badgeId.hashCode();
    }

    @Override
    public String toString() {
        return StringAppender.appendChar(new StringBuilder("BadgeClick(badgeId="), badgeId, ')');
    }
}
