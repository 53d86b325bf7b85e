/*
 * Lazily resolves a stored boolean preference. On each call it wraps the container in a
 * LocalStorage scope derived from the key name, then decodes any stored JSON under the key as a
 * nullable Boolean. The scope and the value are handed to the callback, whose result becomes the
 * result of invoke.
 */
package prefs;

import kotlinx.serialization.SerializersKt;

import storage.config.StorageContainer;
import storage.config.StorageKey;
import com.allevan.core.localstorage.LocalStorage;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BooleanLookup extends Lambda implements kotlin.jvm.functions.Function0 {
  public final StorageKey       key;
  public final Function2              action;
  public final StorageContainer store;
  public final Object           defaultValue;
  
  public BooleanLookup(StorageKey key, StorageContainer store, Function2 action, Object defaultValue) {
    // Arity 0 because the function takes no arguments.
    super(0);
    this.key          = key;
    this.store        = store;
    this.action       = action;
    this.defaultValue = defaultValue;
  }
  
  @Override
  public final Object invoke() {
    // "@" stands for the project-wide scope
    LocalStorage scope = new LocalStorage(
      Intrinsics.areEqual(this.key.getName(), "@") ? "project" : this.key.getName(),
      this.store
    );
    // Falls back to the default when nothing is stored or the stored value decodes to null
    Object value = this.defaultValue;
    String stored = this.store.get(this.key);
    if (stored != null) {
      kotlinx.serialization.StringFormat json = kotlinx.serialization.json.Json.Default;
      // For example, stored false yields FALSE, while stored null yields null, so the default is
      // kept. Text that is not valid JSON for a boolean throws a serialization exception out of
      // invoke.
      Object decoded = json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.nullableTypeOf(Boolean.class)), stored);
      if (decoded != null) {
        value = decoded;
      }
    }
    return this.action.invoke(scope, value);
  }
}
