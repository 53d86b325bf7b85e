/*
 * Zero-argument reference to the ScheduleFeatureDecoder constructor. Each call to b yields a new
 * decoder, which SessionBindingFactory returns.
 */
package app.di.bindings;

import app.schedule.ScheduleFeatureDecoder;

import te.a_2;

import collection.util.j_2;

public final class SessionStoreFactory extends j_2 implements a_2 {
    public static final SessionStoreFactory INSTANCE = new SessionStoreFactory();

    @Override
    public Object b() {
        return new ScheduleFeatureDecoder();
    }

    public SessionStoreFactory() {
        super(0, ScheduleFeatureDecoder.class, "<init>", "<init>()V", 0);
    }
}
