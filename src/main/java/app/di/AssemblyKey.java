/*
 * Key that wraps a ComponentModule and compares modules by their runtime class alone, so two
 * modules of one class count as the same key whatever their state.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AssemblyKey {

    public final ComponentModule assembly;

    public AssemblyKey(ComponentModule assembly) {
        Intrinsics.checkNotNullParameter(assembly, "assembly");
        this.assembly = assembly;
    }


    /**
     * Equality ignores field values, so ServicesModule built with one context equals
     * ServicesModule built with null.
     */
    @Override public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof AssemblyKey)) return false;
        return Intrinsics.areEqual(
                Reflection.getOrCreateKotlinClass(this.assembly.getClass()),
                Reflection.getOrCreateKotlinClass(((AssemblyKey)obj).assembly.getClass()));
    }

    /**
     * Hashes the same Kotlin class object that equals compares, which keeps equal keys in the same
     * hash bucket.
     */
    @Override public int hashCode() {
        return Reflection.getOrCreateKotlinClass(this.assembly.getClass()).hashCode();
    }
}
