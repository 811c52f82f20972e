/*
 * Robolectric tests that fake the active network by setting a NetworkInfo on the shadow of the
 * context's ConnectivityManager, then check SystemServiceHelper's status and its online, available
 * or connected answer. Each test sets the network before asking, except the null-context test,
 * which sets none.
 */
package de.melledor.spo.hunting.shared.helpers

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper.NetworkStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The uploads send videos only off the mobile network, and the shared-ground screens need a
 * connected network: both read the active network through SystemServiceHelper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SystemServiceHelperTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * newInstance takes the state, the type, subtype 0, available true and the connected flag,
     * which is true only for CONNECTED; so DISCONNECTED Wi-Fi gives a network that is available
     * but not connected.
     */
    private fun activeNetwork(type: Int, state: NetworkInfo.DetailedState) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connected = state == NetworkInfo.DetailedState.CONNECTED
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(state, type, 0, true, connected)
        )
    }

    @Test
    fun mobileNetworkIsOnlineButMobile() {
        activeNetwork(ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.CONNECTED)

        assertEquals(NetworkStatus.MOBILE, SystemServiceHelper.getNetworkStatus(context))
        // A connected mobile network still counts as online; only the status tells it apart from
        // Wi-Fi.
        assertTrue(SystemServiceHelper.isOnline(context))
    }

    @Test
    fun wifiNetworkIsOnline() {
        activeNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.CONNECTED)

        assertEquals(NetworkStatus.WIFI, SystemServiceHelper.getNetworkStatus(context))
        assertTrue(SystemServiceHelper.isNetworkAvailable(context))
    }

    @Test
    fun networkThatIsNotConnectedCountsAsNone() {
        activeNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.DISCONNECTED)

        // The type is Wi-Fi, yet the status is NONE, so the status depends on the connection and
        // not on the type alone.
        assertEquals(NetworkStatus.NONE, SystemServiceHelper.getNetworkStatus(context))
        assertFalse(SystemServiceHelper.isConnected(context))
    }

    @Test
    fun noContextMeansNoNetwork() {
        // No network is set here; a null context gives NONE and false rather than an exception.
        assertEquals(NetworkStatus.NONE, SystemServiceHelper.getNetworkStatus(null))
        assertFalse(SystemServiceHelper.isOnline(null))
    }
}
