package app.screens;

import collection.util.j_2;

import analytics.AnalyticsTracker;

import te.a_2;

public final class CollectionScreenFactory extends j_2 implements a_2 {
    public static final CollectionScreenFactory instance = new CollectionScreenFactory();

    public CollectionScreenFactory() {
        super(0, AnalyticsTracker.class, "<init>", "<init>()V", 0);
    }

    @Override
    public Object b() {
        return new AnalyticsTracker();
    }
}
