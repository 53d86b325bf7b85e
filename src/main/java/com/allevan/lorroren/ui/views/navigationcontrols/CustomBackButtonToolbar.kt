/*
 * Forwards context and XML attributes unchanged to NavigationToolbar, adding no behaviour of its
 * own.
 */
package com.allevan.lorroren.ui.views.navigationcontrols

import android.content.Context
import android.util.AttributeSet
import app.ui.navigation.NavigationToolbar

internal class CustomBackButtonToolbar(context: Context, attrs: AttributeSet?) : NavigationToolbar(
    context,
    attrs
)
