package de.melledor.spo.hunting.connectivity

import android.app.Service
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.View
import androidx.fragment.app.Fragment
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.api.ApiClient
import de.melledor.spo.hunting.api.providers.DispatcherProvider
import de.melledor.spo.hunting.connectivity.fragments.CPCardsFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.CPOverviewTokioFragment
import de.melledor.spo.hunting.connectivity.helpers.CPEncryptionHelper
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

/**
 * The connected-products screens with a device stand-in: [addresses] (the stand-in's
 * hunting.device.addresses) points the app's device addresses at it, set before the app starts here (a
 * device call while it starts, from a previous test's screens in the same JVM still observing their
 * device, would go to the backend, and ApiClient keeps that endpoint for the test); [joinWifi] puts
 * the phone on the device's network as the platform reports it.
 */
class CPDeviceScreen(addresses: String, val main: MainScreen = System.setProperty(ApiClient.DEVICE_ADDRESSES_PROPERTY, addresses).let { MainScreen() }) {
    init {
        System.setProperty(ApiClient.DEVICE_ADDRESSES_PROPERTY, addresses)
    }

    fun joinWifi(ssid: String) {
        val connectivity = main.app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val info = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) }
        shadowOf(main.app.getSystemService(WifiManager::class.java)!!).setConnectionInfo(info)
        @Suppress("DEPRECATION")
        main.app.sendStickyBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI)))
    }

    /** Creates and starts the services the app started (Robolectric only records startService). */
    fun runStartedServices() {
        while (true) {
            val intent = shadowOf(main.app).nextStartedService ?: return
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildService(Class.forName(intent.component!!.className) as Class<out Service>, intent).create().startCommand(0, 1)
        }
    }

    /**
     * [type]'s card, the phone on the device's Wi-Fi [ssid], the app's started services running,
     * connect: the overview [T] once [connected] holds for it.
     */
    inline fun <reified C : Fragment, reified T : Fragment> pair(type: ConnectedProductType, ssid: String, noinline connected: (T) -> Boolean): T {
        openCard(type)
        joinWifi(ssid)
        runStartedServices()
        connect<C> { main.find(main.activity.supportFragmentManager, T::class.java) != null }
        val overview = main.fragment<T>()
        main.settle { connected(overview) }
        check(connected(overview)) { "${T::class.java.simpleName} not connected; shown: ${main.fragments()}" }
        runStartedServices()
        return overview
    }

    /** Drawer -> connected products -> the product cards, swiped to [type]'s card. */
    fun openCard(type: ConnectedProductType) {
        main.open(CheckableMenuItem.ConnectedProducts)
        // the first page shows once the product list is back: a quiet spell can end the drawer's settle before it
        main.settle(60_000) { main.find(main.activity.supportFragmentManager, CPCardsFragment::class.java) != null }
        main.fragment<CPCardsFragment>().binding.viewPager.currentItem =
                ConnectedProductType.values().sortedBy { it.displayOrder }.indexOf(type)
        main.settle()
    }

    /** Taps the card's connect button. */
    inline fun <reified T : Fragment> connect(button: Int = R.id.button, noinline until: (() -> Boolean)? = null) {
        main.fragment<T>().requireView().findViewById<View>(button)!!.performClick()
        main.settle(until = until)
    }

    /** Taps the toolbar item [id], as a finger does (through the activity's menu dispatch). */
    fun menu(id: Int) = main.menu(id)

    /** The overview menu's rename, the new [name] typed into its edit dialog and confirmed. */
    fun rename(overview: Fragment, name: String) {
        menu(R.id.reset_product)
        val field = androidx.databinding.DataBindingUtil.getBinding<de.melledor.spo.hunting.databinding.DialogEditFieldBinding>(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.input_field)!!.parent as View)!!
        field.inputField.setText(name)
        field.subtitleText.performClick()
    }

    /** Accepts the question dialog [fragment] shows (the command its accept button runs). */
    fun confirmQuestion(fragment: Fragment) {
        fragment.childFragmentManager.fragments.filterIsInstance<QuestionDialogFragment>().single().viewModel.acceptCommand.execute(Unit)
        main.settle()
    }

    /** Taps the shown view with the id [name] (as the layout names it). */
    fun click(name: String) {
        val id = main.app.resources.getIdentifier(name, "id", main.app.packageName)
        val view = main.activity.window.decorView.findViewsById(id).firstOrNull { it.isShown }
                ?: throw AssertionError("no shown view $name in ${main.fragments()}")
        view.performClick()
        main.settle()
    }

    /** Touches the shown view with the id [name] (as the layout names it) at its middle. */
    fun touch(name: String) {
        val id = main.app.resources.getIdentifier(name, "id", main.app.packageName)
        main.touch(main.activity.window.decorView.findViewsById(id).firstOrNull { it.isShown }
                ?: throw AssertionError("no shown view $name in ${main.fragments()}"))
    }

    /** Taps the shown row that shows [text] (the nearest clickable view around the text). */
    fun tapRow(text: String) {
        var row = main.activity.window.decorView.findViews { it is android.widget.TextView && it.isShown && it.text.toString() == text }.firstOrNull()
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        (row ?: throw AssertionError("no shown row $text in ${main.texts()}")).performClick()
        main.settle()
    }

    private fun View.findViewsById(id: Int): List<View> = findViews { it.id == id }

    private fun View.findViews(match: (View) -> Boolean): List<View> = mutableListOf<View>().also { out ->
        fun walk(v: View) {
            if (match(v)) out += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(this)
    }

    /** Settles until [done] holds, for at most a minute (a device exchange may need several quiet spells). */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) main.settle(3_000, done)
    }

    /** Drawer -> connected products -> the stored Tokio [serial] picked from the table, on its Wi-Fi: its overview once connected. */
    fun tokioOverview(serial: String): CPOverviewTokioFragment {
        joinWifi(serial)
        select(serial)
        await { main.find(main.activity.supportFragmentManager, CPOverviewTokioFragment::class.java)?.viewModel?.isConnected?.get() == true }
        return main.fragment()
    }

    /** Drawer -> connected products -> the stored [serial] picked from the table. */
    fun select(serial: String) {
        main.open(CheckableMenuItem.ConnectedProducts)
        val root = main.fragment<CPRootFragment>()
        // the product list loads in the background: a quiet spell can end the drawer's settle before it is in
        main.settle(60_000) { root.viewModel.cells.get()?.any { it.model.serialNumber == serial } == true }
        val cells = root.viewModel.cells.get()!!
        root.viewModel.selectCommand.execute(cells.singleOrNull { it.model.serialNumber == serial }
                ?: throw AssertionError("$serial not in the table: ${cells.map { it.model.serialNumber }}; calls running " +
                        "${DispatcherProvider.dispatcher.runningCallsCount()}, queued ${DispatcherProvider.dispatcher.queuedCallsCount()}"))
    }

    fun stop() {
        // The app's OkHttp clients share one static dispatcher (5 calls a host): calls still open
        // at the end of a test would hold the next test's backend calls in its queue.
        DispatcherProvider.dispatcher.cancelAll()
        main.stop()
        System.clearProperty(ApiClient.DEVICE_ADDRESSES_PROPERTY)
    }

    companion object {
        /**
         * The screens with the Tokio stand-in [device]; the user has a Tokio TOKIO-0001 and, unless
         * [paired] is null, the device's serial stored with the Wi-Fi password [paired].
         */
        fun forTokio(device: stubs.devices.TokioDevice, paired: String?) = CPDeviceScreen(device.addresses(), MainScreen { store, user ->
            store.addRecord(stubs.server.Store.CONNECTIVITY, user.id, com.google.gson.JsonParser.parseString(
                    """{"type":7,"serialNumber":"TOKIO-0001","name":"Hochsitz","ssid":"TOKIO-0001"}""").asJsonObject)
            paired?.let { store.addRecord(stubs.server.Store.CONNECTIVITY, user.id, com.google.gson.JsonParser.parseString(
                    """{"type":7,"serialNumber":"${device.serial()}","name":"DTC 4","ssid":"${device.serial()}","productNumber":"5270329001"}""").asJsonObject
                    .apply { addProperty("password", encrypted(it, user.sid)) }) }
        })

        /** The AES form the app stores a device password in (CPEncryptionHelper), keyed by the user's JWT sid. */
        fun encrypted(password: String, sid: String): String {
            val claims = android.util.Base64.encodeToString("""{"http://schemas.xmlsoap.org/ws/2005/05/identity/claims/sid":"$sid"}""".toByteArray(),
                    android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING)
            val user = java.lang.reflect.Proxy.newProxyInstance(CPDeviceScreen::class.java.classLoader, arrayOf(IUserProvider::class.java)) { _, m, _ ->
                if (m.name == "getAccessToken") "eyJhbGciOiJIUzI1NiJ9.$claims.c2ln" else null } as IUserProvider
            return CPEncryptionHelper(user).encrypt(password)
        }
    }
}
