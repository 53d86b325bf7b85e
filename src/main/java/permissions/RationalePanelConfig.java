/*
 * Value holder for the title, message and positive button text of a permission rationale panel,
 * with equality, hashing and a text form over all three fields.
 */
package permissions;

import kotlin.jvm.internal.Intrinsics;

public final class RationalePanelConfig {
    public final String message;
    public final String positiveButtonString;
    public final String title;

    public RationalePanelConfig(String title, String message, String positiveButtonString) {
        this.title = title;
        this.message = message;
        this.positiveButtonString = positiveButtonString;
    }

    /**
     * Fields are compared in the order title, message, button text using null-safe equality, so
     * two configs with null messages can still be equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RationalePanelConfig)) {
            return false;
        }
        RationalePanelConfig rationalePanelConfig = (RationalePanelConfig) obj;
        if (!Intrinsics.areEqual(this.title, rationalePanelConfig.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, rationalePanelConfig.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positiveButtonString, rationalePanelConfig.positiveButtonString)) {
            return false;
        }
        return true;
    }

    /**
     * title must be non-null here, while a null message or button text adds 0; for example, with
     * both null the result is title.hashCode() * 961.
     */
    public final int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        String message = this.message;
        int i = 0;
        int hashCode2 = (hashCode + (message == null ? 0 : message.hashCode())) * 31;
        String positiveButtonString = this.positiveButtonString;
        if (positiveButtonString != null) {
            i = positiveButtonString.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * Produces text such as RationalePanelConfig(title=T, message=null, positiveButtonString=OK).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("RationalePanelConfig(title=");
        sb.append(this.title);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", positiveButtonString=");
        sb.append(this.positiveButtonString);
        sb.append(')');
        return sb.toString();
    }
}
