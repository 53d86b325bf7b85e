package reflect.scopes

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.utils.compact

class MemberScopeArrayProvider(val owner: ScopeOwner) : () -> Array<MemberScope> {

    override fun invoke(): Array<MemberScope> {
        // Declarations whose createScope returns null are dropped, so the array can be shorter
        // than the member map.
        return owner.container.getMembers().values
            .mapNotNull { declaration -> (owner.module.capability as JavaResolverComponents).deserializedDescriptorResolver.createKotlinPackagePartScope(owner.container, declaration) }
            .compact()
            .toTypedArray()
    }
}
