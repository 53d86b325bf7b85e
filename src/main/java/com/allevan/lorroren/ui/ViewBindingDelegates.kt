/*
 * A Fragment property delegate that builds a ViewBinding from the fragment's layoutInflater on
 * first read. It caches the binding while the view lifecycle is not destroyed and clears it when
 * that lifecycle is destroyed.
 */
package com.allevan.lorroren.ui

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public inline fun <T : ViewBinding> Fragment.viewBinding(
    crossinline bindingFactory: (LayoutInflater) -> T,
): ReadOnlyProperty<Fragment, T> {
    return object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            var binding = binding
            if (binding == null) {
                val inflater = this@viewBinding.layoutInflater
                // Until a binding is cached, every read calls the factory again; for a DESTROYED
                // view lifecycle, isAtLeast(INITIALIZED) is false, so each read returns a fresh,
                // uncached binding.
                binding = bindingFactory(inflater)
                // The binding is only cached once the view lifecycle can be observed
                if (this@viewBinding.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                    this@viewBinding.viewLifecycleOwner.lifecycle.addObserver(this)
                    this.binding = binding
                }
            }
            return binding
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Clearing the cache gives the next view a new binding.
            binding = null
        }
    }
}
