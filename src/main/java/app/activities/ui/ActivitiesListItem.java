/*
 * An immutable value object for one activities-list row: id, name, subtitle and photo. equals and
 * hashCode both cover all four fields, so two items with the same values count as equal.
 */
package app.activities.ui;

import java.util.Objects;

public final class ActivitiesListItem {
    public final long id;
    public final String name;
    public final String photo;
    public final String subtitle;

    /**
     * The constructor takes name, subtitle and photo in a different order from the field
     * declarations.
     */
    public ActivitiesListItem(long id, String name, String subtitle, String photo) {
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.photo = photo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivitiesListItem)) {
            return false;
        }
        ActivitiesListItem activitiesListItem = (ActivitiesListItem) obj;
        if (this.id != activitiesListItem.id || !Objects.equals(this.name, activitiesListItem.name) || !Objects.equals(this.subtitle, activitiesListItem.subtitle) || !Objects.equals(this.photo, activitiesListItem.photo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from the id hash and multiplies by 31 before each next field is added.
        // Example: id 1, name "a" (hash 97), null subtitle and photo gives 31, then
        // (31+97)*31=3968, then 3968*31=123008, then +0 = 123008.
        int idHash = Long.hashCode(this.id) * 31;
        // name is hashed with no null check, so hashCode needs a non-null name. A null subtitle or
        // photo hashes as 0.
        int nameHash = (idHash + this.name.hashCode()) * 31;
        String subtitle = this.subtitle;
        int subtitleHash = (nameHash + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        String photo = this.photo;
        int photoHash = 0;
        if (photo != null) {
            photoHash = photo.hashCode();
        }
        return subtitleHash + photoHash;
    }

    @Override
    public String toString() {
        return "ActivitiesListItem(id=" + this.id + ", name=" + this.name + ", subtitle=" + this.subtitle + ", photo=" + this.photo + ")";
    }
}
