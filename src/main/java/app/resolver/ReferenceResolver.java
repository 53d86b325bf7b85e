package app.resolver;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleAwareClassDescriptor;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;

public class ReferenceResolver implements Function1 {
    public final ResolvableElement.TypeComputation owner;

    public ReferenceResolver(ResolvableElement.TypeComputation owner) {
        this.owner = owner;
    }

    /**
     * Throws ClassCastException unless the input is a KotlinTypeRefiner. A null refinement goes to the
     * owner's fallback. The TypeAliasDescriptor check comes before the ModuleAwareClassDescriptor check, so a
     * reference matching both is expanded as an alias. Any other reference yields its own default.
     */
    @Override
    public Object invoke(Object o) {
        KotlinTypeRefiner context = (KotlinTypeRefiner) o;
        final ClassifierDescriptor reference = context.refineDescriptor(owner.this$0);

        if (reference == null) {
            return (SimpleType) owner.this$0.defaultType.invoke();

        } else if (reference instanceof TypeAliasDescriptor) {
            final TypeAliasDescriptor reference0 = (TypeAliasDescriptor) reference;

            return KotlinTypeFactory.computeExpandedType(reference0, TypeUtils.getDefaultTypeProjections(reference0.getTypeConstructor().getParameters()));

        } else if (reference instanceof ModuleAwareClassDescriptor) {
            final ModuleAwareClassDescriptor reference1 = (ModuleAwareClassDescriptor) reference;

            // The origin is refined with the same context, and this resolver is passed along to
            // the factory.
            return TypeUtils.makeUnsubstitutedType(reference1.getTypeConstructor().refine(context), reference1.getUnsubstitutedMemberScope(context), this);
        }

        return reference.getDefaultType();
    }

}
