/*
 * Analytics event for a tap on a tab bar item. track logs the event named "tab_bar/tab_tap" with
 * one parameter holding the item name. Equality and hashCode depend only on the item name, so two
 * taps on the same item are equal events.
 */
package app.tabbar2;

import kotlin.collections.MapsKt;
import analytics.EventLogger;
import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventProviders;
import app.analytics.EventTracker;
import app.content4.StringAppender;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TabBarTapEvent implements EventTracker {
	public final String itemName;

	public TabBarTapEvent(String itemName) {
		Intrinsics.checkNotNullParameter(itemName, "itemName");
		this.itemName = itemName;
	}

	@Override
	public final void track(EventLogger eventLogger) {
		Intrinsics.checkNotNullParameter(eventLogger, "provider");
		// The parameter key comes from EventProviders.itemName, so the key string is defined there
		// and not in this class.
		eventLogger.log(new EventName("tab_bar/tab_tap"), MapsKt.mapOf(new Pair(EventProviders.itemName(EventParameter.Companion), this.itemName)));
	}

	public String toString() {
		// Builds the text from the "TabBarTapEvent(itemName=" prefix, the name and a closing
		// parenthesis.
		return StringAppender.appendChar(new StringBuilder("TabBarTapEvent(itemName="), this.itemName, ')');
	}

	public int hashCode() {
		return this.itemName.hashCode();
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TabBarTapEvent)) {
			return false;
		}
		return Intrinsics.areEqual(this.itemName, ((TabBarTapEvent) obj).itemName);
	}
}
