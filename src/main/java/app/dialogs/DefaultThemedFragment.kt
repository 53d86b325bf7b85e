/*
 * Abstract ThemedFragment subclass that adds nothing and uses the default layout id.
 */
package app.dialogs

abstract class DefaultThemedFragment : ThemedFragment()
