/*
 * Declares how a FeatureInfo is turned into a FragmentHolder, either through the ParametersDecoder
 * found for it or through a separate fallback method.
 */
package feature.initializer;

import app.navigation.redirect.FragmentHolder;

import com.allevan.lorroren.navigation.feature.info.FeatureInfo;

import org.jetbrains.annotations.NotNull;

public interface FeatureInitializerResolver {
    
    /**
     * Builds the FragmentHolder for info, through its ParametersDecoder.
     */
    @NotNull
    FragmentHolder resolveLayout(@NotNull FeatureInfo info);
    
    /**
     * Lookup failure is the checked InitializerNotFoundException, so every caller must handle it.
     */
    ParametersDecoder resolveInitializer(FeatureInfo info) throws InitializerNotFoundException;
    
    @NotNull
    FragmentHolder fallbackLayout(@NotNull FeatureInfo info);
    
}
