package app.screens;

import he.r_2;

import java.util.Arrays;
import java.util.Set;

import app.registry.FeatureParams;

import app.locator.ServiceLocator;

import app.container.Container;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

public final class SetScreenProvider extends m_2 implements p_2 {
    public SetScreenProvider(te.l_2 factory) {
        super(2);
    }

    @Override
    public Object i(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams it = (FeatureParams) params;
        l_2.d(container, "$this$null");
        l_2.d(it, "it");
        // Resolves the Set with r_2.a and an empty FeatureParams. The located result then goes to
        // SetScreenFactory, and the params passed in here are not forwarded.
        return SetScreenFactory.instance.j(ServiceLocator.locate(container.resolve(y_2.a(Set.class), r_2.a, new FeatureParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
