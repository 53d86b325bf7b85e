package app.platform;

import kotlin.internal.PlatformImplementations;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public class PlatformModule extends PlatformImplementations {

    /**
     * Returns a new ye.a_2 on every call; nothing is cached.
     */
    @Override public Random defaultPlatformRandom() {
        return new PlatformThreadLocalRandom();
    }

}
