package app.content;

import af.h_2;

import collection.util.t_2;
import collection.util.y_2;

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
    public static h_2 createReference(
        final Class owner, final String name, final String signature, final int flags) {
        // Wraps the owner, name, signature and flags in a t_2 and returns whatever y_2.e gives
        // back for it.
        return y_2.e(new t_2(owner, name, signature, flags));
    }
}
