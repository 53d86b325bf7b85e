/*
 * Builds the tab bar's navigation model from TabBarData. The constructor resolves one
 * FragmentHolder per tab item, kept in the same order as the items, and gathers the redirections
 * those holders answer to. addRedirection walks the holders and tells the lazily created
 * TabBarFragment to switch to every tab whose holder owns the hash. getFragment and
 * getTabBarFragment return the same fragment instance.
 */
package app.tabbar2;

import kotlin.LazyKt;
import androidx.fragment.app.Fragment;

import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.lorroren.navigation.route.Route;
import com.allevan.lorroren.tabBar.TabBarData;

import app.navigation.redirect.FeatureNavigable;
import app.navigation.redirect.FragmentHolder;
import app.navigation.redirect.RedirectionHash;
import app.navigation.redirect.RedirectionRegistry;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import feature.initializer.FeatureInitializerResolver;
import kotlin.jvm.functions.Function0;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TabBarPresenter implements RedirectionRegistry, FragmentHolder.FragmentSource, FeatureNavigable {
	public final RedirectionHash feature;
	public List<RedirectionHash> featureIds;
	public final Lazy fragmentLazy;
	public final List<FragmentHolder> resolvedItems;
	public final TabBarData tabBarData;

	public TabBarPresenter(TabBarData tabBarData, final FeatureInitializerResolver featureInitializerResolver, RedirectionHash redirectionHash) {
		Intrinsics.checkNotNullParameter(tabBarData, "tabBarData");
		Intrinsics.checkNotNullParameter(featureInitializerResolver, "featureResolver");
		this.tabBarData = tabBarData;
		this.feature = redirectionHash;
		// Creates the fragment only on its first request, from the same TabBarData.
		final class FragmentInitializer extends Lambda implements Function0 {
			@Override
			public Object invoke() {
				return new TabBarFragment(TabBarPresenter.this.tabBarData);
			}

			public FragmentInitializer() {
				super(0);
			}
		}
		this.fragmentLazy = LazyKt.lazy(new FragmentInitializer());
		Iterable iterable = tabBarData.items;
		ArrayList<FragmentHolder> holders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
		Iterator it = iterable.iterator();
		// Example: items [Embedded A, Routing External, Routing Push B] give holders [hA, null,
		// hB]; if resolving B throws, they give [hA, null, null]. The list length always equals
		// the item count.
		while (it.hasNext()) {
			TabBarData.Display display = ((TabBarData.Item) it.next()).display;
			FeatureInfo featureInfo = null;
			if (display instanceof TabBarData.Display.Embedded) {
				featureInfo = ((TabBarData.Display.Embedded) display).feature;
			} else if (display instanceof TabBarData.Display.Routing) {
				Route route = ((TabBarData.Display.Routing) display).route;
				if (route instanceof Route.Push) {
					featureInfo = ((Route.Push) route).getFeature();
				} else if (route instanceof Route.Present) {
					featureInfo = ((Route.Present) route).getFeature();
				} else {
					if (!(route instanceof Route.External)) {
						// An External route has no feature, so its tab gets a null holder. Any
						// other route type ends construction with this exception.
						throw new NoWhenBranchMatchedException();
					}
				}
			} else {
				throw new NoWhenBranchMatchedException();
			}
			FragmentHolder resolveLayout = null;
			if (featureInfo != null) {
				try {
					resolveLayout = featureInitializerResolver.resolveLayout(featureInfo);
				} catch (Throwable e) {
					// An item whose feature cannot be resolved stays null
				}
			}
			// A null is added too, so indexes in resolvedItems keep matching tabBarData.items,
			// which addRedirection depends on.
			holders.add(resolveLayout);
		}
		this.resolvedItems = holders;
		ArrayList<RedirectionHash> redirections = new ArrayList<>();
		for (FragmentHolder fragmentHolder : this.resolvedItems) {
			// A holder that is FeatureNavigable adds only its single redirection, even if it is
			// also a RedirectionRegistry; null holders fail both checks and add nothing.
			CollectionsKt.addAll(redirections, fragmentHolder instanceof FeatureNavigable ? CollectionsKt.listOf(((FeatureNavigable) fragmentHolder).getRedirection()) : fragmentHolder instanceof RedirectionRegistry ? ((RedirectionRegistry) fragmentHolder).getRedirections() : EmptyList.INSTANCE);
		}
		// Computed once here; later changes to a holder's redirections are not reflected in this
		// list.
		this.featureIds = redirections;
	}

	public final TabBarFragment getTabBarFragment() {
		return (TabBarFragment) this.fragmentLazy.getValue();
	}

	@Override
	public final RedirectionHash getRedirection() {
		// The hash passed to the constructor, stored without a null check.
		return this.feature;
	}

	@Override
	public final List<RedirectionHash> getRedirections() {
		return this.featureIds;
	}

	@Override
	public final void addRedirection(RedirectionHash redirectionHash) {
		// The index i links each holder to the tab item at the same position. If several holders
		// match, redirectTab is called once for each matching tab, in order.
		Iterator<FragmentHolder> it = this.resolvedItems.iterator();
		int i = 0;
		while (it.hasNext()) {
			Object next = it.next();
			int nextIndex = i + 1;
			if (i < 0) {
				// Guards the index against int overflow while counting, as Kotlin's indexed
				// iteration does.
				CollectionsKt.throwIndexOverflow();
				throw null;
			}
			FragmentHolder fragmentHolder = (FragmentHolder) next;
			if (fragmentHolder instanceof FeatureNavigable && Intrinsics.areEqual(((FeatureNavigable) fragmentHolder).getRedirection(), redirectionHash)) {
				// Calling getTabBarFragment here creates the fragment if no one has asked for it
				// yet.
				getTabBarFragment().redirectTab(this.tabBarData.items.get(i), redirectionHash);
			} else if (fragmentHolder instanceof RedirectionRegistry && ((RedirectionRegistry) fragmentHolder).getRedirections().contains(redirectionHash)) {
				getTabBarFragment().redirectTab(this.tabBarData.items.get(i), redirectionHash);
			}
			i = nextIndex;
		}
	}

	@Override
	public final Fragment getFragment() {
		return getTabBarFragment();
	}
}
