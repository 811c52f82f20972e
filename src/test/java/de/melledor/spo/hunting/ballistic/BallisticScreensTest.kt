package de.melledor.spo.hunting.ballistic

import android.content.Intent
import at.melledor.ballistik_czso.common.MoaAkaDropClickName
import de.melledor.spo.hunting.ballistic.fragments.details.profile.WeatherConditionsFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.BallisticEditProfileFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.CoefficiencyEditFragment
import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticEditProfileViewModel
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.UnitDistance
import de.melledor.spo.hunting.shared.common.units.UnitSpeed
import com.google.gson.JsonParser
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.CalculationAdvertisementFragment
import de.melledor.spo.hunting.ballistic.fragments.tabs.BallisticGroupsFragment
import de.melledor.spo.hunting.ballistic.fragments.tabs.BallisticListFragment
import de.melledor.spo.hunting.databinding.FragmentBallisticAdvertisementBindingImpl
import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store

/** The ballistic jobs from the drawer's ballistic row through the section's screens. */
@RunWith(RobolectricTestRunner::class)
class BallisticScreensTest {
    private val screen = MainScreen()
    private val store = screen.server.store()

    @After
    fun tearDown() = screen.stop()

    private fun profile(scope: String = OTHER_SCOPE) = store.addRecord(Store.BALLISTIC, store.users().single().id,
        JsonParser.parseString(PROFILE.replace("SCOPE", scope)).asJsonObject)

    private fun list(): BallisticListFragment {
        screen.open(CheckableMenuItem.Ballistic)
        return screen.fragment<BallisticListFragment>().also { l -> screen.settle { l.viewModel.profiles.isNotEmpty() } }
    }

    /** Taps the listed profile, which opens its calculation tabs. */
    private fun <T : androidx.fragment.app.Fragment> openProfile(tab: Class<T>, ready: (T) -> Boolean): T {
        val list = list()
        list.onEntrySelected(list.viewModel.profiles.single())
        screen.settle(30_000) { screen.find(screen.activity.supportFragmentManager, tab)?.let(ready) == true }
        return screen.find(screen.activity.supportFragmentManager, tab) ?: throw AssertionError("${tab.simpleName} not shown: ${screen.fragments()}")
    }

    /** 56: the stored profile is listed. */
    @Test
    fun profilesAreListed() {
        profile()
        assertEquals(listOf(".308 Win"), list().viewModel.profiles.map { it.name })
    }

    /** 67: the scope advertisement's button opens its link outside the app. */
    @Test
    fun advertisementLinkLeavesTheApp() {
        profile()
        val ad = openProfile(CalculationAdvertisementFragment::class.java) { true }
        (ad.binding as FragmentBallisticAdvertisementBindingImpl).actionButton.performClick()
        screen.settle()

        val intent = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(ad.viewModel.model.moreInfoUrl, intent.data)
    }

    /** 66: the favourite mark is sent, then the profile is deleted from the list's edit mode. */
    @Test
    fun profileIsMarkedFavouriteAndDeleted() {
        val id = profile()
        val list = list()
        val profile = list.viewModel.profiles.single()
        list.onEntryRemoved(profile)
        screen.settle { screen.requests("api/me/ballistic/$id/favorite").isNotEmpty() }

        list.viewModel.startEditModeCommand.execute(Unit)
        list.viewModel.editItemCommand.execute(profile)
        screen.settle()
        list.onConfirmed(BallisticListFragment.CONFIRM_REQUEST_ID)
        screen.settle { list.viewModel.profiles.isEmpty() }

        assertNull(store.record(Store.BALLISTIC, id))
        assertTrue(list.viewModel.profiles.isEmpty())
    }

    /** 64: a group created on the groups tab is stored. */
    @Test
    fun groupIsCreated() {
        list()
        screen.fragment<BallisticGroupsFragment>().viewModel.saveGroupCommand.execute("Ansitz")
        screen.settle { screen.requests("api/me/ballistic/group").any { it.startsWith("POST") } }

        assertEquals(listOf("Ansitz"), store.records(Store.BALLISTIC_GROUPS).map { it["name"].asString })
    }

