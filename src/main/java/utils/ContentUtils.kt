package utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.conditions.ConditionSetChecker
import app.container.Container
import app.content4.ConditionHolder
import app.content4.ContentExtensionsKt
import com.allevan.lorroren.color.Color
import kotlinx.coroutines.flow.Flow

/** The content theme's colour for the key path, else the default's (ContentExtensionsKt.resolveColor). */
fun Container.color(keys: List<String>, default: Color): Int = ContentExtensionsKt.resolveColor(this, keys, default)

/** Whether the model's conditions hold, following them (ContentExtensionsKt.evaluateCondition). */
fun ConditionHolder.isVisible(checker: ConditionSetChecker): Flow<Boolean> = ContentExtensionsKt.evaluateCondition(this, checker)

/** Puts the fragment in the container view (ContentExtensionsKt.addEmbeddedFragment). */
fun addEmbeddedFragment(fragmentManager: FragmentManager, containerId: Int, fragment: Fragment) =
    ContentExtensionsKt.addEmbeddedFragment(fragmentManager, containerId, fragment)
