// Stand-in for androidx.databinding.ViewDataBinding (androidx.databinding:databinding-runtime),
// which no registry here serves. Only the members the project's generated bindings call; the
// rebind is posted to the root view instead of the Choreographer. LiveData that a binding
// registers is observed with the binding's lifecycle owner: a change marks the binding's field
// and asks for a rebind.
package androidx.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
  private static final int SDK_INT = Build.VERSION.SDK_INT;
  private static final String BINDING_TAG_PREFIX = "binding_";

  private final View mRoot;
  protected final DataBindingComponent mBindingComponent;
  private boolean mPendingRebind;
  private ViewDataBinding mContainingBinding;
  private final LiveDataListener[] mLiveDataListeners;
  private LifecycleOwner mLifecycleOwner;
  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      executePendingBindings();
    }
  };

  protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    mBindingComponent = bindingComponent;
    mRoot = root;
    mLiveDataListeners = new LiveDataListener[localFieldCount];
  }

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    this((DataBindingComponent) bindingComponent, root, localFieldCount);
  }

  public static int getBuildSdkInt() {
    return SDK_INT;
  }

  @Override
  public View getRoot() {
    return mRoot;
  }

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  protected abstract void executeBindings();

  public void executePendingBindings() {
    if (hasPendingBindings()) {
      executeBindings();
    }
  }

  /**
   * The owner whose lifecycle the registered LiveData is observed with (none: LiveData is read
   * when bound, but its changes are not followed).
   */
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (mLifecycleOwner == lifecycleOwner) {
      return;
    }
    mLifecycleOwner = lifecycleOwner;
    for (LiveDataListener listener : mLiveDataListeners) {
      if (listener != null) {
        listener.observe(false);
      }
    }
  }

  /**
   * Makes {@code liveData} the one observed for the binding's field {@code localFieldId} (null:
   * none); true when that changed.
   */
  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
    LiveDataListener listener = mLiveDataListeners[localFieldId];
    if (listener != null && listener.liveData == liveData) {
      return false;
    }
    if (listener == null && liveData == null) {
      return false;
    }
    if (listener != null) {
      listener.liveData.removeObserver(listener);
      mLiveDataListeners[localFieldId] = null;
    }
    if (liveData != null) {
      listener = new LiveDataListener(localFieldId, liveData);
      mLiveDataListeners[localFieldId] = listener;
      // The binding pass that registers it reads its value itself.
      listener.observe(true);
    }
    return true;
  }

  protected static boolean safeUnbox(Boolean boxed) {
    return boxed != null && boxed;
  }

  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
      return;
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    mRoot.post(mRebindRunnable);
  }

  /** Makes rebind requests of an included binding run through this one. */
  protected void setContainedBinding(ViewDataBinding included) {
    if (included != null) {
      included.mContainingBinding = this;
    }
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
      int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    for (View root : roots) {
      mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    }
    return bindings;
  }

  private static void mapBindings(DataBindingComponent bindingComponent, View view,
      Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    Object objTag = view.getTag();
    String tag = objTag instanceof String ? (String) objTag : null;
    boolean isBound = false;
    int indexInIncludes = -1;
    if (isRoot && tag != null && tag.startsWith("layout")) {
      int underscore = tag.lastIndexOf('_');
      if (underscore > 0 && isNumeric(tag, underscore + 1)) {
        int index = Integer.parseInt(tag.substring(underscore + 1));
        if (bindings[index] == null) {
          bindings[index] = view;
        }
        indexInIncludes = includes == null ? -1 : index;
        isBound = true;
      }
    } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)
        && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
      int index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
      if (bindings[index] == null) {
        bindings[index] = view;
      }
      indexInIncludes = includes == null ? -1 : index;
      isBound = true;
    }
    if (!isBound) {
      int id = view.getId();
      if (id > 0 && viewsWithIds != null) {
        int index = viewsWithIds.get(id, -1);
        if (index >= 0 && bindings[index] == null) {
          bindings[index] = view;
        }
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      int minInclude = 0;
      for (int i = 0; i < group.getChildCount(); i++) {
        View child = group.getChildAt(i);
        boolean isInclude = false;
        if (indexInIncludes >= 0 && child.getTag() instanceof String) {
          String childTag = (String) child.getTag();
          if (childTag.endsWith("_0") && childTag.startsWith("layout") && childTag.indexOf('/') > 0) {
            String layoutName = childTag.substring(childTag.indexOf('/') + 1, childTag.length() - 2);
            String[] layouts = includes.layouts[indexInIncludes];
            for (int j = minInclude; j < layouts.length; j++) {
              if (layoutName.equals(layouts[j])) {
                int index = includes.indexes[indexInIncludes][j];
                int layoutId = includes.layoutIds[indexInIncludes][j];
                bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
                minInclude = j + 1;
                isInclude = true;
                break;
              }
            }
          }
        }
        if (!isInclude) {
          mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
      }
    }
  }

  private static boolean isNumeric(String s, int start) {
    if (start >= s.length()) {
      return false;
    }
    for (int i = start; i < s.length(); i++) {
      if (!Character.isDigit(s.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  /** Follows one registered LiveData for its field of the binding. */
  private final class LiveDataListener implements Observer<Object> {
    final int localFieldId;
    final LiveData<?> liveData;
    private boolean skipping;

    LiveDataListener(int localFieldId, LiveData<?> liveData) {
      this.localFieldId = localFieldId;
      this.liveData = liveData;
    }

    /** (Re)observes with the binding's owner; {@code skipCurrent}: the value it holds now is not news. */
    @SuppressWarnings("unchecked")
    void observe(boolean skipCurrent) {
      liveData.removeObserver(this);
      if (mLifecycleOwner == null) {
        return;
      }
      skipping = skipCurrent;
      try {
        ((LiveData<Object>) liveData).observe(mLifecycleOwner, this);
      } finally {
        skipping = false;
      }
    }

    @Override
    public void onChanged(Object value) {
      if (!skipping && onFieldChange(localFieldId, liveData, 0)) {
        requestRebind();
      }
    }
  }

  /** Layouts included by a binding's layout: per binding slot, layout names, slots and ids. */
  protected static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }
}
