package renravel;

import com.allevan.lorroren.navigation.feature.DIFeatureResolver;

import functions.Callback;
import functions.Callback2;

import app.registry.FeatureParams;

import collection.util.Checks;
import runtime.FunctionLambda;

import scopes.Container;

/**
 * Container binding for FeatureResolver; each call checks scope and params, then builds a new
 * DIFeatureResolver.
 */
public final class FeatureResolverDefinition extends FunctionLambda implements Callback2 {
    @Override
    public Object call(Object scope, Object params) {
        Container container = (Container) scope;
        FeatureParams featureParams = (FeatureParams) params;
        Checks.checkParam(container, "$this$null");
        Checks.checkParam(featureParams, "it");
        DiFeatureModule.FeatureResolverFactory factory = DiFeatureModule.FeatureResolverFactory.INSTANCE;
        return new DIFeatureResolver();
    }

    public FeatureResolverDefinition(Callback factory) {
        super(2);
    }
}
