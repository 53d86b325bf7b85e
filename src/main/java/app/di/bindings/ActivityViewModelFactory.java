package app.di.bindings;

import app.activities.ui.ActivitiesListDecoder;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

/**
 * b() returns a new ActivitiesListDecoder on every call; the 0 given to super matches its empty
 * argument list.
 */
public final class ActivityViewModelFactory extends FunctionReferenceImpl implements Function0 {
    public static final ActivityViewModelFactory INSTANCE = new ActivityViewModelFactory();

    @Override
    public Object invoke() {
        return new ActivitiesListDecoder();
    }

    public ActivityViewModelFactory() {
        super(0, ActivitiesListDecoder.class, "<init>", "<init>()V", 0);
    }
}
