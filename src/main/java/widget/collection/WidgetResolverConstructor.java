/*
 * Two-argument constructor reference that casts its inputs to WidgetResolver and
 * ConditionSetChecker, rejects nulls, and returns a new WidgetCollectionViewModel;
 * WidgetResolverBinding supplies the arguments in that order.
 */
package widget.collection;

import app.conditions.ConditionSetChecker;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import resolver.WidgetResolver;

import widgetcollection.WidgetCollectionViewModel;

public final class WidgetResolverConstructor extends FunctionReferenceImpl implements Function2 {
    public static final WidgetResolverConstructor INSTANCE = new WidgetResolverConstructor();
    
    public WidgetResolverConstructor() {
        // Arity 2 and the owner, name and signature describe the constructor for Kotlin
        // reflection; invoke does the construction itself.
        super(
                2,
                WidgetCollectionViewModel.class,
                "<init>",
                "<init>(Lcom/allevan/lorroren/widgets/resolver/WidgetResolver;Lcom/allevan/core/conditions/conditionchecker/ConditionChecker;)V",
                0
        );
    }
    
    public final Object invoke(Object p1, Object p2) {
        WidgetResolver p3 = (WidgetResolver)p1;
        ConditionSetChecker p4 = (ConditionSetChecker)p2;
        Intrinsics.checkNotNullParameter(p3, "p0");
        Intrinsics.checkNotNullParameter(p4, "p1");
        return new WidgetCollectionViewModel(p3, p4);
    }
}
