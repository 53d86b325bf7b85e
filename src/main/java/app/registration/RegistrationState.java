package app.registration;

import com.allevan.pelvalia.registration.model.RegistrationConfiguration;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class RegistrationState {

    /**
     * Starts at null, so collectors must handle the state before any configuration is set.
     */
    public final MutableStateFlow<RegistrationConfiguration> registrationConfigFlow = StateFlowKt.MutableStateFlow(null);
}
