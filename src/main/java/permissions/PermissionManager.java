/*
 * Contract for checking and requesting runtime permissions as a lifecycle observer.
 * requestPermissions returns a flow of Booleans and takes panel configs for a rationale prompt and
 * a settings prompt, while the Defaults companion holds a shared flow of the permission set.
 */
package permissions;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;

import kotlin.collections.EmptySet;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.FlowKt;

public interface PermissionManager extends LifecycleObserver {
    Defaults Companion = Defaults.INSTANCE;

    boolean hasPermissions(String... permissions);

    Flow<Boolean> requestPermissions(FragmentActivity fragment, RationalePanelConfig rationalePanelConfig, SettingsPanelConfig settingsPanelConfig, String... permissions);

    Set<String> getPermissions();

    void updatePermissions(List<String> permissions);

    final class Defaults {
        public static final PermissionManager.Defaults INSTANCE;
        public static final MutableStateFlow<Set<String>> permissionsFlow;
        public static final StateFlow<Set<String>> permissionsStateFlow;

        static {
            Defaults defaults = new Defaults();
            INSTANCE = defaults;

            // The set starts empty, and permissionsStateFlow is a read-only view of the same
            // mutable flow, so writes to permissionsFlow appear there.
            MutableStateFlow<Set<String>> mutableFlow = StateFlowKt.MutableStateFlow(EmptySet.INSTANCE);
            permissionsFlow = mutableFlow;
            permissionsStateFlow = FlowKt.asStateFlow(mutableFlow);
        }
    }
}
