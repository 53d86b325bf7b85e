package app.tabs;

import app.analytics.EventParameter;

import base.LazyValue;

import collection.util.LambdaBase;

import functions.Callback;

import services.ServiceLocator;

public final class TabBarProperties {

    /**
     * The service locator creates the parameter on first access, using the factory below.
     */
    public static final LazyValue currentTabParameter = ServiceLocator.lazy(CurrentTabParameterFactory.INSTANCE);

    public static final class CurrentTabParameterFactory extends LambdaBase implements Callback {
        public static final CurrentTabParameterFactory INSTANCE = new CurrentTabParameterFactory();

        public CurrentTabParameterFactory() {
            // Arity 0: this factory is called with no arguments.
            super(0);
        }

        @Override
        public Object createTabKey() {
            return new EventParameter("LorroRen_TabBar_currentTab ");
        }
    }
}
