package app.rootfragment;

import androidx.fragment.app.n_2;
import androidx.lifecycle.ViewModel;

import com.allevan.lorroren.navigation.route.Route;

import flow.MutableStateFlow;
import flow.StateFlowFactory;

/**
 * Both flows start as null, meaning there is no fragment state and no pending route yet.
 */
public final class MainViewModel extends ViewModel {
        public MutableStateFlow<n_2> fragmentState = StateFlowFactory.create(null);
        public MutableStateFlow<Route> pendingRoute = StateFlowFactory.create(null);
    }
