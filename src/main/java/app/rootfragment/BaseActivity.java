package app.rootfragment;

import kotlin.LazyKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.ViewPumpFactory;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;


/**
 * Layout id 0 is passed when no layout is given, so subclasses set their content themselves.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public BaseActivity() {
        super(0);
    }

    // i1 is the default-argument mask: bit 0 set means the layout id falls back to 0
    public BaseActivity(int i, int i1) {
        super((i1 & 1) != 0 ? 0 : i);
    }

    public boolean consumeBackPress() {
        // Back is always reported as consumed, even when onBackPressed does nothing.
        onBackPressed();
        return true;
    }

    // Wraps the framework delegate once, on first use
    public final Lazy<AppCompatDelegate> delegate =
            LazyKt.lazy((Function0<AppCompatDelegate>)
                    () -> new ViewPumpFactory(super.getDelegate(), this, null, 4));

    /**
     * The lambda must call super.getDelegate(); calling getDelegate() there would recurse into
     * this override.
     */
    @Override
    public AppCompatDelegate getDelegate() {
        return delegate.getValue();
    }
}
