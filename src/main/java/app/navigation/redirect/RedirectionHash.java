/*
 * Value object that pairs a required FeatureKey with an optional string identifier. equals and
 * hashCode both use both fields, so hashes built from equal keys and identifiers match as map keys
 * and set members.
 */
package app.navigation.redirect;


import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import kotlin.jvm.internal.Intrinsics;

public final class RedirectionHash {
    public final FeatureKey featureKey;
    public final String identifier;

    public RedirectionHash(FeatureKey featureKey, String identifier) {
        Intrinsics.checkNotNullParameter(featureKey, "featureKey");
        this.featureKey = featureKey;
        this.identifier = identifier;
    }

    /**
     * If bit 2 of mask is set, the identifier is dropped: mask 2 or 3 gives a null identifier,
     * while mask 0 or 1 keeps it.
     */
    public RedirectionHash(FeatureKey featureKey, String identifier, int mask) {
        this(featureKey, (mask & 2) != 0 ? null : identifier);
    }

    @Override
    public boolean equals(Object $other) {
        if(this == $other)
            return true;
        if(!($other instanceof RedirectionHash))
            return false;

        RedirectionHash rh = (RedirectionHash)$other;
        return !Intrinsics.areEqual(this.featureKey, rh.featureKey)
            ? false
            : Intrinsics.areEqual(this.identifier, rh.identifier);
    }

    @Override
    public int hashCode() {
        // A null identifier adds 0, e.g. key hash 5 with a null identifier gives 155; featureKey
        // is non-null through either constructor.
        return this.featureKey.hashCode() * 31 + (this.identifier == null ? 0 : this.identifier.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("RedirectionHash(featureKey=").append(this.featureKey).append(", identifier=").append((Object)this.identifier).append(')').toString();
    }
}
