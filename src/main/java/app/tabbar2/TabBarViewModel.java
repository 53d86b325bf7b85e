/*
 * ViewModel for the tab bar that holds the feature resolver, condition set checker and metric name
 * registry given to its constructor; it adds no logic of its own.
 */
package app.tabbar2;

import androidx.lifecycle.ViewModel;

import app.conditions.ConditionSetChecker;
import feature.initializer.FeatureInitializerResolver;
import metrics.MetricNameRegistry;

public final class TabBarViewModel extends ViewModel {
	public final FeatureInitializerResolver featureResolver;
	public final ConditionSetChecker navigator;
	public final MetricNameRegistry tracker;

	public TabBarViewModel(FeatureInitializerResolver featureInitializerResolver, ConditionSetChecker conditionSetChecker, MetricNameRegistry metricNameRegistry) {
		this.featureResolver = featureInitializerResolver;
		this.navigator = conditionSetChecker;
		this.tracker = metricNameRegistry;
	}
}
