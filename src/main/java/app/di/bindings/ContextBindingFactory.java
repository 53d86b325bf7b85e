package app.di.bindings;

import android.content.Context;

import app.container.Container;
import app.locator.ServiceLocator;
import app.maps2.AppContainer;
import app.event.database.RoomDatabaseHelper;

import he.r_2;

import jh.f0_2;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

import app.registry.FeatureParams;

/**
 * Builds the RoomDatabaseHelper behind the DatabaseHelper binding, the one FeatureModule registers
 * as SINGLETON.
 */
public final class ContextBindingFactory extends m_2 implements p_2 {
    public static final ContextBindingFactory INSTANCE = new ContextBindingFactory();

    // Dependencies come from the app-wide container, not from the container passed in.
    @Override
    public Object i(Object o, Object o1) {
        Container $this$bindSingleton = (Container) o;
        FeatureParams it = (FeatureParams) o1;
        l_2.d($this$bindSingleton, "$this$bindSingleton");
        l_2.d(it, "it");
        // f0_2 is resolved under the "singleThreadScope" qualifier while Context uses r_2.a;
        // changing the string changes which f0_2 binding is requested.
        return new RoomDatabaseHelper((Context) ServiceLocator.get(AppContainer.getInstance().resolve(y_2.a(Context.class), r_2.a, new FeatureParams())), (f0_2) ServiceLocator.get(AppContainer.getInstance().resolve(y_2.a(f0_2.class), "singleThreadScope", new FeatureParams())));
    }

    public ContextBindingFactory() {
        super(2);
    }
}
