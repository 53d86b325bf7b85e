/*
 * Fills the widget collection fragment's adapter with an optional header item followed by one item
 * per widget. i calls a, which creates a fresh builder for the same fragment and stores the widget
 * list in L$0, and then runs m on it. m must therefore run only after a has set L$0. m builds the
 * item list, replaces the adapter's items and calls adapter.a.b().
 */
package widgetcollection;

import af.i_2;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.ui.widgetcollection.WidgetCollectionAdapter;
import com.allevan.lorroren.widgets.ui.widgetcollection.WidgetCollectionFragment;

import he.r_2;

import ie.l_2;

import java.util.ArrayList;
import java.util.List;

import le.d_2;

import coroutines.e_2;
import coroutines.h_2;

import te.p_2;

@e_2(c = "com.allevan.lorroren.widgets.ui.widgetcollection.WidgetCollectionFragment$fillWidgetLayoutList$2", f = "WidgetCollectionFragment.kt", l = {}, m = "invokeSuspend")
public final class WidgetLayoutListBuilder extends h_2 implements p_2 {
    // Holds the widget list handed to a. m casts it to List, so any other type fails with
    // ClassCastException.
    public Object L$0;
    public final WidgetCollectionFragment this$0;

    @Override
    public Object i(Object obj, Object obj2) {
        return ((WidgetLayoutListBuilder) a(obj, (d_2<?>) (d_2) obj2)).m(r_2.a);
    }

    public WidgetLayoutListBuilder(WidgetCollectionFragment widgetCollectionFragment, d_2<? super WidgetLayoutListBuilder> continuation) {
        super(2, (d_2) continuation);
        this.this$0 = widgetCollectionFragment;
    }

    @Override
    public final d_2<r_2> a(Object obj, d_2<?> continuation) {
        WidgetLayoutListBuilder widgetLayoutListBuilder = new WidgetLayoutListBuilder(this.this$0, (d_2) continuation);
        widgetLayoutListBuilder.L$0 = obj;
        return (d_2<r_2>) (d_2) widgetLayoutListBuilder;
    }

    @Override
    public final Object m(Object obj) {
        rc.c_2.G(obj);
        Iterable<WidgetCollectionConfiguration.Instance.WidgetInfo> iterable = (List) this.L$0;
        ArrayList arrayList = new ArrayList();
        i_2[] properties = WidgetCollectionFragment.bindingProperties;
        // The header comes from the fragment's data and, when present, is always the first item.
        WidgetCollectionConfiguration.Instance.HeaderInfo headerInfo = ((WidgetCollectionFragment.WidgetCollectionListData) this.this$0.getData()).header;
        if (headerInfo != null) {
            arrayList.add(new WidgetCollectionAdapter.WidgetCollectionItem(headerInfo));
        }
        // Example: a header and three widgets give four items, the header at index 0 and the
        // widgets in their original order. No header and no widgets leave the adapter empty.
        ArrayList arrayList2 = new ArrayList(l_2.N(iterable, 10));
        for (WidgetCollectionConfiguration.Instance.WidgetInfo widget : iterable) {
            arrayList2.add(new WidgetCollectionAdapter.WidgetCollectionItem(widget));
        }
        arrayList.addAll(arrayList2);
        WidgetCollectionAdapter adapter = this.this$0.adapter;
        if (adapter != null) {
            // Clearing first replaces the previous items instead of appending to them.
            adapter.items.clear();
            adapter.items.addAll(arrayList);
            adapter.a.b();
            return r_2.a;
        }
        // With no adapter, ue.l_2.i is called with "adapter" and throw null follows, so this path
        // never returns normally.
        ue.l_2.i("adapter");
        throw null;
    }
}
