package de.melledor.spo.hunting.connectivity

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.bluetooth.BluetoothAdapter
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.activity.victory.CPVictoryDisplayConfigurationActivity
import de.melledor.spo.hunting.connectivity.dialogs.CPTimeoutDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPVictoryHowToConnectFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.fragments.CPTableFragment
import de.melledor.spo.hunting.connectivity.fragments.CPTypesFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.CPOverviewVictoryFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.ballistic.CPVictoryBallisticOverviewFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.datausage.CPVictoryUsageDataFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.resultdisplay.CPVictoryResultDisplayOverviewFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.settings.CPVictoryDeviceSettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPVictoryFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductUnitsInDeviceRes
import de.melledor.spo.hunting.connectivity.models.victory.enums.VictoryDisplayResult
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsVictoryMenuSettingsBindingImpl
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsVictoryOverviewBindingImpl
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsVictoryResultDisplayBindingImpl
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import stubs.server.Store

/**
 * Victory RF jobs that run without the rangefinder: the user's stored Victory RF opened from the
 * connected-products table. The Bluetooth link itself cannot be made (LegacyBluetoothController's
 * characteristic UUIDs are blank), so the device-side halves of these jobs are not reached.
 */
@RunWith(RobolectricTestRunner::class)
class CPVictoryScreensTest {
    private var id = 0L
    private val screen = MainScreen { store, user ->
        id = store.addRecord(Store.CONNECTIVITY, user.id, JsonParser.parseString("""{"type":1,"serialNumber":"1234567","name":"Victory",
            "firmwareVersion":"1.0.1","menuSettings":{"unit":"Meter","favouriteBallistic":0,"targetMode":"Best","favouriteResultDisplay":0,
            "displayBrightness":5,"buttonOrientation":"Right"},"displayConfigurations":{"userConfigurations":[]},
            "ballisticConfigurations":{"userProfiles":[]}}""").asJsonObject)
        for (range in listOf(120, 300, 450)) store.addRecord(Store.USAGE_DATA, user.id, JsonParser.parseString(
                """{"deviceSerialNumber":"1234567","range":$range,"scanType":0}""").asJsonObject)
    }

    @After
    fun tearDown() = screen.stop()

    /** Drawer -> connected products -> the stored Victory RF picked from the table: its overview. */
    private fun overview(): FragmentConnectedProductsVictoryOverviewBindingImpl {
        screen.open(CheckableMenuItem.ConnectedProducts)
        val root = screen.fragment<CPRootFragment>()
        // the product list loads in the background: a quiet spell can end the drawer's settle before it is in
        screen.settle(60_000) { root.viewModel.cells.get()?.isNotEmpty() == true }
        root.viewModel.selectCommand.execute(root.viewModel.cells.get()!!.single())
        screen.settle()
        return screen.fragment<CPOverviewVictoryFragment>().binding as FragmentConnectedProductsVictoryOverviewBindingImpl
    }

    private fun stored(): JsonObject = screen.server.store().records(Store.CONNECTIVITY).single()

    /** Picks [value] in the list dialog shown last (a pick closes it). */
    private fun pick(value: Any) {
        val list: ListView = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val i = (0 until list.adapter.count).first { list.adapter.getItem(it) == value }
        list.performItemClick(list.adapter.getView(i, null, list), i, list.adapter.getItemId(i))
        screen.settle()
    }

    /** App side: a standard ballistic slot picked as favourite is stored with the backend. */
    @Test
    fun favouriteBallisticIsStored() {
        overview().rowLayoutOne.performClick()
        screen.settle()
        val ballistics = screen.fragment<CPVictoryBallisticOverviewFragment>()
        ballistics.binding.recyclerView1.scrollToPosition(3)
        screen.settle()
        ballistics.binding.recyclerView1.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.icon_view)!!.performClick()
        screen.settle { screen.requests("api/me/connectivity/kingston").isNotEmpty() }

