/*
 * Registers the condition bindings with the container: parser, resolver and checker providers
 * under the Unit tag, and the platform handler keyed by PlatformCondition.platformKey.
 */
package app.content4;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.core.conditions.PlatformCondition;

import app.condition.ConditionParser;
import app.conditions.BindingProvider;
import app.conditions.ConditionHandler;
import app.conditions.ConditionResolver;
import app.conditions.ConditionSetChecker;
import app.di.ComponentModule;
import app.registry.ComponentRegistrar;

import binding.BindingKind;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import kotlin.reflect.KClass;

import app.container.Container;

public final class PlatformConditionsModule implements ComponentModule {

    @Override
    public void register(ComponentRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        EntryProvider parserProvider = EntryProvider.INSTANCE;
        Unit defaultTag = Unit.INSTANCE;
        KClass parserType = Reflection.getOrCreateKotlinClass(ConditionParser.class);
        // The three bindings registered with this kind run their provider each time they are
        // requested.
        BindingKind kind = BindingKind.PROVIDER;
        registrar.registerProvider(parserType, kind, defaultTag, parserProvider);
        ResolverProvider resolverProvider = ResolverProvider.INSTANCE;
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ConditionResolver.class), kind, defaultTag, resolverProvider);
        ConditionCheckerFactory checkerFactory = ConditionCheckerFactory.INSTANCE;
        CheckerProvider checkerProvider = new CheckerProvider(checkerFactory);
        // CheckerProvider resolves the parser and resolver when it runs, so the two bindings above
        // must be in the container before a checker is requested.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ConditionSetChecker.class), kind, defaultTag, checkerProvider);
        ConditionInfo.Key platformKey = PlatformCondition.platformKey;
        PlatformConditionFactory platformFactory = PlatformConditionFactory.INSTANCE;
        PlatformConditionProvider platformProvider = new PlatformConditionProvider(platformFactory);
        // The provider is wrapped in a BindingProvider with 0 as its second argument, before it is
        // registered as a singleton.
        BindingProvider bindingProvider = new BindingProvider(platformProvider, 0);
        // Here platformKey is the tag in place of Unit, and the kind is SINGLETON rather than
        // PROVIDER.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ConditionHandler.class), BindingKind.SINGLETON, platformKey, bindingProvider);
    }

    @Override
    public void setResolver(Container resolver) {
        // Uses the default resolver handling of the interface.
        ComponentModule.ComponentModuleDefaults.setResolver(this, resolver);
    }
}
