package app.dialogs;

import android.os.Bundle;

import bundles.BundleFactory;

import core.LazyValue;

import functions.Callback;

import locator.ServiceLocator;

import runtime.ConstructorMarker;
import runtime.LambdaBase;

import serialization.JsonSerializable;

import app.ui.fragment.FragmentUtils;

public abstract class ArgumentDataFragment<T extends JsonSerializable<T>> extends ThemedFragment {
    
    public static final Companion Companion = new Companion(null);
    public T data;
    public final LazyValue dataLazy;
    
    public ArgumentDataFragment(T defaultData) {
        super(0, 1);
        this.data = defaultData;
        // Data is resolved lazily through DataSupplier on the first getData call, not here.
        this.dataLazy = ServiceLocator.lazyOf(new DataSupplier());
        FragmentUtils.checkPublicConstructor(this);
        // Constructor data is written into the arguments as JSON. An instance built with null data
        // can then rebuild it through parseData.
        T currentData = this.data;
        if (currentData != null) {
            if (this.l == null) {
                i0(BundleFactory.create());
            }
            Bundle arguments = this.l;
            if (arguments != null) {
                // The key must match the one DataSupplier reads.
                arguments.putString("FragmentLayoutDataKeyArguments", currentData.toJsonString());
            }
        }
    }
    
    public static final class Companion {

        public Companion(ConstructorMarker marker) {
        }
    }
    
    /**
     * Must accept exactly what toJsonString produced for the same type.
     */
    public abstract T parseData(String serializedJson);
    
    public final T getData() {
        return (T) this.dataLazy.getValue();
    }
    
    // Supplies the data given to the constructor, or parses it from the fragment arguments.
    public final class DataSupplier extends LambdaBase implements Callback {
        
        public DataSupplier() {
            super(0);
        }
        
        @Override
        public Object call() {
            // Data given to the constructor wins over anything stored in the arguments.
            Object data = ArgumentDataFragment.this.data;
            if (data == null) {
                Bundle bundle = ArgumentDataFragment.this.l;
                String value = null;
                if (bundle != null) {
                    value = bundle.getString("FragmentLayoutDataKeyArguments");
                }
                if (value != null) {
                    return ArgumentDataFragment.this.parseData(value);
                }
                // Neither constructor data nor a stored string exists, so there is nothing to
                // parse.
                String msg =
                    "Arguments, " + ArgumentDataFragment.this.l + " from " + ArgumentDataFragment.this.getClass() + " should have an element at key: FragmentLayoutDataKeyArguments";
                throw new IllegalArgumentException(msg);
            }
            return data;
        }
    }
}
