/*
 * Thread-local whose first get on each thread creates a fresh, separately seeded Random.
 */
package app.random;

import java.util.Random;

public final class PerThreadStorage extends ThreadLocal {

        @Override
        public Object initialValue() {
            return new Random();
        }
    }
