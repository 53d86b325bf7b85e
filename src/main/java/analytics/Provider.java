package analytics;

import androidx.activity.c_2;

import app.content4.StringAppender;

import collection.util.Checks;
import runtime.ConstructorMarker;

/**
 * Identifies an analytics backend by name. Two providers are equal exactly when their names are
 * equal, which matches hashCode.
 */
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
        return Checks.same(this.name, ((Provider) obj).name);
    }

    public int hashCode() {
        return this.name.hashCode();
    }

    public String toString() {
        return StringAppender.appendChar(c_2.a("Provider(name="), this.name, ')');
    }

    /**
     * Holds no state; serves as a receiver object.
     */
    public static final class ProviderCompanion {
        public ProviderCompanion(ConstructorMarker constructorMarker) {
        }
    }
}
