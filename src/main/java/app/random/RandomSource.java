/*
 * Base for int sources. It holds a shared platform Random from the Kotlin runtime and a
 * serializable singleton that draws from it.
 */
package app.random;

import java.io.Serializable;

import kotlin.internal.PlatformImplementationsKt;
import kotlin.random.Random;

public abstract class RandomSource {

        public static final SerializedRandom SERIALIZABLE = new SerializedRandom();
        public static final Random PLATFORM = PlatformImplementationsKt.IMPLEMENTATIONS.defaultPlatformRandom();


        public abstract int nextInt();


        // Serializable stand-in that delegates to the platform source
        public static final class SerializedRandom extends RandomSource implements Serializable {
            /**
             * Private constructor, so SERIALIZABLE is the only instance.
             */
            private SerializedRandom() {
            }

            @Override
            public int nextInt() {
                // Every caller of SERIALIZABLE draws from the one shared PLATFORM sequence.
                return PLATFORM.nextInt();
            }
        }
    }
