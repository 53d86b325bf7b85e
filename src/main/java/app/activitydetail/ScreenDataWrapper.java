/*
 * Pairs the data for one of eight screens with the RedirectionHash that names it, for the
 * navigation layer. Each constructor fixes screenType to a value from 0 to 7 together with the
 * matching data type. getFragment switches on that value and casts the data back to build the
 * matching fragment. getRedirection returns the stored key unchanged.
 */
package app.activitydetail;

import androidx.fragment.app.Fragment;

import app.activities.ui.ActivitiesListFragment;
import app.badges2.BadgesFragment;
import app.navigation.redirect.FeatureNavigable;
import app.navigation.redirect.FragmentHolder.FragmentSource;
import app.navigation.redirect.RedirectionHash;
import app.schedule.ScheduleListFragment;
import app.schedule.detail.ScheduleItemDetailFragment;

import com.allevan.event.contentactivity.ui.activitydetail.ActivityDetailData;
import com.allevan.event.contentactivity.ui.activitylist.ActivitiesListData;
import com.allevan.event.scheduleItem.ui.schedule.ScheduleData;
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailData;
import com.allevan.lorroren.sample.SampleData;
import com.allevan.pelvalia.badges.initializer.BadgesData;
import com.allevan.pelvalia.elvetix.model.ElvetixData;
import com.allevan.pelvalia.registration.ui.RegistrationWebData;

import elvetix.ElvetixFragment;

import registration.RegistrationWebFragment;

import sample.SampleFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenDataWrapper implements FragmentSource, FeatureNavigable {
    // Selects which screen the wrapped data opens.
    public final int screenType;
    /**
     * Its runtime type always matches screenType, because both are final and set together only in
     * the constructors; this is what keeps the casts in getFragment valid.
     */
    public final Object data;
    public final RedirectionHash key;

    public ScreenDataWrapper(ActivityDetailData activityDetailData, RedirectionHash key) {
        this.screenType = 0;
        this.data = activityDetailData;
        this.key = key;
    }

    @Override
    public RedirectionHash getRedirection() {
        return this.key;
    }

    @Override
    public Fragment getFragment() {
        // For example, a wrapper built from ScheduleData has screenType 2 and yields a
        // ScheduleListFragment.
        switch (this.screenType) {
            case 0:
                return new ActivityDetailFragment((ActivityDetailData) this.data);
            case 1:
                return new ActivitiesListFragment((ActivitiesListData) this.data);
            case 2:
                return new ScheduleListFragment((ScheduleData) this.data);
            case 3:
                return new ScheduleItemDetailFragment((ScheduleItemDetailData) this.data);
            case 4:
                return new SampleFragment((SampleData) this.data);
            case 5:
                return new BadgesFragment((BadgesData) this.data);
            case 6:
                return new ElvetixFragment((ElvetixData) this.data);
            // Only the RegistrationWebData constructor sets screenType 7, so that is the only
            // value that reaches this branch.
            default:
                return new RegistrationWebFragment((RegistrationWebData) this.data);
        }
    }

    public ScreenDataWrapper(ActivitiesListData activitiesListData, RedirectionHash key) {
        this.screenType = 1;
        Intrinsics.checkNotNullParameter(activitiesListData, "activitiesListData");
        this.data = activitiesListData;
        this.key = key;
    }

    public ScreenDataWrapper(ScheduleData scheduleData, RedirectionHash key) {
        this.screenType = 2;
        Intrinsics.checkNotNullParameter(scheduleData, "scheduleData");
        this.data = scheduleData;
        this.key = key;
    }

    public ScreenDataWrapper(ScheduleItemDetailData scheduleItemDetailData, RedirectionHash key) {
        this.screenType = 3;
        this.data = scheduleItemDetailData;
        this.key = key;
    }

    public ScreenDataWrapper(SampleData sampleData, RedirectionHash key) {
        this.screenType = 4;
        Intrinsics.checkNotNullParameter(sampleData, "sampleData");
        this.data = sampleData;
        this.key = key;
    }

    public ScreenDataWrapper(BadgesData badgesData, RedirectionHash key) {
        this.screenType = 5;
        this.data = badgesData;
        this.key = key;
    }

    public ScreenDataWrapper(ElvetixData elvetixData, RedirectionHash key) {
        this.screenType = 6;
        this.data = elvetixData;
        this.key = key;
    }

    public ScreenDataWrapper(RegistrationWebData registrationWebData, RedirectionHash key) {
        this.screenType = 7;
        this.data = registrationWebData;
        this.key = key;
    }
}
