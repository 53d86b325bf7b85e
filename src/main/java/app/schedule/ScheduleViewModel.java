/*
 * Keeps the three data sources a schedule screen works from (a TimeSlotRepository, a
 * ScheduleItemRepository and an ItemLoader) for the life of a ViewModel. It also defines
 * TimedScheduleItem, a value that pairs one schedule item with a time slot that may be absent. The
 * view model only stores the references its constructor receives.
 */
package app.schedule;

import androidx.lifecycle.ViewModel;

import app.timeslot.TimeSlotRepository;

import app.scheduleitem.ScheduleItemRepository;

import kotlin.jvm.internal.Intrinsics;

import loaders.ItemLoader;

import schedule.ScheduleItem;

import app.timeslot.TimeSlot;

public final class ScheduleViewModel extends ViewModel {
    public final ScheduleItemRepository favoritesRepository;
    public final TimeSlotRepository scheduleRepository;
    public final ItemLoader notificationsRepository;

    /**
     * The arguments come in the order time slots, schedule items, loader; each is stored in the
     * field of its own type.
     */
    public ScheduleViewModel(TimeSlotRepository scheduleRepository, ScheduleItemRepository favoriteRepository, ItemLoader notificationsRepository) {
        this.scheduleRepository = scheduleRepository;
        this.favoritesRepository = favoriteRepository;
        this.notificationsRepository = notificationsRepository;
    }

    /**
     * Equality and hash use both fields, so the same item paired with two different slots gives
     * two distinct values.
     */
    public static final class TimedScheduleItem {
        public final ScheduleItem scheduleItem;
        public final TimeSlot timeSlot;

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ScheduleViewModel.TimedScheduleItem)) {
                return false;
            } else {
                ScheduleViewModel.TimedScheduleItem that = (ScheduleViewModel.TimedScheduleItem) other;
                if (!Intrinsics.areEqual(this.scheduleItem, that.scheduleItem)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.timeSlot, that.timeSlot);
                }
            }
        }

        @Override
        public int hashCode() {
            // scheduleItem is hashed directly, relying on the constructor's null check; a null
            // timeSlot adds 0.
            int result = this.scheduleItem.hashCode();
            result = result * 31 + (this.timeSlot == null ? 0 : this.timeSlot.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "TimedScheduleItem(scheduleItem=" + this.scheduleItem + ", timeSlot=" + this.timeSlot + ')';
        }

        public TimedScheduleItem(ScheduleItem scheduleItem, TimeSlot timeSlot) {
            // A null scheduleItem throws NullPointerException naming the parameter, so every
            // instance holds one.
            Intrinsics.checkNotNullParameter(scheduleItem, "scheduleItem");
            this.scheduleItem = scheduleItem;
            this.timeSlot = timeSlot;
        }
    }
}
