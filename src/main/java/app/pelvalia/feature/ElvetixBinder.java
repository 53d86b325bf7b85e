package app.pelvalia.feature;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import app.conditions.ConditionHandler;

import kotlin.Unit;

import feature.initializer.FeatureInitializerResolver;

import app.container.Container;

import java.util.Arrays;
import java.util.Objects;

import app.locator.ServiceLocator;

import app.registry.FeatureParams;

import app.maps2.AppContainer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the feature from three services looked up in the app container at call time. The
 * container argument is only passed to Intrinsics.checkNotNullParameter.
 */
public final class ElvetixBinder extends Lambda implements Function2 {
    public static final ElvetixBinder INSTANCE = new ElvetixBinder();

    public ElvetixBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams it = (FeatureParams) o1;
        Intrinsics.checkNotNullParameter(container, "$this$bindFeature");
        Intrinsics.checkNotNullParameter(it, "it");
        Container scope = AppContainer.getContainer();
        Object[] params = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        kotlin.reflect.KClass type = Reflection.getOrCreateKotlinClass(FeatureInitializerResolver.class);
        Object[] args = Arrays.copyOf(params, params.length);
        FeatureInitializerResolver fir = (FeatureInitializerResolver) ServiceLocator.unwrap(scope.get(type, qualifier, new FeatureParams(args)));

        scope = AppContainer.getContainer();
        params = new Object[0];
        Objects.requireNonNull(PelvaliaRegisteredCondition.Companion);
        // The registration condition is looked up under ConditionHandler with its own key as
        // qualifier. A different handler under that key would fail the cast with
        // ClassCastException.
        ConditionInfo.Key conditionKey = PelvaliaRegisteredCondition.KEY;
        type = Reflection.getOrCreateKotlinClass(ConditionHandler.class);
        args = Arrays.copyOf(params, params.length);
        PelvaliaRegisteredCondition reg = (PelvaliaRegisteredCondition) ServiceLocator.unwrap(scope.get(type, conditionKey, new FeatureParams(args)));

        scope = AppContainer.getContainer();
        params = new Object[0];
        type = Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class);
        args = Arrays.copyOf(params, params.length);
        // This JSON instance is the one createFeature later uses to decode its parameters.
        kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(scope.get(type, qualifier, new FeatureParams(args)));

        return new ElvetixFeature(fir, reg, json);
    }
}
