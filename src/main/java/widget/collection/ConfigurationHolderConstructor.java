/*
 * Constructor reference of arity one that wraps a WidgetCollectionConfigurationHolder in a new
 * WidgetCollectionRecipe; ConfigurationHolderBinding calls its INSTANCE.
 */
package widget.collection;

import app.content.widgets.WidgetCollectionRecipe;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationHolderConstructor extends FunctionReferenceImpl implements Function1 {
    public static final ConfigurationHolderConstructor INSTANCE = new ConfigurationHolderConstructor();
    
    public ConfigurationHolderConstructor() {
        // Owner class, name and signature only describe the referenced constructor for Kotlin
        // reflection; invoke builds the recipe itself.
        super(
                1,
                WidgetCollectionRecipe.class,
                "<init>",
                "<init>(Lcom/allevan/lorroren/widgets/WidgetCollectionConfigurationHolder;)V",
                0
        );
    }
    
    public final Object invoke(Object p1) {
        WidgetCollectionConfigurationHolder p2 = (WidgetCollectionConfigurationHolder)p1;
        // A null holder fails here, before the recipe is built.
        Intrinsics.checkNotNullParameter(p2, "p0");
        return new WidgetCollectionRecipe(p2);
    }
}
