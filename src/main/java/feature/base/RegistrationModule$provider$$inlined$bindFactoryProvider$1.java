/*
 * Adapts a two-argument factory into a provider typed as ViewModel. invoke casts its receiver to
 * Container and its second argument to FeatureParams, rejects null for either, and calls the
 * wrapped factory with both. RegistrationModule wraps the registration view model's factory in it.
 */
package feature.base;

import androidx.lifecycle.ViewModel;

import app.container.Container;
import app.registry.FeatureParams;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegistrationModule$provider$$inlined$bindFactoryProvider$1 extends Lambda implements Function2 {
    public final Function2 factory;

    @Override
    public Object invoke(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams featureParams = (FeatureParams) params;
        Intrinsics.checkNotNullParameter(container, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(featureParams, "params");
        // A factory result that is not a ViewModel fails here with ClassCastException.
        return (ViewModel) factory.invoke(container, featureParams);
    }

    public RegistrationModule$provider$$inlined$bindFactoryProvider$1(Function2 factory) {
        super(2);
        this.factory = factory;
    }
}
