package d;

import androidx.appcompat.view.ActionMode;

/**
 * h maps a g.a_2.a_3 to a g.a_2. e and i only receive a g.a_2.
 */
public interface d_2 {
    void e(ActionMode value);

    ActionMode h(ActionMode.Callback value);

    void i(ActionMode value);
}
