/*
 * Creates view models by first asking the app's dependency container for an instance of the
 * requested class. When the container yields none, it builds one reflectively through the class's
 * no-argument constructor.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.maps2.AppContainer;

import app.registry.FeatureParams;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.container.Container;

import java.util.Arrays;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        Container container = AppContainer.getContainer();
        Class clazz = ViewModel.class;
        int i = 0;
        // An empty parameter list, so the container resolves the instance with no extra arguments.
        FeatureParams featureParams = new FeatureParams(Arrays.copyOf(new Object[i], i));
        ViewModel instance = (ViewModel) container.resolve(Reflection.getOrCreateKotlinClass(clazz), cls, featureParams).instance;
        if (instance == null) {
            try {
                // Needs an accessible no-argument constructor; instantiation or access failures
                // escape through sneakyThrow.
                instance = cls.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw sneakyThrow(e);
            }
            Intrinsics.checkNotNullExpressionValue(instance, "modelClass.newInstance()");
        }
        return (T)instance;
    }

    // Rethrows a checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so the throwable is thrown as-is and callers need no
        // throws clause for checked types.
        throw (E) thrown;
    }
}
