package app.content;

import kotlin.reflect.KProperty1;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * An utility class for creating property references.
 */
@SuppressWarnings("unused")
public final class PropertyReferences {
    /**
     * Creates a new property reference.
     * <p>
     * @param owner The class where the property is defined.
     * @param name The name of the property.
     * @param signature The signature of the property.
     * @param flags The flags.
     *
     * @return The property reference.
     */
    public static KProperty1 createReference(
        final Class owner, final String name, final String signature, final int flags) {
        // Wraps the owner, name, signature and flags in a t_2 and returns whatever y_2.e gives
        // back for it.
        return Reflection.property1(new PropertyReference1Impl(owner, name, signature, flags));
    }
}
