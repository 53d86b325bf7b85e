/*
 * Defines the two kinds of rows the schedule list shows: an event row carrying id, name, time,
 * stage and photo, and a header row carrying a start time. Both are immutable value types. Their
 * equals, hashCode and toString use every field, so two rows built from the same values are
 * interchangeable. The adapter tells the two kinds apart with instanceof to choose a view type.
 */
package app.schedule;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ScheduleListItem {
    public ScheduleListItem() {
    }

    /**
     * The marker argument is ignored; both subclasses call this constructor with null.
     */
    public ScheduleListItem(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Event row, shown by the adapter with the card layout under view type 1.
     */
    public static final class ScheduleItemViewData extends ScheduleListItem {
        public final long id;
        public final String name;
        public final String timeOfEvent;
        public final String stage;
        public final String photo;

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ScheduleListItem.ScheduleItemViewData)) {
                return false;
            } else {
                ScheduleListItem.ScheduleItemViewData that = (ScheduleListItem.ScheduleItemViewData) other;
                // The primitive id is compared first; the strings use areEqual, which counts two
                // nulls as equal.
                if (this.id != that.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.name, that.name)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.timeOfEvent, that.timeOfEvent)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.stage, that.stage)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.photo, that.photo);
                }
            }
        }

        @Override
        public int hashCode() {
            // Long.hashCode folds the high and low 32 bits together with XOR. Example: id 5 and
            // name "A" give 5 * 31 + 65 = 220, and a null time then gives 220 * 31 = 6820.
            int result = Long.hashCode(this.id);
            // name is hashed without a null check, so hashCode throws NullPointerException if name
            // is null; the other three strings add 0 when null.
            result = result * 31 + this.name.hashCode();
            result = result * 31 + (this.timeOfEvent == null ? 0 : this.timeOfEvent.hashCode());
            result = result * 31 + (this.stage == null ? 0 : this.stage.hashCode());
            result = result * 31 + (this.photo == null ? 0 : this.photo.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "ScheduleListItemViewData(id=" + this.id + ", name=" + this.name + ", timeOfEvent=" + this.timeOfEvent + ", stage=" + this.stage + ", photo=" + this.photo + ')';
        }

        public ScheduleItemViewData(long id, String name, String timeOfEvent, String stage, String photo) {
            super((DefaultConstructorMarker) null);
            this.id = id;
            this.name = name;
            this.timeOfEvent = timeOfEvent;
            this.stage = stage;
            this.photo = photo;
        }
    }

    /**
     * Section header row, view type 0, identified only by its start time.
     */
    public static final class HeaderViewData extends ScheduleListItem {
        public final String startTime;

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ScheduleListItem.HeaderViewData)) {
                return false;
            } else {
                ScheduleListItem.HeaderViewData that = (ScheduleListItem.HeaderViewData) other;
                return Intrinsics.areEqual(this.startTime, that.startTime);
            }
        }

        @Override
        public int hashCode() {
            String startTime = this.startTime;
            // A null start time hashes to 0. This agrees with equals, which treats two null start
            // times as equal.
            return startTime == null ? 0 : startTime.hashCode();
        }

        @Override
        public String toString() {
            String startTime = this.startTime;
            return "HeaderViewData(startTime=" + startTime + ')';
        }

        public HeaderViewData(String startTime) {
            super((DefaultConstructorMarker) null);
            this.startTime = startTime;
        }
    }
}
