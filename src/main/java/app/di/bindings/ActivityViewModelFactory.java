/*
 * Zero-argument reference to the ActivitiesListDecoder constructor. Each call to b creates a fresh
 * decoder.
 */
package app.di.bindings;

import app.activities.ui.ActivitiesListDecoder;

import collection.util.j_2;

import te.a_2;

public final class ActivityViewModelFactory extends j_2 implements a_2 {
    public static final ActivityViewModelFactory INSTANCE = new ActivityViewModelFactory();

    @Override
    public Object b() {
        return new ActivitiesListDecoder();
    }

    public ActivityViewModelFactory() {
        super(0, ActivitiesListDecoder.class, "<init>", "<init>()V", 0);
    }
}
