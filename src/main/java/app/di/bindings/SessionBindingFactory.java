/*
 * Feature provider bound under ScheduleFeatureDecoder.FEATURE_KEY in FeatureModule. i returns a
 * new ScheduleFeatureDecoder obtained from SessionStoreFactory.INSTANCE.b().
 */
package app.di.bindings;

import app.container.Container;
import app.registry.FeatureParams;

import te.a_2;
import te.p_2;

import collection.util.m_2;
import collection.util.l_2;

public final class SessionBindingFactory extends m_2 implements p_2 {
    @Override
    public Object i(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams p = (FeatureParams) o1;
        l_2.d(container, "$this$null");
        l_2.d(p, "it");
        // The decoder takes nothing from the container or the params.
        return SessionStoreFactory.INSTANCE.b();
    }

    public SessionBindingFactory(a_2 factory) {
        super(2);
    }
}
