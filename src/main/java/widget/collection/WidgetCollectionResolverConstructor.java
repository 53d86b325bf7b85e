/*
 * Arity-one constructor reference that builds a WidgetCollectionInitializer around the
 * WidgetCollectionResolver it receives.
 */
package widget.collection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import widget.collection.WidgetCollectionResolver;

public final class WidgetCollectionResolverConstructor extends FunctionReferenceImpl implements Function1 {
    public static final WidgetCollectionResolverConstructor INSTANCE = new WidgetCollectionResolverConstructor();
    
    public WidgetCollectionResolverConstructor() {
        // The owner, name and signature passed here describe the constructor for Kotlin
        // reflection; invoke creates the initializer directly.
        super(
                1,
                WidgetCollectionInitializer.class,
                "<init>",
                "<init>(Lcom/allevan/lorroren/widgets/resolver/WidgetCollectionResolver;)V",
                0
        );
    }
    
    public final Object invoke(Object p1) {
        WidgetCollectionResolver p2 = (WidgetCollectionResolver)p1;
        // Rejects a null resolver before the initializer is created.
        Intrinsics.checkNotNullParameter(p2, "p0");
        return new WidgetCollectionInitializer(p2);
    }
}
