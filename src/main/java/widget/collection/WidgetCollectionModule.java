/*
 * Registers the widget collection feature with a ComponentRegistrar in three groups: configuration
 * and view-model bindings, the feature provider keyed by WidgetCollectionInitializer's FeatureKey,
 * and four widget layout factories keyed by each layout's JSON parameter name. The bindings form a
 * chain that is resolved from the container when they run, not during register: the configuration
 * holder feeds WidgetCollectionResolver, which feeds WidgetCollectionInitializer, while
 * WidgetResolver and a ConditionSetChecker feed WidgetCollectionViewModel.
 */
package widget.collection;

import androidx.lifecycle.ViewModel;

import app.conditions.BindingProvider;
import app.content.widgets.WidgetCollectionRecipe;
import app.di.ComponentModule;
import app.registry.ComponentRegistrar;
import app.ui.fragment.FragmentUtils;

import binding.BindingKind;

import com.allevan.lorroren.widgets.ui.buttonwidget.ButtonWidgetLayout;
import com.allevan.lorroren.widgets.ui.fullwidthwidget.FullWidthImageWidgetLayout;
import com.allevan.lorroren.widgets.ui.imagewidget.ImageWidgetLayout;
import com.allevan.lorroren.widgets.ui.titlesubtitlewidget.TitleSubtitleWidgetLayout;

import app.container.Container;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

import widget.collection.WidgetCollectionResolver;
import resolver.WidgetRegistrar;
import resolver.WidgetResolver;

import widgetcollection.WidgetCollectionViewModel;

public final class WidgetCollectionModule implements ComponentModule {
    
    @Override
    public void register(@NotNull ComponentRegistrar registrar) {
        // Fails before anything is registered if the registrar is null.
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        
        // region Configuration
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(WidgetCollectionConfigurationHolder.class), BindingKind.SINGLETON, kotlin.Unit.INSTANCE, ConfigurationHolderFactory.INSTANCE);
        // Each recipe is built by ConfigurationHolderBinding around the holder bound as a
        // singleton just above.
        registrar.registerProvider(
                Reflection.getOrCreateKotlinClass(WidgetCollectionRecipe.class),
                BindingKind.PROVIDER,
                kotlin.Unit.INSTANCE,
                new ConfigurationHolderBinding(ConfigurationHolderConstructor.INSTANCE)
        );
    
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(WidgetResolver.class), BindingKind.PROVIDER, kotlin.Unit.INSTANCE, WidgetResolverProvider.INSTANCE);
        // WidgetCollectionResolverProvider fetches the holder, so this binding relies on the
        // singleton holder registration.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(WidgetCollectionResolver.class), BindingKind.PROVIDER, kotlin.Unit.INSTANCE, WidgetCollectionResolverProvider.INSTANCE);
        // Registered under the ViewModel type with WidgetCollectionViewModel.class as qualifier;
        // the binding also asks the container for a ConditionSetChecker, which has to be bound
        // when the view model is created.
        registrar.registerProvider(
                Reflection.getOrCreateKotlinClass(ViewModel.class),
                BindingKind.PROVIDER,
                WidgetCollectionViewModel.class,
                new BindingProvider(new WidgetResolverBinding(WidgetResolverConstructor.INSTANCE), 1)
        );
        // endregion
        
        // region Feature
        FragmentUtils.bindFeatureProvider(
                registrar,
                WidgetCollectionInitializer.Companion.getFeatureKey(),
                new WidgetCollectionResolverBinding(WidgetCollectionResolverConstructor.INSTANCE)
        );
        // endregion
        
        // region Widgets
        WidgetRegistrar.register(registrar, ImageWidgetLayout.Companion.getJSONParameterName(), ImageLayoutFactory.INSTANCE);
        // Same pattern as the image widget: the layout's JSON parameter name is the key and the
        // factory's INSTANCE builds its view.
        WidgetRegistrar.register(registrar, ButtonWidgetLayout.Companion.getJSONParameterName(), ButtonLayoutFactory.INSTANCE);
        WidgetRegistrar.register(registrar, TitleSubtitleWidgetLayout.Companion.getJSONParameterName(), TitleSubtitleLayoutFactory.INSTANCE);
        WidgetRegistrar.register(registrar, FullWidthImageWidgetLayout.Companion.getJSONParameterName(), FullWidthImageLayoutFactory.INSTANCE);
        // endregion
    }
    
    @Override
    public void setResolver(Container container) {
        // Keeps the interface's default behaviour
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }
}
