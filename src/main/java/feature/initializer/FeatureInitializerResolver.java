package feature.initializer;

import app.navigation.redirect.FragmentHolder;

import com.allevan.lorroren.navigation.feature.info.FeatureInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Maps a FeatureInfo to its ParametersDecoder. fallbackLayout must never return null.
 */
public interface FeatureInitializerResolver {
    
    ParametersDecoder resolveInitializer(FeatureInfo info) throws InitializerNotFoundException;
    
    @NotNull
    FragmentHolder fallbackLayout(@NotNull FeatureInfo info);
    
}
