package app.pelvalia;

import app.di.ComponentModule;

/**
 Holds the Pelvalia component module.
 */
final public class PelvaliaModules {

    /**
     * One shared instance, so every caller registers the same PelvaliaModule object.
     */
    public static final ComponentModule module = new PelvaliaModule();
}
