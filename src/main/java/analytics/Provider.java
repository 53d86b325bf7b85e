/*
 * Value type that names an analytics provider. Two Providers are equal, and hash alike, exactly
 * when their name strings are equal, so separately built instances with the same name can be used
 * interchangeably as map keys. toString renders the value as Provider(name=...).
 */
package analytics;

import app.content4.StringAppender;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Provider {
    public static final ProviderCompanion Companion = new ProviderCompanion(null);
    public final String name;

    public Provider(String str) {
        this.name = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Provider)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, ((Provider) obj).name);
    }

    public int hashCode() {
        // Dereferences name, so a Provider built with a null name throws here even though equals
        // accepts it.
        return this.name.hashCode();
    }

    public String toString() {
        return StringAppender.appendChar(new StringBuilder("Provider(name="), this.name, ')');
    }

    public static final class ProviderCompanion {
        public ProviderCompanion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
