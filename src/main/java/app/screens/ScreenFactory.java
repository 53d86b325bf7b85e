package app.screens;

import collection.util.j_2;

import metrics.MetricNameRegistry;

import te.a_2;

public final class ScreenFactory extends j_2 implements a_2 {
    public static final ScreenFactory instance = new ScreenFactory();

    public ScreenFactory() {
        super(0, MetricNameRegistry.class, "<init>", "<init>()V", 0);
    }

    @Override
    public Object b() {
        return new MetricNameRegistry();
    }
}
