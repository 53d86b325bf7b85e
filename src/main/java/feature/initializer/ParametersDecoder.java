package feature.initializer;

import app.navigation.redirect.FragmentHolder;
import app.navigation.redirect.RedirectionHash;

import feature.initializer.FeatureInitializerException.MissingParametersException;
import feature.initializer.FeatureInitializerException.ParametersDecodingException;
import feature.initializer.FeatureInitializerException.UnmetParametersException;

import java.io.UnsupportedEncodingException;

import kotlinx.serialization.json.JsonElement;

import org.jetbrains.annotations.Nullable;

import registration.RegistrationException;

/**
 * An object responsible for decoding parameters in order to initialize a feature
 */
public interface ParametersDecoder {
    
    /**
     * Extracts {@link RedirectionHash} from parameters
     */
    @Nullable RedirectionHash decodeInfo(@Nullable JsonElement parameters) throws
        MissingParametersException, ParametersDecodingException;
    
    /**
     * Initialize the feature and build the corresponding {@link FragmentHolder}
     *
     * @throws UnsupportedEncodingException
     * @throws RegistrationException
     */
    FragmentHolder decodeLayout(@Nullable JsonElement parameters) throws
        MissingParametersException, ParametersDecodingException, UnmetParametersException, UnsupportedEncodingException, RegistrationException;
    
}
