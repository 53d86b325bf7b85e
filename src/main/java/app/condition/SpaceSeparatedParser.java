package app.condition;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class SpaceSeparatedParser implements ConditionParser {
    
    @Override
    public Condition parse(String predicate) {
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        // OR binds looser than AND: each OR-separated part is parsed on its own as ids combined
        // with AND, and the parts are combined with OR.
        final List<String> parts = StringsKt.split(" " + predicate + " ", new String[] { " OR " }, false, 0);
        if (parts.size() > 1) {
            final List<Condition> alternatives = new ArrayList<>();
            for (String part : parts) {
                alternatives.add(parse(part));
            }
            return new OrPredicate(alternatives);
        }
        final Iterable split = StringsKt.split(predicate, new String[] { " " }, false, 0);

        // The AND / OR keywords are dropped, the remaining words are condition ids
        final ArrayList filter = new ArrayList<>();
        for (Object element : split) {
            final String it = (String) element;
            final boolean keep = !it.isEmpty() && !Intrinsics.areEqual(it, "AND") && !Intrinsics.areEqual(it, "OR");
            if (keep) {
                filter.add(element);
            }
        }

        final Iterable map = filter;
        final Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(map, 10));
        final Iterator iterator = map.iterator();
        while (iterator.hasNext()) {
            final Object item = iterator.next();
            destination.add(new IdCondition((String) item));
        }
        final List fml = (List) destination;
        // A single id is returned on its own
        if (fml.size() > 1) {
            return new AndPredicate(fml);
        }
        if (fml.isEmpty()) {
            throw new IllegalArgumentException("Predicate contains no condition ids: \"" + predicate + "\"");
        }
        return (Condition) fml.get(0);
    }
}
