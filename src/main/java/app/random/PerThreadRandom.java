/*
 * Gives each thread its own java.util.Random: getRandom reads the thread-local storage, which
 * creates an instance the first time a thread asks.
 */
package app.random;

import java.util.Random;

public final class PerThreadRandom extends AbstractRandom {
        public final PerThreadStorage storage = new PerThreadStorage();

        @Override
        public Random getRandom() {
            Object obj = this.storage.get();
            return (Random) obj;
        }
    }
