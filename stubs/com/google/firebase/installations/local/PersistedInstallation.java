// Stand-in for com.google.firebase.installations.local.PersistedInstallation (Firebase
// Installations), which no registry here serves. Only the registration states in use are here.
package com.google.firebase.installations.local;

public class PersistedInstallation {
    public enum RegistrationStatus {
        UNREGISTERED,
        REGISTERED,
    }
}
