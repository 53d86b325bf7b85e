package d;

import androidx.appcompat.view.ActionMode;

/**
 * h maps an ActionMode.Callback to an ActionMode. e and i only receive an ActionMode.
 */
public interface d_2 {
    void e(ActionMode value);

    ActionMode h(ActionMode.Callback value);

    void i(ActionMode value);
}
