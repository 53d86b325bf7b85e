/*
 * Base for onboarding page fragments: the constructor that takes data writes the layout id and the
 * JSON-encoded page data into the fragment arguments. onAttach parses them back and copies both
 * into an OnboardingViewModel kept in this fragment's own ViewModelStore. The page id and data
 * lazies read from that model once the fragment is added, and straight from the arguments before
 * that. Subclasses supply the screen, the parsing and the callback.
 */
package app.onboarding2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.Fragment;

import app.maps2.AppContainer;

import androidx.viewbinding.ViewBinding;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.allevan.lorroren.onboarding.maincard.MainActionCardData;

import app.screens.Screen;

import app.locator.ServiceLocator;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import serialization.JsonSerializable;

/**
 * Base class for fragment to be displayed during the onboarding flow.
 * <p>
 * Type parameter [T] is the page's data object, passed through the fragment arguments as an
 * encoded string.
 */

public abstract class OnboardingPageFragment<T extends JsonSerializable<T>> extends Fragment {

    public static final PageFragmentCompanion Companion = new PageFragmentCompanion(null);

    /**
     * Resolved on first use from this fragment's own ViewModelStore (through
     * ViewModelStoreSupplier and OwnerFragmentSupplier); the null factory argument means the
     * default factory is used.
     */
    public final Lazy viewModel;

    /**
     * Returning null here leaves onCreateView with no view whenever the superclass produced none.
     */
    public ViewBinding getLayoutHolder() {
        return null;
    }

    public abstract Screen getPageConfig();

    public abstract T parseData(String data);

    /**
     * What the onboarding reports when this page attaches (OnboardingFragmentCallbacks): a screen
     * view of the page's screen.
     */
    public app.screens.Metrics getMetricsInfo() {
        return new app.analytics.ScreenViewEvent(getPageConfig(), kotlin.collections.MapsKt.emptyMap());
    }

    public abstract void setCallback(OnboardingCallback callback);

    /**
     * Arguments are written only when data is non-null; with null data both keys stay as they
     * were, so onAttach throws unless the arguments already carry them.
     */
    public OnboardingPageFragment(String layoutId, T data) {
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(
                OnboardingViewModel.class),
                new ViewModelStoreSupplier(new OwnerFragmentSupplier(this)),
                null
        );
        pageIdLazy = kotlin.LazyKt.lazy(new PageIdSupplier());
        pageData = kotlin.LazyKt.lazy(new PageDataSupplier());
        // Runs before any argument is written, so a subclass without a public empty constructor
        // fails at construction.
        checkPublicConstructor();

