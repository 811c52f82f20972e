package de.melledor.spo.hunting.settings

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import de.melledor.spo.hunting.GlobalConstants.Settings.AppLanguage
import de.melledor.spo.hunting.GlobalConstants.Settings.DayNightMode
import de.melledor.spo.hunting.databinding.FragmentSettingsBindingImpl
import de.melledor.spo.hunting.login.activities.WebViewActivity
import de.melledor.spo.hunting.login.activities.WebViewActivity.WebViewRequestURLType
import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.settings.fragments.SettingsFragment
import de.melledor.spo.hunting.settings.models.SettingsDayNightMode
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.components.fragments.FragmentLicenses
import de.melledor.spo.hunting.shared.components.licenses.LicensesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings jobs on the settings screen opened from the drawer. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val screen = MainScreen()

    @After
    fun tearDown() = screen.stop()

    private fun settings(): FragmentSettingsBindingImpl {
        screen.open(CheckableMenuItem.Settings)
        return screen.fragment<SettingsFragment>().binding as FragmentSettingsBindingImpl
    }

    /** Taps [row], picks [value] in the list dialog it opens and confirms with OK. */
    private fun choose(row: View, value: Any) {
        val sent = saves()
        pick(row, value).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screen.settle { saves() > sent }
    }

    /** Taps [row] and picks [value] in the list dialog it opens, which stays open. */
    private fun pick(row: View, value: Any): AlertDialog {
        row.performClick()
        screen.settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        val i = (0 until list.adapter.count).first { list.adapter.getItem(it) == value }
        list.performItemClick(list.adapter.getView(i, null, list), i, list.adapter.getItemId(i))
        return dialog
    }

    private fun saves() = screen.requests("api/me/settings").count { it.startsWith("POST /api/me/settings ") }

    private fun stored() = screen.server.store().users().single().settings

    /** Imperial units chosen in the unit dialog are sent to the backend. */
    @Test
    fun unitSystemIsChosen() {
        choose(settings().measurementSystemText, MeasurementSystem.Imperial)

        assertEquals(1, stored()["unitSystem"].asInt)
    }

    /** The language chosen in the language dialog is sent to the backend and shown on the row. */
    @Test
    fun languageIsChosen() {
        val binding = settings()
        choose(binding.languageText, AppLanguage.German)
        screen.settle(60_000) { binding.languageText.text.toString() == screen.app.getString(AppLanguage.German.text) }

        assertEquals("de", stored()["language"].asString)
        assertEquals(screen.app.getString(AppLanguage.German.text), binding.languageText.text.toString())
    }

    /** Night mode chosen in the day/night dialog is kept and sent along. */
    @Test
    fun nightModeIsChosen() {
        choose(settings().dayNightModeText, DayNightMode.Night)

        assertEquals(SettingsDayNightMode.Night.apiValue, stored()["dayNightMode"].asInt)
    }

    /** A pick in the day/night dialog left with Cancel is neither kept, shown nor sent. */
    @Test
    fun cancelKeepsTheDayNightMode() {
        val binding = settings()
        val shown = binding.dayNightModeText.text.toString()
        val sent = saves()
        val dialog = pick(binding.dayNightModeText, DayNightMode.Day)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        screen.settle()

        assertFalse(dialog.isShowing)
        assertEquals(sent, saves())
        assertEquals(shown, binding.dayNightModeText.text.toString())
    }

    /** The reset password and delete account rows open the accounts pages of their type. */
    @Test
    fun accountRowsOpenTheAccountsPages() {
        val binding = settings()
        for ((row, type) in listOf(binding.mboundView5 to WebViewRequestURLType.ResetPassword, binding.mboundView6 to WebViewRequestURLType.Delete)) {
            row.performClick()
            val started = shadowOf(screen.activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, started.component!!.className)
            assertEquals(type, WebViewActivity.parseRequestType(started.extras))
        }
    }

    /** The licences row opens the licences screen, which lists the libraries with their licences. */
    @Test
    fun licencesAreShown() {
        settings().mboundView11.performClick()

        val started = shadowOf(screen.activity).nextStartedActivity
        assertEquals(LicensesActivity::class.java.name, started.component!!.className)
        val licences = Robolectric.buildActivity(LicensesActivity::class.java, started).setup().get()
        screen.settle()
        val page = licences.supportFragmentManager.fragments.single { it is FragmentLicenses } as FragmentLicenses
        assertNotNull(page.view)
        assertTrue(shadowOf(page.webView).lastLoadDataWithBaseURL.data.contains("Retrofit: Apache License 2.0"))
    }
}
