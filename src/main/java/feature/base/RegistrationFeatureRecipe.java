/*
 * Decides, for a feature that needs registration, whether to build that feature or to open
 * registration first. decodeLayout evaluates registeredCondition against defaultConfig. When the
 * condition passes, it hands the raw parameters to the subclass's createFeature. Otherwise it
 * packs featureKey() and the same parameters into RegistrationData, and asks navigator to resolve
 * the registration feature instead. Subclasses supply only createFeature and featureKey, and the
 * three fields are set once in the constructor.
 */
package feature.base;

import app.navigation.redirect.FragmentHolder;

import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;
import com.allevan.pelvalia.registration.ui.RegistrationData;

import feature.initializer.FeatureInitializerException;
import feature.initializer.FeatureInitializerResolver;
import feature.initializer.ParametersDecoder;

import java.util.Objects;

import kotlinx.serialization.json.JsonElement;

import registration.RegistrationFeature;

import serialization.JsonSerializable;

public abstract class RegistrationFeatureRecipe implements ParametersDecoder {
    /**
     * Used only on the not-registered path, to resolve the registration feature's layout.
     */
    public final FeatureInitializerResolver navigator;
    public final JsonElement defaultConfig;
    public final PelvaliaRegisteredCondition registeredCondition;

    /**
     * Reached only when the registration condition passes, and receives decodeLayout's jsonElement
     * unchanged.
     */
    public abstract FragmentHolder createFeature(JsonElement jsonElement) throws FeatureInitializerException.MissingParametersException, FeatureInitializerException.ParametersDecodingException;

    public abstract FeatureKey featureKey();

    @Override
    public FragmentHolder decodeLayout(JsonElement jsonElement) throws FeatureInitializerException.MissingParametersException, FeatureInitializerException.ParametersDecodingException {
        // The condition is evaluated against defaultConfig, not the incoming parameters, so the
        // branch taken does not depend on jsonElement.
        if (this.registeredCondition.evaluate(this.defaultConfig)) {
            return createFeature(jsonElement);
        }
        // Not registered yet: open the registration feature, carrying the requested feature in its data.
        JsonElement encodeToJsonElement = JsonSerializable.SerializationHelper.encodeToJsonElement(new RegistrationData(new FeatureInfo(featureKey(), jsonElement, null)));
        FeatureInitializerResolver featureInitializerResolver = this.navigator;
        Objects.requireNonNull(RegistrationFeature.Companion);
        // The registration feature is resolved through the navigator with the encoded
        // RegistrationData as its parameters, and with null as the third FeatureInfo argument, as
        // in the wrapped FeatureInfo.
        return featureInitializerResolver.resolveLayout(new FeatureInfo(RegistrationFeature.featureKey, encodeToJsonElement, null));
    }

    public RegistrationFeatureRecipe(FeatureInitializerResolver featureInitializerResolver, PelvaliaRegisteredCondition pelvaliaRegisteredCondition) {
        this.navigator = featureInitializerResolver;
        this.registeredCondition = pelvaliaRegisteredCondition;
        // Built once per recipe from PelvaliaRegisteredConditionData(true), so every decodeLayout
        // call checks the same data.
        this.defaultConfig = JsonSerializable.SerializationHelper.encodeToJsonElement(new PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData(true));
    }
}
