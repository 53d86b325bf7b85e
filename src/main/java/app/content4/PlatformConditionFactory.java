/*
 * Function reference to the no-argument PlatformCondition constructor; the shared INSTANCE returns
 * a new condition on every call.
 */
package app.content4;

import com.allevan.core.conditions.PlatformCondition;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

public final class PlatformConditionFactory extends FunctionReferenceImpl implements Function0 {
        public static final PlatformConditionFactory INSTANCE = new PlatformConditionFactory();

        public PlatformConditionFactory() {
                super(0, PlatformCondition.class, "<init>", "<init>()V", 0);
        }

        @Override
        public Object invoke() {
                return new PlatformCondition();
        }
}
