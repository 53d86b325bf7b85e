package app.localization

import app.maps2.AppContainer
import com.allevan.tournamentofroses.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The started app's string resolver: a key found in the strings (a dotted key under its resource
 * name, dots as double underscores), else the key itself or nothing.
 */
@RunWith(RobolectricTestRunner::class)
class StringResolverTest {
    @Test fun aKeyIsFoundInTheStringsAndAMissingOneGivesTheKeyOrNothing() {
        val resolver = AppContainer.resolve<StringResolver>()
        val appName = RuntimeEnvironment.getApplication().getString(R.string.app_name)

        assertEquals(appName, resolver.findLocalized("app_name"))
        assertEquals(appName, resolver.localizeOrKey("app_name"))
        assertNull(resolver.findLocalized("no_such_key"))
        assertEquals("no_such_key", resolver.localizeOrKey("no_such_key"))
    }

    @Test fun aDottedKeyIsFoundUnderItsResourceNameWithDoubleUnderscores() {
        val resolver = AppContainer.resolve<StringResolver>()
        val title = RuntimeEnvironment.getApplication().getString(R.string.event__schedule__title)

        assertEquals(title, resolver.findLocalized("event.schedule.title"))
        assertEquals(title, resolver.localizeOrKey("event.schedule.title"))
    }
}
