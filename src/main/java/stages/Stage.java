/*
 * Value for a stage: a numeric id, a name, an optional subtitle and a list of photo strings. The
 * constructor rejects a null name or list, and equality, hashing and the text form cover all four
 * fields.
 */
package stages;


import kotlin.jvm.internal.Intrinsics;


import java.util.List;

public final class Stage {
    public final long id;
    public final String name;
    public final List<String> photos;
    public final String subtitle;

    public Stage(long id, String name, String subtitle, List<String> photos) {
        Intrinsics.checkNotNull(name, "name");
        Intrinsics.checkNotNull(photos, "photos");
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.photos = photos;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Stage)) {
            return false;
        }
        Stage stage = (Stage) obj;
        if (this.id != stage.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, stage.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, stage.subtitle)) {
            return false;
        }
        // The list comparison uses List.equals, so the same photos in another order make two
        // stages unequal.
        if (!Intrinsics.areEqual(this.photos, stage.photos)) {
            return false;
        }
        return true;
    }

    /**
     * The hashCode variable is reused: first it holds the id hash, then the subtitle hash or 0.
     * For id 0 with a null subtitle, the result is name.hashCode() * 961 + photos.hashCode().
     */
    public final int hashCode() {
        int hashCode = Long.hashCode(this.id);
        int combined = (hashCode * 31 + this.name.hashCode()) * 31;
        String subtitle = this.subtitle;
        if (subtitle != null) {
            hashCode = subtitle.hashCode();
        } else {
            hashCode = 0;
        }
        return this.photos.hashCode() + ((combined + hashCode) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Stage(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", photos=");
        return sb.append(this.photos).append(')').toString();
    }
}
