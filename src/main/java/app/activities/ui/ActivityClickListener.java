/*
 * One click-listener class serves four kinds of list: activities, the date picker, schedule items
 * and badges. Each constructor sets kind and stores a receiver together with the object clicked.
 * onClick switches on kind, casts both fields back to their real types and passes the object on.
 * The casts are only correct because each constructor pairs its kind with matching types.
 */
package app.activities.ui;

import android.view.View;

import app.badges2.BadgeViewData;
import app.badges2.BadgesAdapter;
import app.datepicker.DatePickerController;
import app.datepicker.DatePickerHolder;
import app.datepicker.DatePickerViewData;
import app.schedule.ScheduleListAdapter;
import app.schedule.ScheduleListItem;

import com.allevan.event.scheduleItem.ui.datepicker.DatePickerButton;

import java.time.ZonedDateTime;

public final class ActivityClickListener implements View.OnClickListener {

    // Selects which of the click handlers below this listener runs.
    public final int kind;
    /**
     * This is the adapter or date-picker holder that handles the click. argument is the item
     * captured when the listener was made.
     */
    public final Object receiver;
    public final Object argument;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ActivitiesListAdapter adapter = (ActivitiesListAdapter) this.receiver;
                ActivitiesListItem activitiesListItem = (ActivitiesListItem) this.argument;
                adapter.onItemClick.invoke(activitiesListItem);
                return;
            }
            case 1: {
                DatePickerHolder holder = (DatePickerHolder) this.receiver;
                DatePickerViewData datePickerViewData = (DatePickerViewData) this.argument;
                // The holder's state is updated first: the date is stored and the previously
                // checked button is unchecked and cleared. Only then is the controller told, so it
                // sees a holder that is already up to date.
                holder.selectedDate = datePickerViewData.date;
                DatePickerButton checkedButton = holder.checkedButton;
                if (checkedButton != null) {
                    checkedButton.setChecked(false);
                }
                holder.checkedButton = null;
                DatePickerController listener = holder.listener;
                ZonedDateTime date = datePickerViewData.date;
                listener.onDateSelected(date, view);
                return;
            }
            case 2: {
                ScheduleListAdapter adapter = (ScheduleListAdapter) this.receiver;
                ScheduleListItem.ScheduleItemViewData scheduleListItem = (ScheduleListItem.ScheduleItemViewData) this.argument;
                adapter.onItemClick.invoke(scheduleListItem);
                return;
            }
            // Kind 3 and any other value are handled as a badge click.
            default: {
                BadgesAdapter adapter = (BadgesAdapter) this.receiver;
                BadgeViewData badgeViewData = (BadgeViewData) this.argument;
                adapter.onBadgeClick.invoke(badgeViewData);
                return;
            }
        }
    }

    public ActivityClickListener(DatePickerHolder holder, DatePickerViewData datePickerViewData) {
        this.kind = 1;
        this.receiver = holder;
        this.argument = datePickerViewData;
    }

    public ActivityClickListener(ScheduleListAdapter adapter, ScheduleListItem.ScheduleItemViewData scheduleListItem) {
        this.kind = 2;
        this.receiver = adapter;
        this.argument = scheduleListItem;
    }

    /**
     * Kind 0 is the one created by ActivitiesListAdapter.onBindViewHolder.
     */
    public ActivityClickListener(ActivitiesListAdapter adapter, ActivitiesListItem activitiesListItem) {
        this.kind = 0;
        this.receiver = adapter;
        this.argument = activitiesListItem;
    }

    public ActivityClickListener(BadgesAdapter adapter, BadgeViewData badgeViewData) {
        this.kind = 3;
        this.receiver = adapter;
        this.argument = badgeViewData;
    }
}
