package com.allevan.app

import android.os.Bundle
import androidx.activity.viewModels
import app.rootfragment.KibaMainActivity
import app.rootfragment.MainViewModel
import com.allevan.tournamentofroses.R

/**
 * The launcher: its own content is the plain activity_main frame; KibaMainActivity lays the
 * loading overlay over it, and the root layout (the root feature) comes on top of both.
 */
class MainActivity : KibaMainActivity() {
    override val layoutResId: Int = R.layout.activity_main

    /** The activity's MainViewModel (the same instance KibaMainActivity uses), for the redirection set-up. */
    val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
    }
}
