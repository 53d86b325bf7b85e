/*
 * Holds four analytics event names, each behind a Kotlin Lazy, so its EventName is built on first
 * access and then reused. Each Lazy is fed a singleton Function0 factory whose invoke builds the
 * EventName from a fixed string.
 */
package app.pelvalia;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.analytics.EventName;
import kotlin.LazyKt;

/**
 *  Contains the lazily created event names
 */
final public class RouteKeys {

    /**
     * LazyKt.lazy without a mode is synchronized, so concurrent first reads still run the factory
     * once and share one EventName.
     */
    public static final Lazy checkinSuccess = LazyKt.lazy(CheckinSuccessKeyFactory.INSTANCE);

    public static final class CheckinSuccessKeyFactory extends Lambda implements  Function0 {
        public static final CheckinSuccessKeyFactory INSTANCE = new CheckinSuccessKeyFactory();
        @Override
        public Object invoke() { return new EventName("fan_scan/checkin_success"); }

        /**
         * The arity 0 passed to Lambda matches the zero-argument invoke above; the INSTANCE
         * singleton is the object handed to lazy.
         */
        public CheckinSuccessKeyFactory() { super(0); }
    }

    public static final Lazy checkinFailure = LazyKt.lazy(CheckinFailureKeyFactory.INSTANCE);

    public static final class CheckinFailureKeyFactory extends Lambda implements  Function0 {
        public static final CheckinFailureKeyFactory INSTANCE = new CheckinFailureKeyFactory();
        @Override
        public Object invoke() { return new EventName("fan_scan/checkin_failure"); }

        public CheckinFailureKeyFactory() { super(0); }
    }


    public static final Lazy deepLink = LazyKt.lazy(DeepLinkKeyFactory.INSTANCE);

    public static final class DeepLinkKeyFactory extends Lambda implements  Function0 {
        public static final DeepLinkKeyFactory INSTANCE = new DeepLinkKeyFactory();
        @Override
        public Object invoke() { return new EventName("deeplink"); }

        public DeepLinkKeyFactory() { super(0); }
    }

    /**
     * The Lazy fields are raw types, so whatever reads them must cast the value to EventName.
     */
    public static final Lazy pelvaliaRegistration = LazyKt.lazy(PelvaliaRegistrationKeyFactory.INSTANCE);


    public static final class PelvaliaRegistrationKeyFactory extends Lambda implements  Function0 {
        public static final PelvaliaRegistrationKeyFactory INSTANCE = new PelvaliaRegistrationKeyFactory();
        @Override
        public Object invoke() { return new EventName("pelvalia_registration"); }

        public PelvaliaRegistrationKeyFactory() { super(0); }
    }
}
