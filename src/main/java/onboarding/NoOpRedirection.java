/*
 * Pass-through step applied to a stored set: given a LocalStorage and a set of strings, it returns
 * the set unchanged. The shared INSTANCE is the factory that KeyedRedirectionProviderFactory gives
 * each provider.
 */
package onboarding;

import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.allevan.core.localstorage.LocalStorage;

public final class NoOpRedirection extends Lambda<Set<? extends String>> implements Function2<LocalStorage, Set<? extends String>, Set<? extends String>> {
    public static final NoOpRedirection INSTANCE = new NoOpRedirection();

    public NoOpRedirection() {
        super(2);
    }

    @Override
    public Set<? extends String> invoke(LocalStorage storage, Set<? extends String> previousValue) {
        // Only the storage is null-checked, so a null set is returned as null.
        Intrinsics.checkNotNullParameter(storage, "$noName_0");
        return previousValue;
    }
}
