/*
 * Computes a resolved type from a Refiner: the refiner maps the element behind owner to a
 * reference, and the kind of reference picks the branch.
 */
package app.resolver;

import descriptors.AliasReference;
import descriptors.Reference;

import functions.Transform;

import refinement.Refiner;

import types.AliasExpander;
import types.ResolvedType;
import types.TypeFactory;

public class ReferenceResolver implements Transform {
    public final ResolvableElement.TypeComputation owner;

    public ReferenceResolver(ResolvableElement.TypeComputation owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        Refiner context = (Refiner) o;
        final Reference reference = context.refine(owner.this$0);

        // With no reference, the owner's fallback provider supplies the type.
        if (reference == null) {
            return (ResolvedType) owner.this$0.fallbackProvider.invoke();

        } else if (reference instanceof AliasReference) {
            final AliasReference reference0 = (AliasReference) reference;

            // Alias references are expanded with type arguments built from their origin's
            // parameters.
            return AliasExpander.expand(reference0, TypeFactory.argumentsFor(reference0.getOrigin().getParameters()));

        } else if (reference instanceof ScopedReference) {
            final ScopedReference reference1 = (ScopedReference) reference;

            // Scoped references get a new type from their origin refined with this context and
            // their scope, with this resolver passed along.
            return TypeFactory.create(reference1.getOrigin().withRefiner(context), reference1.getScope(context), this);
        }

        // Any other kind of reference returns its own default.
        return reference.getDefault();
    }

}
