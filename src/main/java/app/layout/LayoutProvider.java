package app.layout;

import app.onboarding2.OnboardingPageFragment;

import kotlinx.serialization.json.JsonElement;

/**
 * Creates the onboarding page fragment for a layout from its JSON parameters.
 */
public interface LayoutProvider {
    
    /**
     * The parameters provided to the layout, can be null
     */
    OnboardingPageFragment<?> createLayout(JsonElement parameters, String origin);
}
