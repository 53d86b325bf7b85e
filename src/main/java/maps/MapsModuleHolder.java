/*
 * Holds one shared MapsModule instance, created when the class loads.
 */
package maps;

import app.di.ComponentModule;

public final class MapsModuleHolder {
    public static final ComponentModule module = new MapsModule();
}
