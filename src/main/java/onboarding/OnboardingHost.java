/*
 * Contract for the onboarding host, with a nested failure type for when a run can't proceed.
 * OnboardingFailure is a Throwable base. NoPageNoFeatureException carries the OnboardingContext
 * for which neither a page nor a feature could be found. Its equality and hash come from that
 * context alone.
 */
package onboarding;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnboardingHost {

    Fragment getFragmentManager();

    /**
     * The constructor ignores its marker argument, so subclasses pass null.
     */
    abstract class OnboardingFailure extends Throwable {

        public OnboardingFailure(DefaultConstructorMarker marker) {
        }

        public static final class NoPageNoFeatureException extends OnboardingFailure {
            @NotNull
            public final OnboardingContext context;

            public NoPageNoFeatureException(@NotNull OnboardingContext context) {
                super(null);
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
            }

            @Override
            public boolean equals(@Nullable Object object) {
                if (this == object) return true;
                if (!(object instanceof NoPageNoFeatureException)) return false;
                NoPageNoFeatureException other = (NoPageNoFeatureException) object;
                if (!Intrinsics.areEqual(context, other.context)) return false;
                return true;
            }

            @NotNull
            @Override
            public String getMessage() {
                // The prefix is the simple name of the direct superclass. The message therefore
                // reads like "[OnboardingFailure] Couldn't retrieve Page nor Feature
                // OnboardingContext(redirectionHash=null, pages=[], feature=null)."
                StringBuilder sb = new StringBuilder().append('[');
                Class<?> superclass = NoPageNoFeatureException.class.getSuperclass();
                return sb.append(superclass == null ? null : superclass.getSimpleName()).append("] " +
                        "Couldn't retrieve Page nor Feature ").append(context).append('.').toString();
            }

            @Override
            public int hashCode() {
                return context.hashCode();
            }

            @NotNull
            @Override
            public String toString() {
                return "NoPageNoFeatureException(context=" + context + ')';
            }

        }
    }
}
