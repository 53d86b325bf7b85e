package app.screens;

import java.util.Set;

import te.l_2;

import collection.util.j_2;

import metrics.MetricsDispatcher;

public final class SetScreenFactory extends j_2 implements l_2 {
    public static final SetScreenFactory instance = new SetScreenFactory();

    public SetScreenFactory() {
        super(1, MetricsDispatcher.class, "<init>", "<init>(Ljava/util/Set;)V", 0);
    }

    @Override
    public Object j(Object p0) {
        ue.l_2.d((Set) p0, "p0");
        return new MetricsDispatcher((Set) p0);
    }
}
