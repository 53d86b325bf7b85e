package widgetcollection;

import kotlin.reflect.KProperty;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.ui.widgetcollection.WidgetCollectionAdapter;
import com.allevan.lorroren.widgets.ui.widgetcollection.WidgetCollectionFragment;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine step that rebuilds the adapter's items: the header first if there is one, then one
 * item per widget in list order.
 */
@DebugMetadata(c = "com.allevan.lorroren.widgets.ui.widgetcollection.WidgetCollectionFragment$fillWidgetLayoutList$2", f = "WidgetCollectionFragment.kt", l = {}, m = "invokeSuspend")
public final class WidgetLayoutListBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final WidgetCollectionFragment this$0;

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((WidgetLayoutListBuilder) create(obj, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public WidgetLayoutListBuilder(WidgetCollectionFragment widgetCollectionFragment, Continuation<? super WidgetLayoutListBuilder> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = widgetCollectionFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        WidgetLayoutListBuilder widgetLayoutListBuilder = new WidgetLayoutListBuilder(this.this$0, (Continuation) continuation);
        // The widget list received here is stored and read back when the step runs.
        widgetLayoutListBuilder.L$0 = obj;
        return (Continuation<Unit>) (Continuation) widgetLayoutListBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // L$0 must hold the widget list. An empty list leaves only the header, or no items at all.
        Iterable<WidgetCollectionConfiguration.Instance.WidgetInfo> iterable = (List) this.L$0;
        ArrayList arrayList = new ArrayList();
        KProperty[] properties = WidgetCollectionFragment.bindingProperties;
        WidgetCollectionConfiguration.Instance.HeaderInfo headerInfo = ((WidgetCollectionFragment.WidgetCollectionListData) this.this$0.getData()).header;
        if (headerInfo != null) {
            arrayList.add(new WidgetCollectionAdapter.WidgetCollectionItem(headerInfo));
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (WidgetCollectionConfiguration.Instance.WidgetInfo widget : iterable) {
            arrayList2.add(new WidgetCollectionAdapter.WidgetCollectionItem(widget));
        }
        arrayList.addAll(arrayList2);
        WidgetCollectionAdapter adapter = this.this$0.adapter;
        if (adapter != null) {
            // Items are replaced rather than merged, so a header that became null disappears on
            // the next run.
            adapter.items.clear();
            adapter.items.addAll(arrayList);
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        // Without an adapter the step never returns normally; it always ends in an exception.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
