/*
 * Coroutine body that sets a received Drawable as the icon of a captured menu item. invoke builds
 * a fresh copy through create, storing the drawable in L$0, then runs invokeSuspend on it
 * directly. The body has no suspension point, so it finishes in one step and returns Unit.
 */
package app.tabbar2;

import kotlin.ResultKt;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import app.maps2.AppContainer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.allevan.lorroren.tabBar.ui.TabBarFragment$setupMenuItem$1", f = "TabBarFragment.kt", l = {}, m = "invokeSuspend")
public final class MenuItemIconUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
	public Object L$0;
	public final MenuItem $menuItem;

	public MenuItemIconUpdater(MenuItem menuItem, Continuation<? super MenuItemIconUpdater> continuation) {
		super(2, (Continuation) continuation);
		this.$menuItem = menuItem;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		// A new instance per call keeps L$0 from being shared between drawables delivered one
		// after another.
		MenuItemIconUpdater menuItemIconUpdater = new MenuItemIconUpdater(this.$menuItem, (Continuation) continuation);
		menuItemIconUpdater.L$0 = obj;
		return (Continuation<Unit>) (Continuation) menuItemIconUpdater;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Drawable drawable = (Drawable) obj;
		Continuation continuation = (Continuation) obj2;
		return ((MenuItemIconUpdater) (Continuation) create(drawable, continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows if the resume value carries a failure, before the drawable is read.
		ResultKt.throwOnFailure(obj);
		Drawable drawable = (Drawable) this.L$0;
		this.$menuItem.setIcon(drawable);
		return Unit.INSTANCE;
	}
}
