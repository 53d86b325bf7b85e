package app.di.bindings;

import app.schedule.detail.ScheduleItemDetailDecoder;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

/**
 * b() returns a new ScheduleItemDetailDecoder on every call; ScheduleItemDetailDecoderFactory
 * calls it for the feature binding.
 */
public final class ScheduleDaoFactory extends FunctionReferenceImpl implements Function0 {
    public static final ScheduleDaoFactory INSTANCE = new ScheduleDaoFactory();

    @Override
    public Object invoke() {
        return new ScheduleItemDetailDecoder();
    }

    public ScheduleDaoFactory() {
        super(0, ScheduleItemDetailDecoder.class, "<init>", "<init>()V", 0);
    }
}
