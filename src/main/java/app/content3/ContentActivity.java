/*
 * Immutable value holder for one content screen: an id, a required name and photo list, and an
 * optional subtitle and description. equals, hashCode and toString all work over all five fields,
 * so two instances are equal exactly when every field matches, and equal instances hash alike.
 */
package app.content3;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Data of a content screen.
 *
 * @property id ID of the content.
 * @property name Name of the content.
 * @property subtitle Optional subtitle.
 * @property description Optional description.
 * @property photos List of images of the content.
 */
public final class ContentActivity {

    public final long id;

    public final String name;

    public final String subtitle;

    public final String description;

    public final List<String> photos;

    public ContentActivity(
            long id,
            String name,
            String subtitle,
            String description,
            List<String> photos
    ) {
        // Name and photos must be non-null or construction throws; subtitle and description are
        // left nullable.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(photos, "photos");
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.photos = photos;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ContentActivity)) return false;

        ContentActivity other = (ContentActivity) obj;
        if (id != other.id) return false;
        if (!Intrinsics.areEqual(name, other.name)) return false;
        // areEqual is null-safe, so two null subtitles or two null descriptions count as equal.
        if (!Intrinsics.areEqual(subtitle, other.subtitle)) return false;
        if (!Intrinsics.areEqual(description, other.description)) return false;
        if (!Intrinsics.areEqual(photos, other.photos)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id);
        result = 31 * result + name.hashCode();
        // A null optional field contributes 0. Name and photos need no null guard because the
        // constructor rejects null for both.
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + photos.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces text such as ContentActivity(id=7, name=Tour, subtitle=null, description=null,
        // photos=[a.jpg]).
        sb.append("ContentActivity(");
        sb.append("id=");
        sb.append(id);
        sb.append(',');
        sb.append(" name=");
        sb.append(name);
        sb.append(',');
        sb.append(" subtitle=");
        sb.append(subtitle);
        sb.append(',');
        sb.append(" description=");
        sb.append(description);
        sb.append(',');
        sb.append(" photos=");
        sb.append(photos);
        sb.append(')');
        return sb.toString();
    }
}
