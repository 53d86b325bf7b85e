package app.di;

import collection.util.l_2;
import collection.util.y_2;

public final class AssemblyKey {

    public final ComponentModule assembly;

    public AssemblyKey(ComponentModule assembly) {
        l_2.d(assembly, "assembly");
        this.assembly = assembly;
    }


    /**
     * Keys compare by the module's class, not the instance, so two modules of one class count as
     * the same key.
     */
    @Override public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof AssemblyKey)) return false;
        return l_2.a(
                y_2.a(this.assembly.getClass()),
                y_2.a(((AssemblyKey)obj).assembly.getClass()));
    }

    /**
     * Hashes the class too, to stay consistent with equals.
     */
    @Override public int hashCode() {
        return y_2.a(this.assembly.getClass()).hashCode();
    }
}
