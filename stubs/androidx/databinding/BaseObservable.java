// Stand-in for androidx.databinding.BaseObservable (androidx.databinding:databinding-runtime),
// which no registry here serves. Observable itself comes from databinding-common.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable implements Observable {
  private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();

  @Override
  public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    // Unlike the library's callback registry, a callback added twice is kept twice here, so it is
    // notified twice.
    callbacks.add(callback);
  }

  @Override
  public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    callbacks.remove(callback);
  }

  public void notifyPropertyChanged(int fieldId) {
    List<OnPropertyChangedCallback> copy;
    synchronized (this) {
      copy = new ArrayList<>(callbacks);
    }
    for (OnPropertyChangedCallback callback : copy) {
      callback.onPropertyChanged(this, fieldId);
    }
  }
}
