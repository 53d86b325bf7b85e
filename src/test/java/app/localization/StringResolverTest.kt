package app.localization

import app.maps2.AppContainer
import com.allevan.tournamentofroses.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The started app's string resolver: a key found in the strings, else the key itself or nothing. */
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
}
