package prefs;

import jh.g0_2;

import storage.config.StorageContainer;
import storage.config.StorageKey;
import storage.StorageScope;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

public final class BooleanLoader extends m_2 implements te.a_2 {
  public final StorageKey       key;
  public final p_2              action;
  public final StorageContainer store;
  public final Object           defaultValue;
  
  public BooleanLoader(StorageKey key, StorageContainer store, p_2 action, Object defaultValue) {
    super(0);
    this.key          = key;
    this.store        = store;
    this.action       = action;
    this.defaultValue = defaultValue;
  }
  
  /**
   * Reads the store on every call with no caching, so a value written since the last call shows up
   * here.
   */
  @Override
  public final Object b() {
    // "@" stands for the project-wide scope
    StorageScope scope = new StorageScope(
      l_2.a(this.key.getName(), "@") ? "project" : this.key.getName(),
      this.store
    );
    // Falls back to the default when nothing is stored or the stored value decodes to null
    Object value = this.defaultValue;
    String stored = this.store.read(this.key);
    if (stored != null) {
      sh.h_2 json = wh.a_2.d;
      // The stored text is decoded as JSON into a Boolean, not parsed as a plain string.
      Object decoded = json.b(g0_2.H(json.a(), y_2.c(Boolean.class)), stored);
      if (decoded != null) {
        value = decoded;
      }
    }
    // The action receives the scope first and the resolved value second, and its result is
    // returned unchanged.
    return this.action.i(scope, value);
  }
}
