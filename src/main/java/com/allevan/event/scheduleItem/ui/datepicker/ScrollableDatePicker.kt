/*
 * A horizontal RecyclerView of date buttons that snaps the day nearest the centre into the middle
 * and reports scroll state through ScrollStateListener. On its first layout that has a child, it
 * measures that child to decide how many buttons fit on a page and adds one spacing decoration.
 * smoothScrollToPosition then uses that count to offset the target so the chosen day lands near
 * the middle.
 */
package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import picker.ScrollStateListener
import app.ui.recycler.CenterSnapHelper
import app.ui.recycler.SpacingItemDecoration
import com.allevan.tournamentofroses.R
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

class ScrollableDatePicker(context: Context, attrs: AttributeSet?) : RecyclerView(
  context,
  attrs,
  0
) {

  private val scrollListener = ScrollStateListener(this)
  private var itemsPerPage = 0
  private val snapHelper = CenterSnapHelper()
  private var laidOut = false

  init {
    // Only a LinearLayoutManager already set when the constructor runs, as from XML, is reversed
    // for right-to-left layouts.
    val layoutManager = layoutManager as? LinearLayoutManager
    if (layoutDirection == LAYOUT_DIRECTION_RTL) {
      layoutManager?.reverseLayout = true
    }
    addOnScrollListener(scrollListener)
    // Settles a scroll with the day nearest the centre in the middle
    snapHelper.attachToRecyclerView(this)
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)
    getChildAt(0)?.let {
      // Without this flag each later layout would add another decoration and the spacing would
      // pile up.
      if (!laidOut) {
        val margin = resources.getDimension(R.dimen.horizontal_margin_date_picker).toInt()
        var buttonFullWidth = it.width + margin * 2
        // Width left after reserving about two thirds of one more button
        val availableWidth = width - (buttonFullWidth - margin) * 0.67 - margin
        val restSpacePerPage = availableWidth / buttonFullWidth
        val roundedPages = if (restSpacePerPage > 0) floor(
          restSpacePerPage
        ) else ceil(restSpacePerPage)
        itemsPerPage = roundedPages.toInt()
        var minSpace = false
        // Fewer than four whole buttons, for example width 400 giving 2.75 floored to 2, switches
        // to five per page with no spacing.
        val totalPages = if (roundedPages < 4.0) {
          buttonFullWidth = it.width
          itemsPerPage = 4 + 1
          minSpace = true
          4.0
        } else {
          roundedPages
        }
        val space = if (minSpace) 0 else
          (abs(availableWidth - buttonFullWidth * totalPages) / totalPages).toInt()
        addItemDecoration(
          SpacingItemDecoration(
            space,
            margin
          )
        )
        laidOut = true
      }
    }
  }

  override fun smoothScrollToPosition(position: Int) {
    // For example, with 8 per page and position 10 the scroll aims at 14 when there are more than
    // 14 items, and at 10 otherwise; positions 0 to 3 scroll to the start.
    val desiredPosition = position + itemsPerPage / 2
    val itemCount = adapter?.itemCount ?: 0
    if (position <= 3) {
      super.smoothScrollToPosition(0)
    } else {
      if (desiredPosition < itemCount) {
        super.smoothScrollToPosition(desiredPosition)
        smoothScrollBy(-10, 0)
      } else {
        super.smoothScrollToPosition(position)
      }
    }
  }
}
