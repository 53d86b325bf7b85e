/*
 * Value object for the tab bar's selected index and items. It is compared by both fields, and
 * selectedIndex is stored as given, with no check against the size of items.
 */
package app.tabbar2;

import com.allevan.lorroren.tabBar.TabBarData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TabBarViewData {
	public final int selectedIndex;
	public final List<TabBarData.Item> items;

	public TabBarViewData(int selectedIndex, List<TabBarData.Item> items) {
		Intrinsics.checkNotNullParameter(items, "items");
		this.selectedIndex = selectedIndex;
		this.items = items;
	}

	public String toString() {
		StringBuilder begin = new StringBuilder("TabBarViewData(selectedIndex=");
		begin.append(this.selectedIndex);
		begin.append(", items=");
		return begin.append(this.items).append(')').toString();
	}

	public int hashCode() {
		// Example: selectedIndex 2 gives items.hashCode() + 62, since Integer.hashCode(2) is 2.
		return this.items.hashCode() + (Integer.hashCode(this.selectedIndex) * 31);
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TabBarViewData)) {
			return false;
		}
		TabBarViewData tabBarViewData = (TabBarViewData) obj;
		// The list comparison is element by element, so equal items in a different order make the
		// objects unequal.
		return this.selectedIndex == tabBarViewData.selectedIndex && Intrinsics.areEqual(this.items, tabBarViewData.items);
	}
}
