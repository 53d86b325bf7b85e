package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ActivityDetailBinding
import app.dialogs.ThemedFragment
import app.theme.Theme
import serialization.JsonSerializable
import toolbar.BackButtonToolbarStyler
import toolbar.ToolbarStyle

/**
 * Base of the activity detail screen: holds the screen's data and its view binding
 * ([ActivityDetailBinding], inflated by [onCreateView]). The data given to the constructor is
 * also written into the arguments as JSON, so a fragment the system recreates through the empty
 * constructor gets it back through [decodeActivityData] before [onCreate] goes on.
 */
abstract class BaseFragment<T>(data: T) : ThemedFragment() {
    /** The screen's data: the constructor's, or the one decoded from the arguments. */
    var activityData: T = data
        private set

    private var inflated: ActivityDetailBinding? = null

    /** The screen's views; set from [onCreateView] on. */
    override val binding: ActivityDetailBinding
        get() = inflated ?: throw IllegalStateException("${javaClass.simpleName} has no view yet")

    init {
        (data as? JsonSerializable<*>)?.let {
            arguments = (arguments ?: Bundle()).apply { putString(DATA_KEY, it.toJsonString()) }
        }
    }

    /** Decodes what the constructor wrote into the arguments (the data's JSON). */
    abstract fun decodeActivityData(encodedData: String): T

    override fun onCreate(savedInstanceState: Bundle?) {
        if (activityData == null) {
            arguments?.getString(DATA_KEY)?.let { activityData = decodeActivityData(it) }
        }
        super.onCreate(savedInstanceState)
    }

    /** The detail's toolbar, with the back or close button that the screen was opened with (its navigation flags). */
    override val toolbarStyle: ToolbarStyle
        get() = BackButtonToolbarStyler(this, binding.toolbar, Theme.colors.topBarColors())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflated = ActivityDetailBinding.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        /** The arguments' key of the data's JSON. */
        const val DATA_KEY = "FragmentLayoutDataKeyArguments"
    }
}
