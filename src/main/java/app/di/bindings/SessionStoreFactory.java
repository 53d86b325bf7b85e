package app.di.bindings;

import app.schedule.ScheduleFeatureDecoder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * b() returns a new ScheduleFeatureDecoder on every call; it takes no arguments, matching the 0
 * given to super.
 */
public final class SessionStoreFactory extends FunctionReferenceImpl implements Function0 {
    public static final SessionStoreFactory INSTANCE = new SessionStoreFactory();

    @Override
    public Object invoke() {
        return new ScheduleFeatureDecoder();
    }

    public SessionStoreFactory() {
        super(0, ScheduleFeatureDecoder.class, "<init>", "<init>()V", 0);
    }
}
