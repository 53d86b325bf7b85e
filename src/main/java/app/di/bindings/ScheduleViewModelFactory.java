package app.di.bindings;

import app.activitydetail.ActivityDetailSerializer;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

/**
 * b() returns a new ActivityDetailSerializer on every call; it takes no arguments, matching the 0
 * given to super.
 */
public final class ScheduleViewModelFactory extends FunctionReferenceImpl implements Function0 {
    public static final ScheduleViewModelFactory INSTANCE = new ScheduleViewModelFactory();

    @Override
    public Object invoke() {
        return new ActivityDetailSerializer();
    }

    public ScheduleViewModelFactory() {
        super(0, ActivityDetailSerializer.class, "<init>", "<init>()V", 0);
    }
}
