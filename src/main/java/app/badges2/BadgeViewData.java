/*
 * Immutable display model for one badge, with value semantics over all five fields. The adapter
 * renders its name, image and earned flag, and the count collector counts the entries whose flag
 * is set.
 */
package app.badges2;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;


public final class BadgeViewData {

    /**
     * id, name and description are checked non-null in the constructor; image is not checked and
     * may be null.
     */
    public final String id;
    public final String name;
    public final String description;
    public final boolean isEarned;
    /**
     * Nullable; a null image clears the item's image view when it is bound.
     */
    public final Drawable image;

    public BadgeViewData(String id, String name, String description, boolean isEarned, Drawable image) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.name = name;
        this.description = description;
        this.isEarned = isEarned;
        this.image = image;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BadgeViewData)) {
            return false;
        }
        BadgeViewData badgeViewData = (BadgeViewData) other;
        if (!Intrinsics.areEqual(id, badgeViewData.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, badgeViewData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, badgeViewData.description)) {
            return false;
        }
        if (isEarned != badgeViewData.isEarned) {
            return false;
        }
        // Drawables are compared with equals, so for drawables that keep Object's equals only the
        // same instance matches.
        if (!Intrinsics.areEqual(image, badgeViewData.image)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in with a multiplier of 31, in declaration order and over the same
        // fields that equals compares, so equal objects hash equally.
        int result = (((id.hashCode() * 31 + name.hashCode()) * 31) + description.hashCode()) * 31;
        boolean earned = isEarned;
        // The flag contributes 1 when earned and 0 when not; the check that follows leaves that
        // value unchanged.
        int earnedHash = earned ? 1 : 0;
        if (earnedHash != 0) {
            earnedHash = 1;
        }
        int combined = (result + earnedHash) * 31;
        Drawable drawable = image;
        // A null image adds 0 to the hash.
        return combined + (drawable == null ? 0 : drawable.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BadgeViewData(id=");
        builder.append(id);
        builder.append(", name=");
        builder.append(name);
        builder.append(", description=");
        builder.append(description);
        builder.append(", isEarned=");
        builder.append(isEarned);
        builder.append(", image=");
        builder.append(image);
        builder.append(')');
        return builder.toString();
    }
}
