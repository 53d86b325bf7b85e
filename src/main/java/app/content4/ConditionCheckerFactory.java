package app.content4;

import app.condition.ConditionParser;
import app.conditions.ConditionResolver;
import app.conditions.ConditionSetEvaluator;

import collection.util.Checks;
import collection.util.FunctionReference;

import functions.BinaryFunction;

/**
 * Reference to the two-argument ConditionSetEvaluator constructor. Both arguments must be
 * non-null, or the checks throw.
 */
public final class ConditionCheckerFactory extends FunctionReference implements BinaryFunction {
        public static final ConditionCheckerFactory INSTANCE = new ConditionCheckerFactory();

        public ConditionCheckerFactory() {
                // The signature string has to stay in step with the ConditionSetEvaluator
                // constructor's parameters.
                super(2, ConditionSetEvaluator.class, "<init>", "<init>(Lcom/allevan/core/conditions/parser/PredicateParser;Lcom/allevan/core/conditions/conditionchecker/ConditionResolver;)V", 0);
        }

        @Override
        public Object invoke(Object first, Object second) {
                // Arguments of any other type fail these casts.
                ConditionParser p0 = (ConditionParser) first;
                ConditionResolver p1 = (ConditionResolver) second;
                Checks.checkNotNullParameter(p0, "p0");
                Checks.checkNotNullParameter(p1, "p1");
                return new ConditionSetEvaluator(p0, p1);
        }
}
