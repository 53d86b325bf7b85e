package app.schedule;

/**
 * The schedule list's two row kinds. The ordinal is the RecyclerView view type that
 * ScheduleListAdapter.getItemViewType returns: 0 for a section header, 1 for a jumbo item card.
 */
public enum ScheduleListViewType {
    HEADER,
    ITEM
}
