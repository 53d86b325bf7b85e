/*
 * Immutable value record for one schedule entry: the ids of the item and its activity, an optional
 * stage id, a required name, an optional subtitle and description, and a required list of photo
 * strings. equals compares every field, with Intrinsics.areEqual handling the nullable ones, and
 * hashCode combines the same fields with the usual multiply-by-31 scheme, so the two stay
 * consistent.
 */
package schedule;



import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleItem {
    public final long activityId;
    public final String description;
    public final long itemId;
    public final String name;
    public final List<String> photos;
    /**
     * A boxed Long, so null means the item has no stage; equals and hashCode both treat null as a
     * value.
     */
    public final Long stageId;
    public final String subtitle;

    public ScheduleItem(long itemId, long activityId, Long stageId, String name, String subtitle, String description, List<String> photos) {
        // Only name and photos are required; stageId, subtitle and description may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(photos, "photos");
        this.itemId = itemId;
        this.activityId = activityId;
        this.stageId = stageId;
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        // The list is stored by reference, not copied, so later changes to it by the caller alter
        // equals and hashCode.
        this.photos = photos;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleItem)) {
            return false;
        }
        ScheduleItem scheduleItem = (ScheduleItem) obj;
        if (this.itemId != scheduleItem.itemId) {
            return false;
        }
        if (this.activityId != scheduleItem.activityId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stageId, scheduleItem.stageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, scheduleItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, scheduleItem.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, scheduleItem.description)) {
            return false;
        }
        return Intrinsics.areEqual(this.photos, scheduleItem.photos);
    }

    public int hashCode() {
        // Null fields add 0. For example, with itemId 1, activityId 2, all nullable fields null,
        // name "a" (hash 97) and empty photos (hash 1), the steps give 1023, 986110, 30569410, and
        // finally 947651711.
        int longHashCode = Long.hashCode(this.activityId);
        int i = Long.hashCode(this.itemId) * 31;
        int i2 = ((longHashCode + i) * 31);
        Long l = this.stageId;
        int a = ((i2 + (l == null ? 0 : l.hashCode())) * 31 + this.name.hashCode()) * 31;
        String str = this.subtitle;
        int i3 = (a + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.description;
        return this.photos.hashCode() + ((i3 + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    public String toString() {
        // The item id is printed under the label "id", not "itemId".
        StringBuilder builder = new StringBuilder("ScheduleItem(id=");
        builder.append(this.itemId);
        builder.append(", activityId=");
        builder.append(this.activityId);
        builder.append(", stageId=");
        builder.append(this.stageId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", photos=");
        return builder.append(this.photos).append(')').toString();
    }
}
