/*
 * Immutable value describing how a Java type is used: its usage kind, flexibility, an
 * annotation-parameter flag, the set of type parameters already visited and an optional default
 * type. Fields are never changed after construction. The bit-masked copy helper and
 * withFlexibility build altered instances. Equals, hashCode and toString cover all five fields, so
 * equal instances hash alike.
 */
package app.types;

import java.util.Objects;
import java.util.Set;

import collection.util.Checks;

import descriptors.TypeParameter;

import usage.TypeUsage;

import typesystem.KotlinType;
import typesystem.SimpleType;

public final class JavaTypeAttributes {
    public final TypeUsage howThisTypeIsUsed;
    public final TypeFlexibility flexibility;
    public final boolean isForAnnotationParameter;
    public final Set<TypeParameter> visitedTypeParameters;
    public final SimpleType defaultType;
    /**
     * Mask-driven copy. For bits 2, 4, 8 and 16, a set bit keeps the source's flexibility,
     * annotation flag, visited set or default type, and a clear bit takes the matching argument.
     * Bit 1 takes the source's usage when set and null otherwise, and the check below rejects a
     * null usage.
     */
    public static JavaTypeAttributes copy(JavaTypeAttributes javaTypeAttributes, TypeUsage typeUsage2, TypeFlexibility typeFlexibility3, boolean z4, Set received5, SimpleType simpleType6, int i7) {
        typeUsage2 = (i7 & 1) != 0 ? javaTypeAttributes.howThisTypeIsUsed : null;
        typeFlexibility3 = (i7 & 2) != 0 ? javaTypeAttributes.flexibility : typeFlexibility3;
        int i8 = i7 & 4;
        z4 = i8 != 0 ? javaTypeAttributes.isForAnnotationParameter : z4;

        received5 = (i7 & 8) != 0 ? javaTypeAttributes.visitedTypeParameters : received5;
        final SimpleType simpleType = (i7 & 16) != 0 ? javaTypeAttributes.defaultType : simpleType6;
        Objects.requireNonNull(javaTypeAttributes);
        Checks.checkNotNullParameter(typeUsage2, "howThisTypeIsUsed");
        Checks.checkNotNullParameter(typeFlexibility3, "flexibility");
        JavaTypeAttributes attrs = new JavaTypeAttributes(typeUsage2, typeFlexibility3, z4, received5, simpleType);
        return attrs;
    }

    /**
     * Stores the visited set by reference, cast to Set<TypeParameter>. The set and defaultType may
     * be null, while usage and flexibility are checked to be non-null.
     */
    public JavaTypeAttributes(TypeUsage howThisTypeIsUsed, TypeFlexibility flexibility, boolean isForAnnotationParameter, Set<? extends TypeParameter> visitedTypeParameters, SimpleType defaultType) {
        Checks.checkNotNullParameter(howThisTypeIsUsed, "howThisTypeIsUsed");
        Checks.checkNotNullParameter(flexibility, "flexibility");
        this.howThisTypeIsUsed = howThisTypeIsUsed;
        this.flexibility = flexibility;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.visitedTypeParameters = (Set<TypeParameter>) visitedTypeParameters;
        this.defaultType = defaultType;
    }

    /**
     * Mask 29 is 1+4+8+16, which leaves only bit 2 clear, so every field except flexibility comes
     * from this instance and flexibility comes from the argument.
     */
    public final JavaTypeAttributes withFlexibility(TypeFlexibility typeFlexibility) {
        return JavaTypeAttributes.copy(this, null, typeFlexibility, false, null, null, 29);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof JavaTypeAttributes)) {
            return false;
        }
        JavaTypeAttributes javaTypeAttributes = (JavaTypeAttributes)object;
        // Usage and flexibility are compared by reference with !=, while the set and the default
        // type go through Checks.areEqual.
        if (this.howThisTypeIsUsed != javaTypeAttributes.howThisTypeIsUsed) {
            return false;
        }
        if (this.flexibility != javaTypeAttributes.flexibility) {
            return false;
        }
        if (this.isForAnnotationParameter != javaTypeAttributes.isForAnnotationParameter) {
            return false;
        }
        if (!Checks.areEqual(this.visitedTypeParameters, javaTypeAttributes.visitedTypeParameters)) {
            return false;
        }
        if (!Checks.areEqual(this.defaultType, javaTypeAttributes.defaultType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the usual 31-based accumulation over the same five fields that equals compares. The
        // flag adds 1 or 0, and a null set or default type adds 0, so equal instances get the same
        // hash.
        int i = this.howThisTypeIsUsed.hashCode() * 31;
        i = (this.flexibility.hashCode() + i) * 31;
        int flag = this.isForAnnotationParameter ? 1 : 0;
        i = (i + flag) * 31;
        i = (i + (this.visitedTypeParameters == null ? 0 : this.visitedTypeParameters.hashCode())) * 31;
        KotlinType type = this.defaultType;
        return i + (type != null ? type.hashCode() : 0);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("JavaTypeAttributes(howThisTypeIsUsed=");
        stringBuilder.append(this.howThisTypeIsUsed);
        stringBuilder.append(", flexibility=");
        stringBuilder.append(this.flexibility);
        stringBuilder.append(", isForAnnotationParameter=");
        stringBuilder.append(this.isForAnnotationParameter);
        stringBuilder.append(", visitedTypeParameters=");
        stringBuilder.append(this.visitedTypeParameters);
        stringBuilder.append(", defaultType=");
        stringBuilder.append(this.defaultType);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    /**
     * Constructor with defaults: bit 2 sets flexibility to INFLEXIBLE, bit 4 forces the flag to
     * false and bit 8 gives a null visited set. The default type is always null.
     */
    public JavaTypeAttributes(TypeUsage typeUsage, TypeFlexibility typeFlexibility2, boolean z3, Set received4, SimpleType simpleType5, int i6) {
        this(typeUsage,
                (i6 & 2) != 0 ? TypeFlexibility.INFLEXIBLE : null,
                (i6 & 4) != 0 ? false : z3,
                (i6 & 8) != 0 ? null : received4,
                null);
    }
}
