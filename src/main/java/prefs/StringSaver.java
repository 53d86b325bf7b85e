package prefs;

import he.r_2;

import jh.g0_2;

import storage.config.StorageContainer;
import storage.config.StorageKey;

import te.l_2;

import collection.util.m_2;
import collection.util.y_2;

public final class StringSaver extends m_2 implements l_2 {
  public final StorageContainer store;
  public final StorageKey       key;
  
  public StringSaver(StorageContainer store, StorageKey key) {
    super(1);
    this.store = store;
    this.key   = key;
  }
  
  /**
   * Encodes v as JSON text before writing, in the form StringLoader decodes; the write replaces
   * any earlier value.
   */
  @Override
  public Object j(Object v) {
    wh.a_2 json = wh.a_2.d;
    this.store.write(
      this.key,
      json.e(g0_2.H(json.a(), y_2.c(String.class)), v)
    );
    
    // The same constant is returned after every write.
    return r_2.a;
  }
}