        assertEquals(listOf("PATCH /api/me/connectivity/kingston/$id/ballistic/3/favourite -> 200"), screen.requests("api/me/connectivity/kingston"))
        assertEquals(3, stored().getAsJsonObject("menuSettings")["favouriteBallistic"].asInt)
        assertTrue(ballistics.viewModel.standardCells[3].selected.get()!!)
    }

    /** App side: a result-display configuration added on the configuration screen is stored. */
    @Test
    fun resultDisplayConfigurationIsAdded() {
        overview().rowLayoutTwo.performClick()
        screen.settle()
        (screen.fragment<CPVictoryResultDisplayOverviewFragment>().binding as FragmentConnectedProductsVictoryResultDisplayBindingImpl).showResultText.performClick()
        screen.settle()
        val request = shadowOf(screen.activity).nextStartedActivityForResult
        val config = Robolectric.buildActivity(CPVictoryDisplayConfigurationActivity::class.java, request.intent).setup().get()
        config.binding.secondaryText.performClick()
        pick(VictoryDisplayResult.Distance)
        config.binding.root.findViews(AppCompatButton::class.java).single().performClick()
        val result = shadowOf(config)
        shadowOf(screen.activity).receiveResult(request.intent, result.resultCode, result.resultIntent)
        screen.settle { screen.requests("api/me/connectivity/kingston").isNotEmpty() }

        val configurations = stored().getAsJsonObject("displayConfigurations").getAsJsonArray("userConfigurations")
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(1, configurations.size())
        assertEquals(VictoryDisplayResult.Distance.id, configurations[0].asJsonObject["setting2"].asInt)
    }

    /** App side: the usage-data screen shows the summary of the usage data the backend holds. */
    @Test
    fun usageSummaryIsShown() {
        overview().rowLayoutThree.performClick()
        val meter = screen.app.getString(R.string.unit_meter_shortname)
        // the screen fetches the usage data from the backend and shows the summary once it is back
        screen.settle(60_000) { screen.texts().containsAll(listOf("120 $meter", "290 $meter", "450 $meter")) }

        val usage = screen.fragment<CPVictoryUsageDataFragment>().viewModel
        assertEquals(listOf(120, 290, 450), listOf(usage.minDistance.get(), usage.avgDistance.get(), usage.maxDistance.get()))
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("120 $meter", "290 $meter", "450 $meter")))
        // the header's icon closes the screen
        screen.touch((screen.fragment<CPVictoryUsageDataFragment>().binding.header as de.melledor.spo.hunting.databinding.ListviewUsageDataHeaderBindingImpl).icon)
        assertNull(screen.find(screen.activity.supportFragmentManager, CPVictoryUsageDataFragment::class.java))
    }

    /** App side: the units chosen in the device settings are stored with the backend. */
    @Test
    fun deviceSettingsAreStored() {
        overview().leftIcon.performClick()
        screen.settle()
        (screen.fragment<CPVictoryDeviceSettingsFragment>().binding as FragmentConnectedProductsVictoryMenuSettingsBindingImpl).unitsView.performClick()
        screen.settle()
        pick(ConnectedProductUnitsInDeviceRes.Yard)
        screen.settle { screen.requests("api/me/connectivity/kingston").isNotEmpty() }

        assertEquals(listOf("PUT /api/me/connectivity/kingston/$id -> 200"), screen.requests("api/me/connectivity/kingston"))
        assertEquals("Yard", stored().getAsJsonObject("menuSettings")["unit"].asString)
    }

    /** The Victory's menu offers details and delete only; deleted, it leaves its overview for the table, which no longer lists it. */
    @Test
    fun deletedVictoryLeavesForTheTable() {
        val store = screen.server.store()
        store.addRecord(Store.CONNECTIVITY, store.users().single().id, JsonParser.parseString(
                """{"type":7,"serialNumber":"TOKIO-2207","name":"Kanzel","ssid":"TOKIO-2207"}""").asJsonObject)
        screen.open(CheckableMenuItem.ConnectedProducts)
        val root = screen.fragment<CPRootFragment>()
        screen.settle(60_000) { root.viewModel.cells.get()?.size == 2 }
        root.viewModel.selectCommand.execute(root.viewModel.cells.get()!!.single { it.model.name == "Victory" })
        screen.settle { screen.activity.toolbar.menu.findItem(R.id.delete_product) != null }
        val menu = screen.activity.toolbar.menu
        assertEquals(listOf(R.id.more_details, R.id.delete_product), (0 until menu.size()).map { menu.getItem(it).itemId })

        screen.activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.delete_product))
        screen.settle(60_000) { screen.find(screen.activity.supportFragmentManager, CPTableFragment::class.java)?.viewModel?.cells?.size == 1 }

        assertTrue(screen.fragments().toString(), "CPTableFragment" in screen.fragments() && "CPOverviewVictoryFragment" !in screen.fragments())
        assertEquals(listOf("Kanzel"), screen.fragment<CPTableFragment>().viewModel.cells.map { it.model.name })
        assertEquals(listOf("TOKIO-2207"), store.records(Store.CONNECTIVITY).map { it["serialNumber"].asString })
    }

    /** Before the Bluetooth exchange: a scan that finds no Victory RF in 30 s ends in the timeout dialog. */
    @Test
    fun pairingWithNoRangefinderInReachTimesOut() {
        // the phone: Bluetooth and location on, the app allowed to scan and to set exact alarms; no rangefinder advertises
        shadowOf(screen.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(screen.app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        screen.open(CheckableMenuItem.ConnectedProducts)
        screen.settle(60_000) { screen.find(screen.activity.supportFragmentManager, CPTableFragment::class.java) != null }
        screen.activity.findViewById<View>(R.id.fab)!!.performClick()
        screen.settle()
        screen.fragment<CPTypesFragment>().onTypeClick(ConnectedProductType.VictoryRF)
        screen.settle()
        screen.fragment<CPVictoryFragment>().binding.actionButton.performClick()
        val fm = screen.activity.supportFragmentManager
        screen.settle { screen.find(fm, CPVictoryHowToConnectFragment::class.java) != null }
        // 30 s later the find-device alarm the scan set goes off
        val alarms = shadowOf(screen.app.getSystemService(AlarmManager::class.java))
        alarms.fireAlarm(alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action!!.endsWith(".FindDeviceAlarmReceiver") })
        screen.settle { screen.find(fm, CPTimeoutDialogFragment::class.java) != null }

        val shown = screen.texts(screen.fragment<CPTimeoutDialogFragment>().requireDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.contains(screen.app.getString(R.string.connectivity_troubleshooting_general_header)))
        assertNull(screen.find(fm, CPVictoryHowToConnectFragment::class.java))
        assertEquals(emptyList<String>(), screen.requests("api/me/connectivity/kingston"))
    }

    private fun <T : View> View.findViews(type: Class<T>): List<T> = mutableListOf<T>().also { out ->
        fun walk(v: View) {
            if (type.isInstance(v)) out += type.cast(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(this)
    }
}
