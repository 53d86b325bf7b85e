/*
 * Contract for loading access state, exposing it as a StateFlow and as a current value, and
 * starting a session for an activity that reports a Flow of Boolean.
 */
package app.layout3;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import permissions.AccessState;
import permissions.RationalePanelConfig;
import permissions.SettingsPanelConfig;

public interface LayoutController {
    
    public StateFlow<AccessState> getStateFlow();

    /**
     * Has the Java shape of a Kotlin suspend function: the continuation receives the result, and
     * Object is returned.
     */
    public Object load(Continuation<? super Unit> continuation);

    Flow<Boolean> startSession(FragmentActivity activity, RationalePanelConfig rationalePanelConfig, SettingsPanelConfig settingsPanelConfig, boolean isDeepLink);

    boolean isReady();

    AccessState getLayoutData();
}
