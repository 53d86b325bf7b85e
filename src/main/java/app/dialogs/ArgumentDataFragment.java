/*
 * Base fragment that carries one JsonSerializable value. A value given to the constructor is
 * written as JSON into the fragment arguments. getData lazily yields either that constructor value
 * or one rebuilt from the arguments through the subclass's parseData. The lazy value is computed
 * once, on first access, and throws IllegalArgumentException when neither source exists.
 */
package app.dialogs;

import android.os.Bundle;


import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import serialization.JsonSerializable;

import app.ui.fragment.FragmentUtils;

public abstract class ArgumentDataFragment<T extends JsonSerializable<T>> extends ThemedFragment {
    
    public static final Companion Companion = new Companion(null);
    private T data; // the constructor's data; subclasses read getData()
    /**
     * Lazy holder filled by DataSupplier; getData reads it.
     */
    public final Lazy dataLazy;
    
    public ArgumentDataFragment(T defaultData) {
        super(0);
        this.data = defaultData;
        this.dataLazy = LazyKt.lazy(new DataSupplier());
        FragmentUtils.checkEmptyConstructor(this);
        T currentData = this.data;
        // With null data nothing is written, so getData later depends on the JSON already being in
        // the arguments.
        if (currentData != null) {
            // An existing bundle is reused, so other keys in it survive and only the data key is
            // overwritten.
            if (getArguments() == null) {
                setArguments(new Bundle());
            }
            Bundle arguments = getArguments();
            if (arguments != null) {
                arguments.putString("FragmentLayoutDataKeyArguments", currentData.toJsonString());
            }
        }
    }
    
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
    
    public abstract T parseData(String serializedJson);

    /**
     * What parseData usually does: decodes the serialized data with the container's Json; a
     * decoding failure is logged before it is rethrown.
     */
    protected final T decodeData(kotlinx.serialization.KSerializer<T> serializer, String serializedJson) {
        // The Json instance is fetched from the app container on every call.
        kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) app.locator.ServiceLocator.unwrap(app.maps2.AppContainer.getContainer().get(
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), kotlin.Unit.INSTANCE, new app.registry.FeatureParams()));
        try {
            return json.decodeFromString(serializer, serializedJson);
        } catch (kotlinx.serialization.SerializationException e) {
            String name = serializer.getDescriptor().getSerialName();
            // Only the simple part of the serial name is logged, so a name like a.b.Foo is logged
            // as Foo; the exception is then rethrown unchanged.
            app.maps2.AppContainer.logError(app.maps2.AppContainer.getContainer().getLogger(),
                    "String decoding of " + name.substring(name.lastIndexOf('.') + 1) + " went wrong: " + e);
            throw e;
        }
    }
    
    public final T getData() {
        return (T) this.dataLazy.getValue();
    }
    
    // Supplies the data given to the constructor, or parses it from the fragment arguments.
    public final class DataSupplier extends Lambda implements Function0 {
        
        public DataSupplier() {
            super(0);
        }
        
        @Override
        public Object invoke() {
            // The constructor value takes priority over anything in the arguments.
            Object data = ArgumentDataFragment.this.data;
            if (data == null) {
                Bundle bundle = ArgumentDataFragment.this.getArguments();
                String value = null;
                if (bundle != null) {
                    value = bundle.getString("FragmentLayoutDataKeyArguments");
                }
                if (value != null) {
                    return ArgumentDataFragment.this.parseData(value);
                }
                String msg =
                    "Arguments, " + ArgumentDataFragment.this.getArguments() + " from " + ArgumentDataFragment.this.getClass() + " should have an element at key: FragmentLayoutDataKeyArguments";
                // Reached when the bundle is missing or lacks the key; the message names the
                // arguments and the fragment class.
                throw new IllegalArgumentException(msg);
            }
            return data;
        }
    }
}
