package app.rootfragment;

import appcompat.AppCompatActivityBase;
import appcompat.LayoutDelegate;
import appcompat.ViewPumpFactory;

import core.Lazy;

import functions.Callback;

import locator.ServiceLocator;

/**
 * Layout id 0 is passed when no layout is given, so subclasses set their content themselves.
 */
public abstract class BaseActivity extends AppCompatActivityBase {

    public BaseActivity() {
        super(0);
    }

    // i1 is the default-argument mask: bit 0 set means the layout id falls back to 0
    public BaseActivity(int i, int i1) {
        super((i1 & 1) != 0 ? 0 : i);
    }

    @Override
    public boolean consumeBackPress() {
        // Back is always reported as consumed, even when onBackPressed does nothing.
        onBackPressed();
        return true;
    }

    // Wraps the framework delegate once, on first use
    public final Lazy<LayoutDelegate> delegate =
            ServiceLocator.lazy((Callback<LayoutDelegate>)
                    () -> new ViewPumpFactory(super.getDelegate(), this, null, 4));

    /**
     * The lambda must call super.getDelegate(); calling getDelegate() there would recurse into
     * this override.
     */
    @Override
    public LayoutDelegate getDelegate() {
        return delegate.getValue();
    }
}
