/*
 * Value holder for a settings prompt: the title, message, positive and negative button texts, and
 * the Intent to open, with field-wise equality, hashing and a text form.
 */
package permissions;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsPanelConfig {
    public final Intent intentToOpen;
    public final String message;
    public final String negativeButtonString;
    public final String positiveButtonString;
    public final String title;

    public SettingsPanelConfig(String title, String message, String positiveButtonString, String negativeButtonString, Intent intentToOpen) {
        this.title = title;
        this.message = message;
        this.positiveButtonString = positiveButtonString;
        this.negativeButtonString = negativeButtonString;
        this.intentToOpen = intentToOpen;
    }

    /**
     * The Intent is compared with Intent.equals, which Android does not override, so two configs
     * match only when they hold the same Intent instance.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsPanelConfig)) {
            return false;
        }
        SettingsPanelConfig settingsPanelConfig = (SettingsPanelConfig) obj;
        if (!Intrinsics.areEqual(this.title, settingsPanelConfig.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, settingsPanelConfig.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positiveButtonString, settingsPanelConfig.positiveButtonString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.negativeButtonString, settingsPanelConfig.negativeButtonString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intentToOpen, settingsPanelConfig.intentToOpen)) {
            return false;
        }
        return true;
    }

    /**
     * title and intentToOpen must be non-null here, while the three optional strings add 0 when
     * null. With all three null, the result is title.hashCode() * 923521 +
     * intentToOpen.hashCode(), wrapping on int overflow.
     */
    public final int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        String message = this.message;
        int hashCode2 = (hashCode + (message == null ? 0 : message.hashCode())) * 31;
        String positiveButtonString = this.positiveButtonString;
        int hashCode3 = (hashCode2 + (positiveButtonString == null ? 0 : positiveButtonString.hashCode())) * 31;
        String negativeButtonString = this.negativeButtonString;
        int hashCode4 = (hashCode3 + (negativeButtonString == null ? 0 : negativeButtonString.hashCode())) * 31;
        return this.intentToOpen.hashCode() + hashCode4;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SettingsPanelConfig(title=");
        sb.append(this.title);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", positiveButtonString=");
        sb.append(this.positiveButtonString);
        sb.append(", negativeButtonString=");
        sb.append(this.negativeButtonString);
        sb.append(", intentToOpen=");
        sb.append(this.intentToOpen);
        sb.append(')');
        return sb.toString();
    }
}
