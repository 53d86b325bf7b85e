package app.types;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser;

/**
 * Resolves the upper bound of the type parameter, using the provider's default type in the attributes.
 */
public final class TypeParameterUpperBound extends Lambda implements kotlin.jvm.functions.Function0 {
    public final JavaTypeResolver context;
    public final TypeParameterDescriptor typeParameter;
    public final JavaClassifierType typeParameterInfo;
    public final JavaTypeAttributes attributes;
    public final TypeConstructor defaultTypeProvider;
    @Override
    public final Object invoke() {
        TypeParameterUpperBoundEraser upperBoundResolver = this.context.typeParameterUpperBoundEraser;
        boolean reified = this.typeParameterInfo.isRaw();
        ClassifierDescriptor defaultType = this.defaultTypeProvider.getDeclarationDescriptor();
        SimpleType simpleType;
        // A provider without a default type leaves the copy's default type null.
        if (defaultType == null) {
            simpleType = null;
        } else {
            simpleType = defaultType.getDefaultType();
        }
        // 15 = 1+2+4+8 keeps usage, flexibility, annotation flag and visited set; only bit 16 is
        // clear, so the default type comes from the provider.
        JavaTypeAttributes copied = JavaTypeAttributes.copy(this.attributes, null, null, false, null, simpleType, 15);
        KotlinType upperBound = upperBoundResolver.getErasedUpperBound(this.typeParameter, reified, copied);
        // The resolver's result must be non-null; the string only labels the failure.
        Intrinsics.checkNotNullExpressionValue(upperBound, "typeParameterUpperBoundE…efaultType)\n            )");
        return upperBound;
    }

    public TypeParameterUpperBound(JavaTypeResolver context, TypeParameterDescriptor typeParameter2, JavaClassifierType typeParameterDescriptor3, JavaTypeAttributes javaTypeAttributes4, TypeConstructor defaultTypeProvider5) {
        super(0);
        this.context = context;
        this.typeParameter = typeParameter2;
        this.typeParameterInfo = typeParameterDescriptor3;
        this.attributes = javaTypeAttributes4;
        this.defaultTypeProvider = defaultTypeProvider5;
    }

}
