/*
 * Holds one lazily created analytics EventParameter, produced by a singleton no-argument factory
 * the first time the Lazy value is read and reused on later reads.
 */
package app.tabs;

import kotlin.LazyKt;
import app.analytics.EventParameter;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;


public final class TabBarProperties {

    /**
     * Kotlin's one-argument lazy uses synchronized initialization, so the factory runs at most
     * once even when first reads race.
     */
    public static final Lazy currentTabParameter = LazyKt.lazy(CurrentTabParameterFactory.INSTANCE);

    public static final class CurrentTabParameterFactory extends Lambda implements Function0 {
        public static final CurrentTabParameterFactory INSTANCE = new CurrentTabParameterFactory();

        public CurrentTabParameterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new EventParameter("LorroRen_TabBar_currentTab ");
        }
    }
}
