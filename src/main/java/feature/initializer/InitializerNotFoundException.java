/*
 * Checked failure carrying the FeatureKey for which no initializer was found, with a message
 * naming that key.
 */
package feature.initializer;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class InitializerNotFoundException extends Throwable {
    public final FeatureKey key;
    
    public InitializerNotFoundException(@NotNull FeatureKey key) {
        super();
        // Rejects a null key before the field is set, so getMessage never prints null for it.
        Intrinsics.checkNotNullParameter(key, "key");
        
        this.key = key;
    }
    
    @NotNull
    @Override
    public String getMessage() {
        return "[FeatureResolverException] ".concat("Couldn't find Initializer associated with key ")
            .concat(String.valueOf(key)).concat(".");
    }
}
