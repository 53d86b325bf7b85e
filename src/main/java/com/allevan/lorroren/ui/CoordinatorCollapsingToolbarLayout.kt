/*
 * A CoordinatorLayout that hosts a lazily inflated collapsing toolbar binding, reads a title and
 * two colors from XML attributes, and applies them through private property setters. Colors come
 * from ThemeColors, which is resolved from the app container, and the current AppTheme's primary
 * and onPrimary colors serve as fallbacks. The first setter call or the final addView triggers the
 * inflation.
 */
package com.allevan.lorroren.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.allevan.tournamentofroses.R
import app.binding2.ToolbarBinding as CollapsingToolbarBinding
import style.AppTheme
import app.theme.ThemeColors

internal class CoordinatorCollapsingToolbarLayout(
    context: Context,
    attrs: AttributeSet?,
) : CoordinatorLayout(context, attrs, 0) {

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    // Resolved from the dependency container
    private val themeColors: ThemeColors = app.locator.ServiceLocator.unwrap(
        app.maps2.AppContainer.getContainer().resolve(ThemeColors::class, Unit, app.registry.FeatureParams(*arrayOf<Any>())),
    ) as ThemeColors

    private val collapsingToolbarBindingLazy = lazy {
        // The binding is inflated without attaching to a parent; the addView at the end of init
        // attaches its appBar to this layout.
        CollapsingToolbarBinding.inflate(layoutInflater, this, false)
    }

    val collapsingToolbarBinding: CollapsingToolbarBinding
        get() = collapsingToolbarBindingLazy.value

    init {
        themeColors.run {
            resolveColor(AppTheme.current().defaultColors.primary)
            resolveColor(AppTheme.current().defaultColors.onPrimary)
        }

        attrs?.let {
            val styledAttrs = context.theme.obtainStyledAttributes(
                it,
                R.styleable.CollapsingToolbarLayout,
                0,
                0,
            )

            try {
                title = styledAttrs.getString(0)
                // Indices 0 to 2 are positions within R.styleable.CollapsingToolbarLayout; a
                // missing color attribute falls back to the theme color passed as the default.
                toolbarBackgroundColor = styledAttrs.getColor(
                    1,
                    themeColors.resolveColor(AppTheme.current().defaultColors.primary),
                )
                toolbarTextColor = styledAttrs.getColor(
                    2,
                    themeColors.resolveColor(AppTheme.current().defaultColors.onPrimary),
                )
            } finally {
                // Recycling in finally returns the TypedArray even if one of the reads throws.
                styledAttrs.recycle()
            }
        }
        addView(collapsingToolbarBinding.appBar)
    }

    private var title: String? = null
        set(value) {
            field = value
            collapsingToolbarBinding.collapsingToolbar.title = value
        }

    private var toolbarBackgroundColor: Int = 0
        set(value) {
            field = value

            val binding = collapsingToolbarBinding
            binding.secondAppBar.setBackgroundColor(value)
            // The second app bar and the scrim shown when the toolbar collapses get the same
            // color.
            binding.collapsingToolbar.setContentScrimColor(value)
        }

    private var toolbarTextColor: Int = 0
        set(value) {
            field = value

            val collapsingToolbar: CollapsingToolbarLayout = collapsingToolbarBinding.collapsingToolbar
            collapsingToolbar.setCollapsedTitleTextColor(value)
            // The collapsed and expanded titles share one color.
            collapsingToolbar.setExpandedTitleColor(value)
        }
}
