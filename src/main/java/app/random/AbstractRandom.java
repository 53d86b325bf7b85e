/*
 * Implements nextInt by fetching a java.util.Random from the subclass on every call and delegating
 * to it.
 */
package app.random;

import java.util.Random;

public abstract class AbstractRandom extends RandomSource {

        @Override
        public int nextInt() {
            return getRandom().nextInt();
        }


        public abstract Random getRandom();
    }
