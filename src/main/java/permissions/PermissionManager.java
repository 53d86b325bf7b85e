package permissions;

import androidx.fragment.app.s_2;
import androidx.lifecycle.p_2;

import collections.EmptySets;

import flow.Flow;
import flow.MutableStateFlow;
import flow.StateFlow;
import flow.StateFlowFactory;

import java.util.List;
import java.util.Set;

import runtime.NullableSerializers;

public interface PermissionManager extends p_2 {
    Defaults Companion = Defaults.INSTANCE;

    boolean hasPermissions(String... permissions);

    /**
     * The two panel configs carry the text for the rationale and settings prompts. The outcome
     * arrives as a Flow.
     */
    Flow<Boolean> requestPermissions(s_2 fragment, RationalePanelConfig rationalePanelConfig, SettingsPanelConfig settingsPanelConfig, String... permissions);

    Set<String> getPermissions();

    void updatePermissions(List<String> permissions);

    final class Defaults {
        public static final PermissionManager.Defaults INSTANCE;
        public static final MutableStateFlow<Set<String>> permissionsFlow;
        public static final StateFlow<Set<String>> permissionsStateFlow;

        static {
            Defaults defaults = new Defaults();
            INSTANCE = defaults;

            // permissionsFlow starts as the empty set. permissionsStateFlow is a StateFlow view of
            // that same flow, so updates through permissionsFlow show in it.
            MutableStateFlow<Set<String>> mutableFlow = StateFlowFactory.create(EmptySets.EMPTY);
            permissionsFlow = mutableFlow;
            permissionsStateFlow = NullableSerializers.asStateFlow(mutableFlow);
        }
    }
}