    /** 57 and 59: a profile typed in on the create screen, then its weather and wind, is stored. */
    @Test
    fun profileIsCreatedWithItsWeather() {
        list().binding.fab.performClick()
        screen.settle()
        val edit = screen.fragment<BallisticEditProfileFragment>()
        with(edit.viewModel) {
            profileName.set("9,3x62")
            useRiflescope.set(false)
            moaClickName.set(MoaAkaDropClickName.MOA_1_4)
            sightInDistance.setValueInDefaultUnit(100.0)
            ammunitionType.setValue(AmmunitionType.Handmade)
            bulletWeight.setValueInDefaultUnit(18.5)
            initialSpeedValue.set(Measurement(740.0, UnitSpeed.MetersPerSecond))
            ballisticCoefficient.setValue(0.35)
        }
        edit.onClickContinue()
        screen.settle()
        val weather = screen.fragment<WeatherConditionsFragment>()
        with(weather.viewModel) {
            temperature.setValueInDefaultUnit(22.0)
            humidity.setIntValue(60)
            windSpeed.setValueInDefaultUnit(4.0)
            windDirection.setIntValue(270)
        }
        weather.onClickContinue()
        screen.settle { screen.requests("api/me/ballistic").any { it.startsWith("POST") } }

        val stored = store.records(Store.BALLISTIC).single()
        assertEquals("9,3x62", stored["name"].asString)
        assertEquals(740.0, stored.getAsJsonObject("ammunition")["muzzleVelocity"].asDouble, 0.5)
        assertEquals(22.0, stored.getAsJsonObject("weather").getAsJsonObject("temperature")["c"].asDouble, 0.5)
        assertEquals(270.0, stored.getAsJsonObject("weather").getAsJsonObject("wind")["degree"].asDouble, 0.5)
    }

    /** Rule of 57: without a name the create screen flags it and stays; nothing is stored. */
    @Test
    fun profileWithoutNameIsRefused() {
        list().binding.fab.performClick()
        screen.settle()
        val edit = screen.fragment<BallisticEditProfileFragment>()
        edit.onClickContinue()
        screen.settle()

        assertTrue(edit.viewModel.validationErrors.get()!!.contains(BallisticEditProfileViewModel.ValidationFields.ProfileName))
        screen.fragment<BallisticEditProfileFragment>()
        assertTrue(store.records(Store.BALLISTIC).isEmpty())
    }

    /** 58: two measured velocities on the coefficient screen give the profile's ballistic coefficient and V0. */
    @Test
    fun coefficientIsWorkedOutFromMeasuredVelocities() {
        list().binding.fab.performClick()
        screen.settle()
        val edit = screen.fragment<BallisticEditProfileFragment>()
        edit.onClickEditBallisticCoefficient()
        screen.settle()
        val bc = screen.fragment<CoefficiencyEditFragment>()
        with(bc.viewModel) {
            speedV1.set(Measurement(808.0, UnitSpeed.MetersPerSecond))
            speedV2.set(Measurement(728.0, UnitSpeed.MetersPerSecond))
            distance1.set(Measurement(100.0, UnitDistance.Meter))
            distance2.set(Measurement(300.0, UnitDistance.Meter))
            temperature.setValueInDefaultUnit(15.0)
            airPressure.setValueInDefaultUnit(1013.25)
            humidity.setIntValue(0)
        }
        bc.onClickBtnContinue()
        screen.settle()

        // a G1 coefficient and the muzzle velocity the two readings lead back to
        assertEquals(0.74, edit.viewModel.ballisticCoefficient.value, 0.03)
        assertEquals(850.0, edit.viewModel.initialSpeedValue.get()!!.value, 5.0)
    }

    companion object {
        const val OTHER_SCOPE = """{"type":"0","visorHeight":500,"sightDistance":100,"moa":2}"""
        const val PROFILE = """{"name":".308 Win","ballisticCoefficient":{"gType":1,"bc":0.45},
            "ammunition":{"caliberName":".308 Win","bulletName":"Oryx","manufacturerName":"Norma","bulletWeight":11.7,"muzzleVelocity":853.44},
            "scope":SCOPE,
            "weather":{"airPressure":1013.25,"humidity":0,"altitude":0,"temperature":{"c":15,"f":59},"wind":{"degree":90,"speed":{"meters":0}}}}"""
    }
}
