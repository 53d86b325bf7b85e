/*
 * Immutable holder of the values a detail view shows: a name, subtitle, styled description, photo
 * string and a list of schedule items. Equality, hashing and the string form all cover the same
 * five fields, so two instances built from equal inputs compare equal and hash alike.
 */
package app.detail;

import android.text.Spanned;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;


import app.schedule.ScheduleItemData;

public final class DetailViewData {
    public final String name;
    public final String subtitle;
    public final Spanned description;
    public final String photo;
    public final List<ScheduleItemData> scheduleItems;

    /**
     * Only scheduleItemList is checked for null, and construction fails if it is null; subtitle,
     * description and photo may be null, and equals and hashCode accept that.
     */
    public DetailViewData(String name, String subtitle, Spanned description, String photo, List<ScheduleItemData> scheduleItemList) {
        Intrinsics.checkNotNullParameter(scheduleItemList, "scheduleItemList");
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.photo = photo;
        this.scheduleItems = scheduleItemList;
    }

    /**
     * Combines the fields in declaration order with the usual multiply-by-31 scheme, and a null
     * subtitle, description or photo adds 0. For example, with those three null and an empty list
     * (list hash 1), the result is name.hashCode() * 923521 + 1.
     */
    public int hashCode() {
        int result = this.name.hashCode();
        String str = this.subtitle;
        int i = 0;
        result = ((result * 31) + (str == null ? 0 : str.hashCode())) * 31;
        Spanned spanned = this.description;
        result = ((result + (spanned == null ? 0 : spanned.hashCode())) * 31);
        str = this.photo;
        if (str != null) {
            i = str.hashCode();
        }
        return ((result + i) * 31) + this.scheduleItems.hashCode();
    }

    /**
     * Compares field by field with null-safe equality and returns false at the first mismatch,
     * which keeps it consistent with hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailViewData)) {
            return false;
        }
        DetailViewData other = (DetailViewData) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, other.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, other.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scheduleItems, other.scheduleItems)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return new StringBuilder("DetailViewData(name=").append(this.name).append(", subtitle=").append(this.subtitle).append(", description=").append((Object) this.description).append(", photo=").append(this.photo).append(", scheduleItemList=").append(this.scheduleItems).append(')').toString();
    }
}
