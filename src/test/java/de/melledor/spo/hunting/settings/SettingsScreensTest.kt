package de.melledor.spo.hunting.settings

import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.settings.fragments.SettingsFragment
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 96 on the settings screen: choosing imperial units is sent to the backend. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val screen = MainScreen()

    @After
    fun tearDown() = screen.stop()

    @Test
    fun unitSystemIsSaved() {
        screen.open(CheckableMenuItem.Settings)

        screen.fragment<SettingsFragment>().model.measurementSystem.set(MeasurementSystem.Imperial)
        screen.settle { screen.requests("api/me/settings").any { it.startsWith("POST") } }

        assertEquals(1, screen.server.store().users().single().settings["unitSystem"].asInt)
    }
}
