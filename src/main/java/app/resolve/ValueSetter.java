package app.resolve;

import collection.util.Lambda;
import collection.util.Types;

import common.Unit;

import functions.Consumer;

import json.JsonDecoder;

import serializers.MissingFieldGuard;

import storage.config.StorageContainer;
import storage.config.StorageKey;

public final class ValueSetter extends Lambda implements Consumer {
    public final StorageKey reference;
    public final StorageContainer resolver;

    // Encodes the value as JSON and stores it under the key.
    @Override
    public Object setValue(Object value) {
        StorageContainer container = this.resolver;
        StorageKey ref = this.reference;
        JsonDecoder json = JsonDecoder.DEFAULT;
        // Encodes with the same String serializer that the value providers decode with, so a
        // stored value reads back through them.
        container.putRaw(ref, json.encode(MissingFieldGuard.serializer(json.getModule(), Types.typeOf(String.class)), value));
        // Returns Unit, since the setter has no result.
        return Unit.INSTANCE;
    }

    public ValueSetter(StorageContainer resolver, StorageKey reference) {
        super(1);
        this.resolver = resolver;
        this.reference = reference;
    }
}
