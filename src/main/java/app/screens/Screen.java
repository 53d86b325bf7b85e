/*
 * Value type that pairs a required screen name with an optional class string. Equality, hashing
 * and the string form are based on both fields.
 */
package app.screens;


import app.content4.StringAppender;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Screen {
    public static final ScreenCompanion Companion = new ScreenCompanion(null);
    public final String name;
    public final String klass;

    public static final class ScreenCompanion {
        public ScreenCompanion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Construction fails if name is null; klass may be null.
     */
    public Screen(String name, String klass) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.klass = klass;
    }

    public int hashCode() {
        // A null klass adds 0, so Screen(n, null) hashes to n.hashCode() * 31.
        return (this.name.hashCode() * 31) + (this.klass == null ? 0 : this.klass.hashCode());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Screen)) {
            return false;
        }
        Screen other = (Screen) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.klass, other.klass)) {
            return false;
        }
        return true;
    }

    public String toString() {
        // Builds the text up to "klass=" here, then passes klass and the closing ')' to
        // StringAppender.appendChar to finish the result.
        return StringAppender.appendChar(new StringBuilder("Screen(name=").append(this.name).append(", klass="), this.klass, ')');
    }
}
