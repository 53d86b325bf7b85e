package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ScheduleDetailBinding
import app.dialogs.ThemedFragment
import app.theme.Theme
import serialization.JsonSerializable
import toolbar.BackButtonToolbarStyler
import toolbar.ToolbarStyle

/**
 * A detail screen over [ScheduleDetailBinding]: its data given at construction is kept in the
 * arguments as JSON, so that a fragment the system recreates (through the no-argument
 * constructor) decodes it again with [decodeArguments].
 */
abstract class BaseFragment(private val initialData: JsonSerializable<*>?) : ThemedFragment() {
    init {
        FragmentUtils.checkEmptyConstructor(this)
        if (initialData != null) {
            arguments = (arguments ?: Bundle()).apply { putString(DATA_KEY, initialData.toJsonString()) }
        }
    }

    private val screenData: JsonSerializable<*> by lazy {
        initialData ?: decodeArguments(
            requireNotNull(arguments?.getString(DATA_KEY)) { "Arguments $arguments of ${javaClass.name} have no element at key: $DATA_KEY" }
        )
    }

    /** The screen's data: the constructor's, else the one decoded from the arguments. */
    fun getData(): JsonSerializable<*> = screenData

    /** Decodes the data that the arguments hold as JSON. */
    abstract fun decodeArguments(encodedData: String): JsonSerializable<*>

    private var viewBinding: ScheduleDetailBinding? = null

    /** The screen's views, inflated on first use for the current view. */
    override val binding: ScheduleDetailBinding
        get() = viewBinding ?: ScheduleDetailBinding.inflate(layoutInflater).also { viewBinding = it }

    /** The detail's toolbar, with the back or close button that the screen was opened with (its navigation flags). */
    override val toolbarStyle: ToolbarStyle
        get() = BackButtonToolbarStyler(this, binding.toolbar, Theme.colors.topBarColors())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = null
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    private companion object {
        const val DATA_KEY = "FragmentLayoutDataKeyArguments"
    }
}
