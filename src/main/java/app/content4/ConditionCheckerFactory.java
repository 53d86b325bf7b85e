package app.content4;

import app.condition.ConditionParser;
import app.conditions.ConditionResolver;
import app.conditions.ConditionSetEvaluator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function2;

/**
 * Function reference of arity two to the ConditionSetEvaluator constructor; each call casts and
 * null-checks the parser and resolver arguments and returns a new evaluator.
 */
public final class ConditionCheckerFactory extends FunctionReferenceImpl implements Function2 {
        public static final ConditionCheckerFactory INSTANCE = new ConditionCheckerFactory();

        public ConditionCheckerFactory() {
                super(2, ConditionSetEvaluator.class, "<init>", "<init>(Lcom/allevan/core/conditions/parser/PredicateParser;Lcom/allevan/core/conditions/conditionchecker/ConditionResolver;)V", 0);
        }

        @Override
        public Object invoke(Object first, Object second) {
                // An argument of the wrong type fails here with ClassCastException, and null fails
                // in checkNotNullParameter.
                ConditionParser p0 = (ConditionParser) first;
                ConditionResolver p1 = (ConditionResolver) second;
                Intrinsics.checkNotNullParameter(p0, "p0");
                Intrinsics.checkNotNullParameter(p1, "p1");
                return new ConditionSetEvaluator(p0, p1);
        }
}
