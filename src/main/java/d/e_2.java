/*
 * Abstract base combining a static registry of instances with abstract hooks for views, menus,
 * configuration and saved Bundle state. Registering through c first removes any existing entry for
 * the same instance, along with cleared references, then appends a new weak reference, so repeated
 * c calls leave one entry. u only removes entries. Every registry operation here is synchronized
 * on the shared lock h.
 */
package d;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class e_2 {

    /**
     * Registered instances, held weakly so that registration does not keep them alive.
     */
    public static final m.c_2<WeakReference<e_2>> g = new m.c_2<>(0);

    /**
     * This is the single lock for the static registry g. v takes it again when called from c or u,
     * which Java's reentrant monitors allow.
     */
    public static final Object h = new Object();

    public static void c(e_2 delegate) {
        synchronized (h) {
            v(delegate);
            // The add runs inside the same lock as the preceding v, so no other thread can add a
            // duplicate in between.
            g.add(new WeakReference<>(delegate));
        }
    }

    /**
     * Removes the instance and, as a side effect, prunes every entry whose reference has been
     * cleared.
     */
    public static void u(e_2 delegate) {
        synchronized (h) {
            v(delegate);
        }
    }

    /**
     * Removes the given instance and any entry whose referent has been cleared.
     */
    public static void v(e_2 toRemove) {
        synchronized (h) {
            for (Iterator<WeakReference<e_2>> i = g.iterator();
                    i.hasNext();) {
                // get() returns null once the referent has been collected. Comparing by reference
                // means only this exact instance is removed, not an equal one.
                final e_2 delegate = i.next().get();
                if (delegate == toRemove || delegate == null) {
                    i.remove();
                }
            }
        }
    }

    public void A(int i) {}

    public abstract void B(CharSequence text);

    public abstract void d(View view, ViewGroup.LayoutParams params);

    /**
     * By default the context is returned unchanged. Subclasses can override this to supply a
     * different context.
     */
    public Context e(Context context) {
        return context;
    }

    public abstract View f(View view, String name, Context context, AttributeSet attrs);

    public abstract <T extends View> T g(int id);

    public int h() {
        return -100;
    }

    public abstract MenuInflater i();

    public abstract a_2 j();

    public abstract void k();

    public abstract void l();

    public abstract void m(Configuration config);

    public abstract void n(Bundle state);

    public abstract void o();

    public abstract void p(Bundle state);

    public abstract void q();

    public abstract void r(Bundle state);

    public abstract void s();

    public abstract void t();

    public abstract boolean w(int value);

    public abstract void x(int value);

    public abstract void y(View view);

    public abstract void z(View view, ViewGroup.LayoutParams params);
}
