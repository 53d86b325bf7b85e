package preferences

import app.lorroren.LorroRenModule
import com.allevan.core.localstorage.LocalStorageProperty
import onboarding.OnboardingStorage
import storage.config.ScopeNode

/**
 * The ids of the onboarding pages stored as completed: property "completedPages" of the
 * "onboarding" scope under "lorroRen" below [storage] (the root scope of the local storage, see
 * LocalStorage.getStorage()). Empty until a page is completed.
 */
fun completedPagesSetting(storage: ScopeNode): LocalStorageProperty<Set<String>> =
    OnboardingStorage(LorroRenModule(storage)).completedPages
