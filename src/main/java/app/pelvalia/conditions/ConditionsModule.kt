package app.pelvalia.conditions

import app.conditions.ConditionHandler
import app.container.Container
import app.di.ComponentModule
import app.registry.ComponentRegistrar
import binding.BindingKind
import com.allevan.pelvalia.conditions.CustomAnswerCondition

/**
 * Binds the Pelvalia condition handlers. app.pelvalia.PelvaliaModule registers it last.
 *
 * CustomAnswerCondition is a singleton ConditionHandler keyed by CustomAnswerCondition.conditionKey
 * (the key KodeinConditionResolver looks handlers up by); its storage scope is resolved from the
 * container with no qualifier, as RegistrationModule does for PelvaliaRegisteredCondition.
 */
class ConditionsModule : ComponentModule {
    override fun register(componentRegistrar: ComponentRegistrar) {
        componentRegistrar.registerProvider(
            ConditionHandler::class,
            BindingKind.SINGLETON,
            CustomAnswerCondition.conditionKey,
        ) { container, _ -> CustomAnswerCondition(container.get()) }
    }

    override fun setResolver(container: Container) {
        ComponentModule.ComponentModuleDefaults.setResolver(this, container)
    }
}
