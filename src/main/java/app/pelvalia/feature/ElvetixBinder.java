/*
 * Binding function that builds an ElvetixFeature. It resolves three dependencies from
 * AppContainer.getInstance(), not from the container argument, which is only passed to l_2.d. The
 * first is a FeatureInitializerResolver under qualifier r_2.a. The second is a ConditionHandler
 * binding under PelvaliaRegisteredCondition.KEY. The third is a wh.a_2 under r_2.a. Each lookup
 * passes an empty argument array.
 */
package app.pelvalia.feature;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import app.conditions.ConditionHandler;

import he.r_2;

import feature.initializer.FeatureInitializerResolver;

import inject.Container;

import java.util.Arrays;
import java.util.Objects;

import locator.ServiceLocator;

import app.registry.FeatureParams;

import app.maps2.AppContainer;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

public final class ElvetixBinder extends m_2 implements p_2 {
    public static final ElvetixBinder INSTANCE = new ElvetixBinder();

    public ElvetixBinder() {
        super(2);
    }

    @Override
    public Object i(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams it = (FeatureParams) o1;
        l_2.d(container, "$this$bindFeature");
        l_2.d(it, "it");
        Container scope = AppContainer.getInstance();
        Object[] params = new Object[0];
        r_2 qualifier = r_2.a;
        af.b_2 type = y_2.a(FeatureInitializerResolver.class);
        Object[] args = Arrays.copyOf(params, params.length);
        // The resolved value is cast directly, so a binding of another type fails here with
        // ClassCastException.
        FeatureInitializerResolver fir = (FeatureInitializerResolver) ServiceLocator.resolve(scope.get(type, qualifier, new FeatureParams(args)));

        scope = AppContainer.getInstance();
        params = new Object[0];
        Objects.requireNonNull(PelvaliaRegisteredCondition.Companion);
        // This lookup is qualified by the condition key instead of r_2.a, and the cast below
        // requires that the binding under this key be a PelvaliaRegisteredCondition.
        ConditionInfo.Key conditionKey = PelvaliaRegisteredCondition.KEY;
        type = y_2.a(ConditionHandler.class);
        args = Arrays.copyOf(params, params.length);
        PelvaliaRegisteredCondition reg = (PelvaliaRegisteredCondition) ServiceLocator.resolve(scope.get(type, conditionKey, new FeatureParams(args)));

        scope = AppContainer.getInstance();
        params = new Object[0];
        type = y_2.a(wh.a_2.class);
        args = Arrays.copyOf(params, params.length);
        wh.a_2 json = (wh.a_2) ServiceLocator.resolve(scope.get(type, qualifier, new FeatureParams(args)));

        // Arguments go in constructor order: resolver, condition, then the third resolved value.
        return new ElvetixFeature(fir, reg, json);
    }
}
