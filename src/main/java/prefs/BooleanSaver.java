/*
 * Writes a boolean to the container under a fixed key as JSON text, so true is stored as the text
 * true. It returns Kotlin's Unit so it can serve as a one-argument function.
 */
package prefs;

import kotlin.Unit;

import kotlinx.serialization.SerializersKt;

import storage.config.StorageContainer;
import storage.config.StorageKey;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BooleanSaver extends Lambda implements Function1 {
  public final StorageContainer store;
  public final StorageKey       key;
  
  public BooleanSaver(StorageContainer store, StorageKey key) {
    // Arity 1 for the single value argument.
    super(1);
    this.store = store;
    this.key   = key;
  }
  
  @Override
  public Object invoke(Object v) {
    kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
    // The value is encoded with the non-nullable boolean serializer before it replaces whatever
    // the key held.
    this.store.put(
      this.key,
      json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Boolean.TYPE)), v)
    );
    
    return Unit.INSTANCE;
  }
}
