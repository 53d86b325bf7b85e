package app.rootfragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.allevan.lorroren.navigation.route.Route;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Both flows start as null, meaning there is no fragment state and no pending route yet.
 */
public final class MainViewModel extends ViewModel {
        public MutableStateFlow<Fragment> fragmentState = StateFlowKt.MutableStateFlow(null);
        public MutableStateFlow<Route> pendingRoute = StateFlowKt.MutableStateFlow(null);

        /** The fragment state under the name the redirection set-up (SetupRedirection) reads it by. */
        public MutableStateFlow<Fragment> getPendingFragment() {
            return fragmentState;
        }
    }
