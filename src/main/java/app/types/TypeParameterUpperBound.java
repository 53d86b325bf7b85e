/*
 * Deferred computation that resolves a type parameter's upper bound through the context's
 * resolver. Before resolving, it replaces the default type in the stored attributes with the one
 * offered by the provider. All inputs are captured at construction, and compute changes none of
 * them.
 */
package app.types;

import descriptors.TypeInfo;
import descriptors.TypeParameter;

import collection.util.Checks;
import collection.util.Lambda;

import model.TypeParameterDescriptor;

import typesystem.DefaultTypeProvider;
import typesystem.KotlinType;
import typesystem.SimpleType;

/**
 * Resolves the upper bound of the type parameter, using the provider's default type in the attributes.
 */
public final class TypeParameterUpperBound extends Lambda implements functions.Callback {
    public final TypeContext context;
    public final TypeParameter typeParameter;
    public final TypeParameterDescriptor typeParameterInfo;
    public final JavaTypeAttributes attributes;
    public final DefaultTypeProvider defaultTypeProvider;
    @Override
    public final Object compute() {
        UpperBoundResolver upperBoundResolver = this.context.resolver;
        boolean reified = this.typeParameterInfo.isReified();
        TypeInfo defaultType = this.defaultTypeProvider.getDefaultType();
        SimpleType simpleType;
        // A provider with no default type clears the attributes' default type rather than keeping
        // the old one.
        if (defaultType == null) {
            simpleType = null;
        } else {
            simpleType = defaultType.type();
        }
        // Mask 15 keeps usage, flexibility, the annotation flag and the visited set from the
        // stored attributes; bit 16 is clear, so only the default type is replaced.
        JavaTypeAttributes copied = JavaTypeAttributes.copy(this.attributes, null, null, false, null, simpleType, 15);
        KotlinType upperBound = upperBoundResolver.resolve(this.typeParameter, reified, copied);
        // Fails if the resolver returned null, instead of passing null on as the result.
        Checks.checkNotNullExpressionValue(upperBound, "typeParameterUpperBoundE…efaultType)\n            )");
        return upperBound;
    }

    public TypeParameterUpperBound(TypeContext context, TypeParameter typeParameter2, TypeParameterDescriptor typeParameterDescriptor3, JavaTypeAttributes javaTypeAttributes4, DefaultTypeProvider defaultTypeProvider5) {
        super(0);
        this.context = context;
        this.typeParameter = typeParameter2;
        this.typeParameterInfo = typeParameterDescriptor3;
        this.attributes = javaTypeAttributes4;
        this.defaultTypeProvider = defaultTypeProvider5;
    }

}
