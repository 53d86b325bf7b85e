package app.ui;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.i0_2;

import app.maps2.AppContainer;

import app.registry.FeatureParams;

import collection.util.Checks;
import collection.util.ClassRefs;

import di.Container;

import java.util.Arrays;

public final class ViewModelFactory implements i0_2 {
    @Override
    public <T extends f0_2> T a(Class<T> cls) {
        Checks.checkNotNullParameter(cls, "modelClass");
        Container container = AppContainer.getInstance();
        Class clazz = f0_2.class;
        int i = 0;
        FeatureParams featureParams = new FeatureParams(Arrays.copyOf(new Object[i], i));
        // The container is asked first, keyed by the base view-model class and the requested
        // class, with no parameters.
        f0_2 instance = (f0_2) container.resolve(ClassRefs.of(clazz), cls, featureParams).instance;
        if (instance == null) {
            try {
                // Fallback needs an accessible no-argument constructor; otherwise the checked
                // exception propagates unwrapped.
                instance = cls.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw sneakyThrow(e);
            }
            Checks.checkNotNullExpressionValue(instance, "modelClass.newInstance()");
        }
        return (T)instance;
    }

    // Rethrows a checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
