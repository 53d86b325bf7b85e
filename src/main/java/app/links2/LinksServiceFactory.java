/*
 * Function reference to the LinksRecipe constructor, which takes one LinksConfigurationHolder;
 * LinksServiceProvider calls its shared instance for the LinksRecipe binding.
 */
package app.links2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import links.LinksRecipe;

import kotlin.jvm.functions.Function1;

public final class LinksServiceFactory extends FunctionReferenceImpl implements Function1 {
    public static final LinksServiceFactory instance = new LinksServiceFactory();

    public LinksServiceFactory() {
        super(1, LinksRecipe.class, "<init>", "<init>(Lcom/allevan/lorroren/links/LinksConfigurationHolder;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // Casting comes first, so a wrong argument type throws ClassCastException, and a null
        // argument fails the check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((LinksConfigurationHolder) p0, "p0");
        return new LinksRecipe((LinksConfigurationHolder) p0);
    }
}