        if (data != null) {
            // Creates the bundle first so both puts below land even on a freshly built fragment.
            if (getArguments() == null) setArguments(new Bundle());
            if (getArguments() != null) {
                getArguments().putString("OnboardingPageLayoutIdKeyArguments", layoutId);
            }
            if (getArguments() != null) {
                getArguments().putString("OnboardingPageLayoutDataKeyArguments", JsonSerializable.SerializationHelper.encodeToString((MainActionCardData) data));
            }
        }
    }

    /**
     * Each lazy picks its source on first access and caches the result, so a value read before
     * attach keeps the copy parsed from the arguments.
     */
    public final Lazy pageIdLazy;
    public final Lazy pageData;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        // Data is parsed before the page id is checked, so missing data throws first; for example,
        // arguments holding only the id key fail with an error naming
        // OnboardingPageLayoutDataKeyArguments.
        String encodedData = this.getArguments() == null ? null : this.getArguments().getString("OnboardingPageLayoutDataKeyArguments");
        if (encodedData == null) {
            throw createMissingArgumentError("OnboardingPageLayoutDataKeyArguments");
        }
        T data = this.parseData(encodedData);
        String pageId = this.getArguments() == null ? null : this.getArguments().getString("OnboardingPageLayoutIdKeyArguments");
        if (pageId == null) {
            throw createMissingArgumentError("OnboardingPageLayoutIdKeyArguments");
        }
        // Once the fragment is added, the lazies read these model values instead of parsing the
        // arguments again.
        OnboardingViewModel<T> model = this.getViewModel();
        model.pageId = pageId;
        model.data = data;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The superclass result wins; the layout holder's root is used only when that result is
        // null.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            ViewBinding layoutHolder = getLayoutHolder();
            rootView = layoutHolder == null ? null : layoutHolder.getRoot();
        }
        return rootView;
    }

    /**
     * The framework recreates fragments through their public empty constructor: fails fast (with
     * an error log) when this class has none.
     */
    private void checkPublicConstructor() {
        try {
            // getConstructor finds only public constructors, so a private or protected no-arg
            // constructor also lands in the catch.
            getClass().getConstructor();
        } catch (NoSuchMethodException e) {
            AppContainer.logError(AppContainer.getContainer().getLogger(),
                    "You forgot to define a public empty constructor for this Fragment. \nRemember to mark it as deprecated.");
            throw new IllegalStateException(e);
        }
    }

    /**
     * Hands the page the listener told when the page is done (OnboardingFragment passes it on to
     * every page that attaches).
     */
    public final void setListener(OnboardingCallback listener) {
        setCallback(listener);
    }

    public final OnboardingViewModel<T> getViewModel() {
        return (OnboardingViewModel<T>) this.viewModel.getValue();
    }

    public final T getPageData() {
        return (T) this.pageData.getValue();
    }

    /**
     * Returned rather than thrown so the caller throws it; for the id key the message reads
     * "Arguments at key OnboardingPageLayoutIdKeyArguments from class <name> should have an
     * element."
     */
    public final IllegalArgumentException createMissingArgumentError(String key) {
        return new IllegalArgumentException(new StringBuilder().append("Arguments at key ").append(key).append(" from ")
                .append((Object) getClass())
                .append(" should have an element.")
                .toString());
    }

    private final class PageIdSupplier extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            // While the fragment is added, the id must already be in the model from onAttach; a
            // null there throws UninitializedPropertyAccessException for onboardingPageId.
            boolean livingInRestored = OnboardingPageFragment.this.isAdded();
            String pageId = null;
            if (livingInRestored) {
                pageId = OnboardingPageFragment.this.getViewModel().pageId;
                if (pageId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onboardingPageId");
                    throw null;
                }
            } else {
                // Before attach the id comes from the arguments, and a missing key throws the same
                // IllegalArgumentException as onAttach.
                if (OnboardingPageFragment.this.getArguments() != null) {
                    pageId = OnboardingPageFragment
                            .this.getArguments().getString("OnboardingPageLayoutIdKeyArguments");
                }

                if (pageId == null) {
                    throw OnboardingPageFragment.this.createMissingArgumentError("OnboardingPageLayoutIdKeyArguments");
                }
            }

            return pageId;
        }

        PageIdSupplier() {
            super(0);
        }
    }

    private final class PageDataSupplier extends Lambda<T> implements Function0<T> {

        @Override
        public T invoke() {
            // Mirrors PageIdSupplier: it takes the model value while the fragment is added, and
            // otherwise parses the encoded arguments through the subclass's parseData.
            boolean livingInRestored = OnboardingPageFragment.this.isAdded();
            T data;
            if (livingInRestored) {
                data = OnboardingPageFragment.this.getViewModel().data;
                if (data == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onboardingData");
                    throw null;
                }
            } else {
                String encodedData = OnboardingPageFragment.this.getArguments() == null ? null : OnboardingPageFragment
                        .this.getArguments().getString("OnboardingPageLayoutDataKeyArguments");
                if (encodedData == null) {
                    throw OnboardingPageFragment.this.createMissingArgumentError("OnboardingPageLayoutDataKeyArguments");
                }
                data = OnboardingPageFragment.this.parseData(encodedData);
            }

            return data;
        }

        PageDataSupplier() {
            super(0);
        }
    }

    public interface OnboardingCallback {
        void onPageChanged(String pageId, boolean state);
    }

    public static final class PageFragmentCompanion {

        public PageFragmentCompanion(DefaultConstructorMarker $constructor_marker) {
            super();
        }
    }
}
