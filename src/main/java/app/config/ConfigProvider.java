/*
 * A Provider that also exposes a Config through getConfig.
 */
package app.config;

import config.Config;

import provider.Provider;

public interface ConfigProvider extends Provider {
	Config getConfig();
}
