package app.registration;

import com.allevan.pelvalia.registration.model.RegistrationConfiguration;

import flow.MutableStateFlow;
import flow.StateFlowFactory;

public final class RegistrationState {

    /**
     * Starts at null, so collectors must handle the state before any configuration is set.
     */
    public final MutableStateFlow<RegistrationConfiguration> registrationConfigFlow = StateFlowFactory.create(null);
}
