/*
 * Overrides b so each call returns a new ye.a_2 instance.
 */
package app.platform;

import app.random.c_2;

public class PlatformModule extends pe.a_2 {

    @Override public c_2 b() {
        return new ye.a_2();
    }

}
