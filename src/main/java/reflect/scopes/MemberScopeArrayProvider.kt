/*
 * Builds an array of member scopes, one for each container member for which the module's scope
 * provider creates a scope.
 */
package reflect.scopes

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import reflect.components.ScopeComponents
import reflect.utils.compact

class MemberScopeArrayProvider(val owner: ScopeOwner) : () -> Array<MemberScope> {

    override fun invoke(): Array<MemberScope> {
        // Members yielding null are dropped before compact runs.
        return owner.container.getMembers().values
            .mapNotNull { declaration -> (owner.module.capability as ScopeComponents).provider.createScope(owner.container, declaration) }
            .compact()
            .toTypedArray()
    }
}
