/*
 * Builds a CoroutineScope backed by a new single-thread executor. The executor is turned into a
 * coroutine dispatcher, so work started in the scope runs one task at a time on that one thread.
 * Each call makes a new executor and thread; AppModule binds this factory as a singleton.
 */
package app.modules;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.registry.FeatureParams;
import kotlinx.coroutines.ExecutorsKt;
import app.container.Container;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;

public final class SingleThreadScopeFactory extends Lambda implements Function2 {
	public static final SingleThreadScopeFactory INSTANCE = new SingleThreadScopeFactory();

	public SingleThreadScopeFactory() {
		super(2);
	}

	@Override
	public final Object invoke(Object receiver, Object argument) {
		Container container = (Container) receiver;
		FeatureParams featureParams = (FeatureParams) argument;
		Intrinsics.checkNotNullParameter(container, "$this$bindSingleton");
		Intrinsics.checkNotNullParameter(featureParams, "it");
		ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
		Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor()");
		// CoroutineScope adds a Job to the context because the dispatcher brings none, so the
		// scope can be cancelled as a whole.
		return CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(newSingleThreadExecutor));
	}
}
