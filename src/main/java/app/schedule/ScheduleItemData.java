package app.schedule;

import java.util.Objects;

/**
 * What a schedule card shows for one schedule item: a title (the formatted date of its time slot),
 * a subtitle (the time range) and the stage name; each may be null when its input is missing
 * (see ContentExtensionsKt.buildDetails).
 */
public final class ScheduleItemData {
    public final String title;
    public final String subtitle;
    public final String stage;

    public ScheduleItemData(String title, String subtitle, String stage) {
        this.title = title;
        this.subtitle = subtitle;
        this.stage = stage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduleItemData)) {
            return false;
        }
        ScheduleItemData that = (ScheduleItemData) other;
        return Objects.equals(title, that.title) && Objects.equals(subtitle, that.subtitle) && Objects.equals(stage, that.stage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, subtitle, stage);
    }

    @Override
    public String toString() {
        return "ScheduleItemData(title=" + title + ", subtitle=" + subtitle + ", stage=" + stage + ')';
    }
}
