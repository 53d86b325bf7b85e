/*
 * Zero-argument reference to the ScheduleItemDetailDecoder constructor.
 * ScheduleItemDetailDecoderFactory calls b on INSTANCE, getting a fresh decoder each time.
 */
package app.di.bindings;

import app.schedule.detail.ScheduleItemDetailDecoder;

import collection.util.j_2;

import te.a_2;

public final class ScheduleDaoFactory extends j_2 implements a_2 {
    public static final ScheduleDaoFactory INSTANCE = new ScheduleDaoFactory();

    @Override
    public Object b() {
        return new ScheduleItemDetailDecoder();
    }

    public ScheduleDaoFactory() {
        super(0, ScheduleItemDetailDecoder.class, "<init>", "<init>()V", 0);
    }
}
