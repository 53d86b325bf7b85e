/*
 * Zero-argument reference to the ActivityDetailSerializer constructor. Each call to b creates a
 * fresh serializer; FeatureModule passes INSTANCE to ScheduleViewModelBindingFactory.
 */
package app.di.bindings;

import app.activitydetail.ActivityDetailSerializer;

import collection.util.j_2;

import te.a_2;

public final class ScheduleViewModelFactory extends j_2 implements a_2 {
    public static final ScheduleViewModelFactory INSTANCE = new ScheduleViewModelFactory();

    @Override
    public Object b() {
        return new ActivityDetailSerializer();
    }

    public ScheduleViewModelFactory() {
        super(0, ActivityDetailSerializer.class, "<init>", "<init>()V", 0);
    }
}
