package sample

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import app.dialogs.ArgumentDataFragment
import app.maps2.AppContainer
import app.ui.ViewBindings
import com.allevan.lorroren.sample.SampleData
import com.allevan.lorroren.ui.viewBinding
import com.google.android.material.textview.MaterialTextView

/**
 * The sample screen (screen type 4 of ScreenDataWrapper): the sample's image, named by
 * [SampleData.imageName] and loaded through the image service, above its text.
 */
class SampleFragment : ArgumentDataFragment<SampleData> {
    /** The framework recreates fragments through this constructor; the data comes from the arguments. */
    constructor() : super(null)

    constructor(sampleData: SampleData) : super(sampleData)

    override val binding: SampleViews by viewBinding(::SampleViews)

    val image: ImageView get() = binding.image

    val title: MaterialTextView get() = binding.title

    override fun parseData(serializedJson: String): SampleData = decodeData(SampleData.serializer(), serializedJson)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sample = data
        ViewBindings.loadImage(image, sample.imageName)
        title.text = sample.text
    }

    /** The screen's views: the image above the text, in a scrolling column with 16dp padding. */
    class SampleViews(inflater: LayoutInflater) : ViewBinding {
        private val context = inflater.context
        private val padding = (16 * context.resources.displayMetrics.density).toInt()

        val image = ImageView(context).apply {
            adjustViewBounds = true
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        val title = MaterialTextView(context).apply { setPadding(0, padding, 0, 0) }

        private val root = NestedScrollView(context).apply {
            val column = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding)
                addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            addView(column, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        override fun getRoot(): View = root
    }
}
