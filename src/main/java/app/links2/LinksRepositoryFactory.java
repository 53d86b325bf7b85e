/*
 * Function reference to the ConfiguredRouteFinder constructor, which takes one
 * LinksConfigurationHolder; LinksRepositoryProvider calls its shared instance when it builds a
 * RouteFinder.
 */
package app.links2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.links.ConfiguredRouteFinder;

import kotlin.jvm.functions.Function1;

public final class LinksRepositoryFactory extends FunctionReferenceImpl implements Function1 {
    public static final LinksRepositoryFactory instance = new LinksRepositoryFactory();

    public LinksRepositoryFactory() {
        super(1, ConfiguredRouteFinder.class, "<init>", "<init>(Lcom/allevan/lorroren/links/LinksConfigurationHolder;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // The argument is cast first, so a wrong type throws ClassCastException, and a null
        // argument fails the check before construction.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((LinksConfigurationHolder) p0, "p0");
        return new ConfiguredRouteFinder((LinksConfigurationHolder) p0);
    }
}
