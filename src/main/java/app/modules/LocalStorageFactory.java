/*
 * Function reference to the two-argument ConfigurationProvider constructor. invoke casts the first
 * argument to LocalStorage and the second to RunConfiguration, rejects null for either, and
 * returns a new provider.
 */
package app.modules;

import com.allevan.core.content.initialcontent.RunConfiguration;

import configuration.ConfigurationProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.allevan.core.localstorage.LocalStorage;

public final class LocalStorageFactory extends FunctionReferenceImpl implements Function2 {
	public static final LocalStorageFactory INSTANCE = new LocalStorageFactory();

	@Override
	public final Object invoke(Object first, Object second) {
		LocalStorage localStorage = (LocalStorage) first;
		RunConfiguration runConfiguration = (RunConfiguration) second;
		Intrinsics.checkNotNullParameter(localStorage, "p0");
		Intrinsics.checkNotNullParameter(runConfiguration, "p1");
		// Passing the arguments in the other order fails with a ClassCastException at the casts
		// above.
		return new ConfigurationProvider(localStorage, runConfiguration);
	}

	public LocalStorageFactory() {
		super(2, ConfigurationProvider.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/core/content/initialcontent/RunConfiguration;)V", 0);
	}
}
