package feature.base;

import app.container.Container;
import app.registry.FeatureParams;
import app.resolution.ResolvedInstances;

import com.allevan.core.localstorage.LocalStorage;
import com.allevan.core.remotestate.RemoteStateDispatcher;
import com.allevan.pelvalia.services.attendee.AttendeeService;

import he.r_2;

import java.util.Arrays;

import te.p_2;
import te.q_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

/**
 * Provider for RegistrationViewModel. Its three dependencies are resolved in the same order the
 * constructor reference takes them.
 */
public final class RegistrationModule$register$$inlined$provider$3 extends m_2 implements p_2 {
    // Resolves the constructor's arguments from the container and creates the instance.
    @Override
    public Object i(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams featureParams = (FeatureParams) params;
        l_2.d(container, "$this$null");
        l_2.d(featureParams, "it");
        RegistrationModule$register$4 viewModelConstructor = RegistrationModule$register$4.INSTANCE;
        Object[] args = new Object[0];
        r_2 unit = r_2.a;
        // Every dependency gets fresh, empty FeatureParams; the incoming params are ignored.
        Object dispatcher = ResolvedInstances.unwrap(container.resolve(y_2.a(RemoteStateDispatcher.class), unit, new FeatureParams(Arrays.copyOf(args, 0))));
        Object[] args1 = new Object[0];
        Object storage = ResolvedInstances.unwrap(container.resolve(y_2.a(LocalStorage.class), unit, new FeatureParams(Arrays.copyOf(args1, 0))));
        Object[] args2 = new Object[0];
        // Positions must stay dispatcher, storage, service, because the constructor reference
        // casts each argument by position.
        return viewModelConstructor.g(dispatcher, storage,
                ResolvedInstances.unwrap(container.resolve(y_2.a(AttendeeService.class), unit,
                new FeatureParams(Arrays.copyOf(args2, 0)))));
    }

    public RegistrationModule$register$$inlined$provider$3(q_2 function) {
        super(2);
    }
}
