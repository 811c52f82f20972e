package de.melledor.spo.hunting.selteria

import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import com.kbeanie.multipicker.api.entity.ChosenImage
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundInfoEditFragment
import de.melledor.spo.hunting.shared.api.services.UploadPhotoService
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The ground info edit, in a JVM of its own: app work that a test of HuntingGroundScreensTest leaves
 * running (the details map's requests with that test's tokens) reaches the next test's backend, is refused, and
 * its RefreshTokenErrorEvent signs the next test's user out in the middle of the save.
 */
@RunWith(RobolectricTestRunner::class)
class HuntingGroundInfoEditScreenTest {
    private val g = GroundScreens()
    private val screen = g.screen

    @After
    fun tearDown() = screen.stop()

    /** Details -> edit -> a new name and a picked picture saved: the ground keeps the name, and the upload service sends the picture. */
    @Test
    fun groundInfoIsEdited() {
        g.openDetails()
        shadowOf(screen.activity).clickMenuItem(R.id.action_edit)
        screen.settle { "HuntingGroundInfoEditFragment" in screen.fragments() }

        val edit = screen.fragment<HuntingGroundInfoEditFragment>()
        val info = edit.view!!
        val photo = File(screen.app.cacheDir, "kanzel.jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        edit.onImagesChosen(listOf(ChosenImage().apply { originalPath = photo.path }))
        // the picked picture is shown beside the name
        screen.settle { info.findViewById<View>(R.id.name_icon)!!.visibility == View.VISIBLE }
        info.findViewById<EditText>(R.id.name_edit)!!.setText("Revier Süd")
        info.findViewById<View>(R.id.save_button)!!.performClick()
        // the form closes once the saved ground has come back and its picture is kept for the upload
        screen.settle { "HuntingGroundInfoEditFragment" !in screen.fragments() }
        assertEquals(screen.requests("api/me/grounds").toString(), "Revier Süd", g.stored()["name"].asString)

        val upload = generateSequence { shadowOf(screen.app).nextStartedService }.last { it.component!!.className == UploadPhotoService::class.java.name }
        val service = Robolectric.buildService(UploadPhotoService::class.java, upload).create().get()
        val worker = Thread { service.onHandleIntent(upload) }.apply { start() }
        // the service hands the upload to the HTTP client's own thread and may end before it is sent
        val uploaded = { screen.requests("api/me/grounds/${g.ownId}/images/").any { it.startsWith("PUT") && it.endsWith("200") } }
        screen.settle(60_000) { !worker.isAlive && uploaded() }
        assertTrue(screen.requests("api/me/grounds").toString(), uploaded())
    }
}
