package com.allevan.pelvalia.registration.recipe;

import app.registration.RegistrationState;

/**
 * The registration configuration holder under the name the registration module, the attendee
 * plugin and their providers use: the same holder as app.registration.RegistrationState (the
 * recipe, the config loader and the attendee service take it under that name), so the one
 * instance the module binds as a singleton serves both names.
 */
public class RegistrationConfigurationHolder extends RegistrationState {
}
