package app.content4;

import com.allevan.core.conditions.PlatformCondition;

import collection.util.FunctionReference;

import functions.NullaryFunction;

/**
 * Reference to the no-argument PlatformCondition constructor. Every invoke builds a new instance.
 */
public final class PlatformConditionFactory extends FunctionReference implements NullaryFunction {
        public static final PlatformConditionFactory INSTANCE = new PlatformConditionFactory();

        public PlatformConditionFactory() {
                super(0, PlatformCondition.class, "<init>", "<init>()V", 0);
        }

        @Override
        public Object invoke() {
                return new PlatformCondition();
        }
}
