package loaders;

import mh.d_2;

import stages.Stage;

public interface ItemLoader {

    /**
     * Returns the Stage for the given item id, wrapped in a d_2.
     */
    d_2<Stage> loadItem(final long itemId);
}
