/*
 * Immutable value describing one onboarding run: an optional redirection hash, the list of pages
 * to show and an optional feature. Equality, hash and text form are computed from all three fields
 * in that order. Two contexts with equal fields therefore compare and hash alike, including inside
 * NoPageNoFeatureException.
 */
package onboarding;

import app.navigation.redirect.RedirectionHash;
import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnboardingContext {
    @Nullable
    public final RedirectionHash redirectionHash;

    @NotNull
    public final List<OnboardingPageInfo> pages;

    @Nullable
    public final FeatureInfo feature;

    /**
     * Only pages must be non-null; the list reference is stored as given, not copied.
     */
    public OnboardingContext(@Nullable RedirectionHash redirectionHash, @NotNull List<OnboardingPageInfo> pages, @Nullable FeatureInfo feature) {
        Intrinsics.checkNotNullParameter(pages, "pages");
        this.redirectionHash = redirectionHash;
        this.pages = pages;
        this.feature = feature;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnboardingContext)) {
            return false;
        }
        OnboardingContext onboardingContext = (OnboardingContext) object;
        if (!Intrinsics.areEqual(redirectionHash, onboardingContext.redirectionHash)) {
            return false;
        }
        if (!Intrinsics.areEqual(pages, onboardingContext.pages)) {
            return false;
        }
        if (!Intrinsics.areEqual(feature, onboardingContext.feature)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        RedirectionHash redirectionHash = this.redirectionHash;
        // This is the usual 31-based combination, with null fields counting as 0. For example, a
        // context with no hash, an empty page list (list hash 1) and no feature gives (0 + 1) * 31
        // + 0 = 31.
        int i = (redirectionHash == null ? 0 : redirectionHash.hashCode()) * 31;
        int i2 = pages.hashCode();
        int hashCode = (i + i2) * 31;
        FeatureInfo featureInfo = feature;
        return hashCode + (featureInfo != null ? featureInfo.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        return "OnboardingContext(redirectionHash=" + redirectionHash + ", pages=" + pages +
                ", feature=" + feature + ')';
    }
}
