/*
 * Exercises the my-products screens under Robolectric through MainScreen: each test puts products
 * into the backend store as records, drives the screens by clicks and menu items, then checks the
 * store, the server's request log or the views. Tests open My products from the drawer and walk
 * through the table, filter, create, overview, edit, sharing and gallery fragments. screen.settle
 * pumps the app until loads and HTTP calls finish, with longer limits where a reload or upload
 * goes over HTTP. Products belong to the store's only user, me, so product and stored address that
 * user's records by id. tearDown stops the screen after each test.
 */
package de.melledor.spo.hunting.products

import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.kbeanie.multipicker.api.entity.ChosenImage
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.PartMyProductsMiddleBindingImpl
import de.melledor.spo.hunting.databinding.PartMyProductsTopBindingImpl
import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.products.fragments.MPFilterFragment
import de.melledor.spo.hunting.products.fragments.MPTableFragment
import de.melledor.spo.hunting.products.fragments.detail.create.MPCategoryFragment
import de.melledor.spo.hunting.products.fragments.detail.create.MPProductCreateFragment
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.BulletChartFragment
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductEditFragment
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductOverviewFragment
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MyProductSharingFragment
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableBrandModel
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableDealerModel
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableProductModel
import de.melledor.spo.hunting.shared.api.services.UploadPhotoService
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.gallery.BigImageFragment
import de.melledor.spo.hunting.shared.models.global.ListState
import de.melledor.spo.hunting.shared.views.ScrollGoogleMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.Store
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** My-products jobs from the drawer's my-products row. */
@RunWith(RobolectricTestRunner::class)
class MyProductsScreensTest {
    /**
     * A new screen, and with it a new store, is made for each test instance.
     */
    private val screen = MainScreen()
    private val store = screen.server.store()
    /**
     * single() requires that the store holds exactly one user when the test is built; friends are
     * created later, inside the tests.
     */
    private val me = store.users().single()

    @After
    fun tearDown() = screen.stop()

    /**
     * Stores the JSON as a product owned by me and returns its id, which stored and the row
     * lookups use.
     */
    private fun product(json: String): Long = store.addRecord(Store.PRODUCTS, me.id, JsonParser.parseString(json).asJsonObject)

    /**
     * Null once the record has been deleted, which the delete tests wait for.
     */
    private fun stored(id: Long): JsonObject? = store.record(Store.PRODUCTS, id)

    private fun table(): MPTableFragment {
        screen.open(CheckableMenuItem.MyProducts)
        // Waits until at least one row is visible, so it must only be called after a product has
        // been seeded.
        return screen.fragment<MPTableFragment>().also { t -> screen.settle { t.viewModel.visibleItems.isNotEmpty() } }
    }

    /** Taps the table row of the product with [id], which opens its overview. */
    private fun openFromTable(id: Long): MPProductOverviewFragment {
        val t = table()
        // The position in selectedItems is used as the adapter position, so both are expected to
        // list products in the same order.
        val i = t.viewModel.selectedItems.indexOfFirst { it.productId == id }
        // The !! needs that row to be laid out already; settle then lets the overview open.
        t.binding.recyclerView.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        screen.settle()
        return screen.fragment()
    }

    private fun menu(id: Int) {
        // Robolectric performs the menu item's selection on the activity, as a tap on the toolbar
        // would.
        shadowOf(screen.activity).clickMenuItem(id)
        screen.settle()
    }

    private fun chooseImage(edit: MPProductEditFragment, addButton: View, name: String) {
        addButton.performClick()
        screen.settle()
        // Closes whatever dialog the add button opened, so that only the file handed over below is
        // used.
        ShadowDialog.getLatestDialog()?.dismiss()
        // Writes a three-byte file into the cache; only its path goes to onImagesChosen, the same
        // way the picker would deliver a result.
        val file = File(screen.app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        edit.onImagesChosen(listOf(ChosenImage().apply { originalPath = file.path }))
        screen.settle()
    }

    /** The user's stored product is listed. */
    @Test
    fun myProductsAreListed() {
        product("""{"serialNumber":"A-1","isOwnProduct":true}""")

        // One stored product gives exactly one visible row.
        assertEquals(1, table().viewModel.visibleItems.size)
    }

    /** Unticking a category on the filter screen hides its products from the table. */
    @Test
    fun categoryIsFilteredOut() {
        // The two products differ only in category, so the filter decides which one stays.
        product("""{"serialNumber":"A-1","isOwnProduct":true,"product":{"categoryId":1}}""")
        product("""{"serialNumber":"B-2","isOwnProduct":true,"product":{"categoryId":2}}""")
        val t = table()
        menu(R.id.action_edit_filter)
        val filter = screen.fragment<MPFilterFragment>()
        // Unticks category 2 directly on the filter view model instead of through its tick box.
        filter.viewModel.filterItems.single { it.category.id == 2L }.selected.set(false)
        screen.activity.onBackPressed()
        // back reloads the products (HTTP) and filters them when they arrive
        screen.settle(60_000) { t.viewModel.visibleItems.map { it.product.serialNumber } == listOf("A-1") }

        assertEquals(listOf("A-1"), t.viewModel.visibleItems.map { it.product.serialNumber })
        // The table also marks itself as filtered once a category is unticked.
        assertTrue(t.viewModel.hasFilters.get())
    }

    /** Back on the filter screen saves the filter also while the drawer indicator is off (My products reopened from the drawer in the table's edit mode). */
    @Test
    fun filterIsSavedWithTheIndicatorOff() {
        product("""{"serialNumber":"A-1","isOwnProduct":true,"product":{"categoryId":1}}""")
        product("""{"serialNumber":"B-2","isOwnProduct":true,"product":{"categoryId":2}}""")
        table()
        // Switches the table into edit mode; the table() call that follows opens My products from
        // the drawer again while still in that mode.
        menu(R.id.action_edit_mode)
        val t = table()
        // From here on the steps match categoryIsFilteredOut, but start in the state described
        // above.
        menu(R.id.action_edit_filter)
        screen.fragment<MPFilterFragment>().viewModel.filterItems.single { it.category.id == 2L }.selected.set(false)
        screen.activity.onBackPressed()
        screen.settle(60_000) { t.viewModel.visibleItems.map { it.product.serialNumber } == listOf("A-1") }

        assertEquals(listOf("A-1"), t.viewModel.visibleItems.map { it.product.serialNumber })
    }

    /** The filter screen draws a tick box for each product category. */
    @Test
    fun filterListsEveryCategory() {
        product("""{"serialNumber":"A-1","isOwnProduct":true,"product":{"categoryId":1}}""")
        table()
        menu(R.id.action_edit_filter)
        val filter = screen.fragment<MPFilterFragment>()
        val list = filter.binding.recyclerView
        // Category names are resolved against the activity, so they are in the same language as
        // the drawn tick boxes.
        val names = filter.viewModel.filterItems.map { it.category.name.getName(screen.activity) }
        // Waits until the list has drawn one row for each category.
        screen.settle { list.childCount == names.size }

        // More than one name means the list shows the whole catalogue, not just the seeded
        // product's category.
        assertTrue(names.toString(), names.size > 1)
        assertEquals(names.size, list.childCount)
        // The drawn texts must match the names in the same order.
        assertEquals(names, screen.texts(list))
    }

    /** A product is added with category, brand, model and dealer picked from the catalogue. */
    @Test
    fun productIsAdded() {
        screen.open(CheckableMenuItem.MyProducts)
        // The secondary button starts the create flow with the category list.
        screen.fragment<MPTableFragment>().binding.secondaryFab.performClick()
        screen.settle()
        val categories = screen.fragment<MPCategoryFragment>()
        // The first category row is tapped; the model picked below must belong to it.
        categories.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.settle()
        val create = screen.fragment<MPProductCreateFragment>()
        val top = create.binding.topPart as PartMyProductsTopBindingImpl
        // The mbound fields are unnamed generated views from the form layouts; each one opens an
        // option list, and screen.pick chooses the entry with the given text.
        top.mboundView3.performClick()
        screen.pick { (it as MPOptionsTableBrandModel).text == "Melledor" }
        top.mboundView6.performClick()
        screen.pick { (it as MPOptionsTableProductModel).text == "Z8i 2-16x50" }
        (create.binding.middlePart as PartMyProductsMiddleBindingImpl).mboundView3.performClick()
        screen.pick { (it as MPOptionsTableDealerModel).text == "Waffen Huber" }
        // On this form, nameEdit holds the serial number.
        top.nameEdit.setText("SN-77")
        menu(R.id.action_save)
        screen.settle { store.records(Store.PRODUCTS).isNotEmpty() }

        val saved = store.records(Store.PRODUCTS).single()
        assertEquals("SN-77", saved["serialNumber"].asString)
        // These are the ids the backend catalogue gives the picked model, brand and dealer; the
        // same ids appear in the products seeded by the tests below.
        assertEquals(11, saved.getAsJsonObject("product")["id"].asInt)
        assertEquals(5, saved.getAsJsonObject("product").getAsJsonObject("manufacturer")["id"].asInt)
        assertEquals(7, saved.getAsJsonObject("dealer")["id"].asInt)
    }

    /** The overview shows the product; edited there, serial number, photo and receipt are stored. */
    @Test
    fun productIsViewedAndEdited() {
        // The dealer has coordinates, so the overview has a place to show on its map.
        val id = product("""{"serialNumber":"A-1","isOwnProduct":true,"product":{"id":11,"categoryId":1,"name":"Z8i 2-16x50","manufacturer":{"id":5,"name":"Melledor"}},"dealer":{"id":7,"name":"Waffen Huber","coordinates":{"latitude":48.1,"longitude":11.5}}}""")
        val overview = openFromTable(id)
        assertTrue(screen.texts().toString(), screen.texts().contains("A-1"))
        // the dealer's place is shown on the map that the overview and the editor look up (R.id.map_fragment, R.id.map)
        val map = overview.childFragmentManager.findFragmentById(R.id.map_fragment) as? ScrollGoogleMap
        // map is a safe cast, so a missing map fails this assertion instead of throwing a cast
        // error.
        assertTrue(map?.touchListener != null && map.view!!.isShown)

        menu(R.id.option_edit)
        val edit = screen.fragment<MPProductEditFragment>()
        // The editor shows the same kind of map under R.id.map.
        assertTrue((edit.childFragmentManager.findFragmentById(R.id.map) as? ScrollGoogleMap)?.touchListener != null)
        (edit.binding.topPart as PartMyProductsTopBindingImpl).nameEdit.setText("B-2")
        chooseImage(edit, edit.binding.imagesPart.addImageButton, "photo.png")
        chooseImage(edit, (edit.binding as de.melledor.spo.hunting.databinding.FragmentMyProductsEditBindingImpl).receiptPart!!.addButton, "receipt.png")
        menu(R.id.action_save)
        // serial number, photo and receipt are stored with the product's PUT (the photo uploads are UploadPhotoService's, not started here)
        screen.settle(60_000) { stored(id)!!["serialNumber"].asString == "B-2" }

        val saved = stored(id)!!
        assertEquals("B-2", saved["serialNumber"].asString)
        // One image entry was stored with the product, even though no upload has run.
        assertEquals(1, saved.getAsJsonObject("product").getAsJsonArray("images").size())
        assertTrue(saved.has("receipt"))
    }

    /** The product form's dealer button says what it opens, and a touch on it opens the missing-dealer form; offline, it says so. */
    @Test
    fun dealerButtonOpensTheMissingDealerForm() {
        screen.open(CheckableMenuItem.MyProducts)
        screen.fragment<MPTableFragment>().binding.secondaryFab.performClick()
        screen.settle()
        screen.fragment<MPCategoryFragment>().binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.settle()
        val button = (screen.fragment<MPProductCreateFragment>().binding.middlePart as PartMyProductsMiddleBindingImpl).mboundView4
        // This test passes only with an English locale, because it compares the button's label
        // text.
        assertEquals("Report missing dealer", button.text.toString())
        // screen.touch is used instead of performClick, so the button's touch handling runs as
        // well.
        screen.touch(button)

        // The form's link arrives as the OPEN_URL extra of the started activity; toString keeps a
        // missing extra readable in the failure message.
        val url = shadowOf(screen.activity).nextStartedActivity?.getStringExtra("OPEN_URL")
        assertTrue(url.toString(), url.toString().contains("/missing-forms/dealer"))

        // With no active network, the same touch should show an offline notice and start nothing.
        shadowOf(screen.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        screen.touch(button)
        // Waits for the dialog fragment first, then for its text, because the notice text is drawn
        // after the fragment is added.
        screen.settle { screen.find(screen.activity.supportFragmentManager, AlternativeInfoDialogFragment::class.java) != null }
        val notice = screen.fragment<AlternativeInfoDialogFragment>()
        screen.settle { screen.texts(notice.requireView()).any { "No internet connection" in it } }
        assertTrue(screen.texts(notice.requireView()).toString(), screen.texts(notice.requireView()).any { "No internet connection" in it })
        // The first activity was already taken off the queue above, so null here means the offline
        // touch started nothing.
        assertNull(shadowOf(screen.activity).nextStartedActivity)
    }

    /** A touch on the product form's date icon opens the purchase-date picker. */
    @Test
    fun dateIconOpensThePicker() {
        screen.open(CheckableMenuItem.MyProducts)
        screen.fragment<MPTableFragment>().binding.secondaryFab.performClick()
        screen.settle()
        screen.fragment<MPCategoryFragment>().binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.settle()
        val icon = (screen.fragment<MPProductCreateFragment>().binding.middlePart as PartMyProductsMiddleBindingImpl).mboundView1
        screen.touch(icon)

        // The dialog's class goes into the message, so a failure shows what opened instead.
        assertTrue(ShadowDialog.getLatestDialog()?.javaClass.toString(), ShadowDialog.getLatestDialog() is android.app.DatePickerDialog)
    }

    /** The photos and the receipt added while editing reach their product when the upload service the save starts runs. */
    @Test
    fun addedPhotosReachTheirProduct() {
        val id = product("""{"serialNumber":"K-9","isOwnProduct":true,"product":{"id":11,"categoryId":1,"name":"Z8i 2-16x50","manufacturer":{"id":5,"name":"Melledor"}},"dealer":{"id":7,"name":"Waffen Huber","coordinates":{"latitude":48.1,"longitude":11.5}}}""")
        openFromTable(id)
        menu(R.id.option_edit)
        val edit = screen.fragment<MPProductEditFragment>()
        (edit.binding.topPart as PartMyProductsTopBindingImpl).nameEdit.setText("K-10")
        // Two photos and one receipt mean three uploads are expected below.
        for (name in listOf("left.png", "right.png")) chooseImage(edit, edit.binding.imagesPart.addImageButton, name)
        chooseImage(edit, (edit.binding as de.melledor.spo.hunting.databinding.FragmentMyProductsEditBindingImpl).receiptPart!!.addButton, "bill.png")
        menu(R.id.action_save)
        screen.settle(60_000) { stored(id)!!["serialNumber"].asString == "K-10" }
        // Reads started services until it finds the upload service; first throws if the queue runs
        // out before one appears.
        val upload = generateSequence { shadowOf(screen.app).nextStartedService }.first { it.component!!.className == UploadPhotoService::class.java.name }
        // The service is built with the same intent that the save started.
        val service = Robolectric.buildService(UploadPhotoService::class.java, upload).create().get()
        // onHandleIntent runs on a separate thread so that the main looper is free for settle to
        // pump while the uploads go out.
        val worker = Thread { service.onHandleIntent(upload) }.apply { start() }
        // the service hands each upload to the HTTP client's own thread and may end before it is sent
        val uploads = { screen.requests("api/me/products/").filter { it.startsWith("PUT") && ("/images/" in it || "/receipts/" in it) } }
        // Both conditions are needed: the service may finish before the HTTP client has sent
        // everything.
        screen.settle(60_000) { !worker.isAlive && uploads().size == 3 }

        // Each of the three uploads goes to this product's id and is answered with 200.
        assertEquals(uploads().toString(), 3, uploads().count { it.startsWith("PUT /api/me/products/$id/") && it.endsWith("200") })
        // An image has a links entry only after its upload has reached the store.
        assertEquals(2, stored(id)!!.getAsJsonObject("product").getAsJsonArray("images").count { it.asJsonObject.has("links") })
        assertTrue(stored(id)!!.getAsJsonObject("receipt").has("links"))
    }

    /** A tap on the overview's product picture opens the product's image gallery, which draws that picture. */
    @Test
    fun previewImageOpensTheGallery() {
        // Encodes a blank 64 by 48 JPEG, so that the gallery has real image bytes to decode.
        val picture = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        // putFile stores the bytes on the server and url gives their address, which becomes the
        // product's preview.
        val id = product("""{"isOwnProduct":true,"product":{"id":11,"categoryId":1,"name":"Z8i","preview":"${store.url(store.putFile("z8i.jpg", "image/jpeg", picture.toByteArray()))}"}}""")
        val pager = openFromTable(id).binding.imagePager
        screen.settle { pager.childCount > 0 }

        screen.touch(pager.getChildAt(0))
        screen.settle { "MyProductsGalleryFragment" in screen.fragments() }
        assertTrue(screen.fragments().toString(), "MyProductsGalleryFragment" in screen.fragments())
        val shown = { screen.find(screen.activity.supportFragmentManager, BigImageFragment::class.java)?.binding?.photoView?.drawable }
        // A BitmapDrawable on the photo view shows that the picture was loaded and decoded.
        screen.settle { shown() is BitmapDrawable }
        assertTrue(shown().toString(), shown() is BitmapDrawable)
    }

    /** An ammunition product's overview draws its bullet curve (what turning the phone to landscape runs). */
    @Test
    fun bulletCurveIsShown() {
        val id = product("""{"isOwnProduct":true,"ammunition":{"muzzleVelocity":800.0,"bulletWeight":10.0,"ballisticCoefficient":{"bc":0.4,"gType":1}}}""")
        val overview = openFromTable(id)
        // Runs the command that rotating to landscape would run, without changing the
        // configuration.
        overview.viewModel.ballisticCurveCommand.execute(Unit)
        screen.settle()

        // screen.fragment must find the chart, so the test relies on that lookup.
        screen.fragment<BulletChartFragment>()
    }

    /** The product is shared with all friends on the sharing screen, and as a link. */
    @Test
    fun productIsShared() {
        val anna = store.createUser("anna@example.org", "pw").also { it.firstName = "Anna"; it.lastName = "Berg" }
        // Friendship in both directions, so the friend appears on the sharing screen.
        anna.friends.add(me.id); me.friends.add(anna.id)
        val id = product("""{"serialNumber":"A-1","isOwnProduct":true}""")
        openFromTable(id)

        // option_calculate is the overview menu item that opens the sharing screen.
        menu(R.id.option_calculate)
        val sharing = screen.fragment<MyProductSharingFragment>()
        screen.settle { sharing.viewModelImpl.friends.isNotEmpty() }
        // Ticks the screen's check box, which selects every friend; button then saves the
        // selection.
        sharing.binding.checkBox.performClick()
        sharing.binding.button.performClick()
        screen.settle { stored(id)!!.has("members") }
        // The only friend becomes the first member of the stored record.
        assertEquals(anna.id, stored(id)!!.getAsJsonArray("members")[0].asJsonObject.getAsJsonObject("member")["id"].asString)

        // Sharing as a link starts from the overview, so the test waits until it is back there.
        screen.settle { screen.fragments().contains("MPProductOverviewFragment") }
        menu(R.id.option_share)
        // the stand-in logs the request before it answers; the chooser starts when the link arrives
        screen.settle(60_000) { screen.requests("api/me/products/$id/share").isNotEmpty() && shadowOf(screen.activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(screen.activity).nextStartedActivity
        // The shared text contains the server's URL, so the link comes from this backend.
        assertTrue(chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
            .getStringExtra(android.content.Intent.EXTRA_TEXT)!!.contains(screen.server.url()))
    }

    /** A product is deleted from the table's edit mode after the confirmation. */
    @Test
    fun productIsDeletedFromTheTable() {
        val id = product("""{"serialNumber":"A-1","isOwnProduct":true}""")
        val t = table()
        menu(R.id.action_edit_mode)
        // The row is marked for deletion through the view model instead of its tick box.
        t.viewModel.selectedItems.single().selected.set(true)
        menu(R.id.action_edit_delete)
        // primary_button on the confirmation dialog confirms the delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.primary_button)!!.performClick()
        screen.settle { stored(id) == null }

        assertNull(stored(id))
    }

    /** Two products ticked in edit mode are deleted; the table drops their rows and leaves edit mode. */
    @Test
    fun tickedProductsLeaveTheTable() {
        // Three products with names only; the names are what the rows draw.
        val ids = listOf("Z8i 2-16x50", "Geovid 10x42", "Noctivid 8x42").map { product("""{"isOwnProduct":true,"product":{"name":"$it"}}""") }
        val t = table()
        // Waits until all three rows have been drawn before edit mode changes their height.
        screen.settle { t.binding.recyclerView.childCount == 3 }
        menu(R.id.action_edit_mode)
        // the rows in edit mode are taller: the first two are on the screen
        for (id in listOf(ids[0], ids[1])) {
            // The row is found by product id, since the order of the rows is not checked here.
            val row = t.binding.recyclerView.findViewHolderForAdapterPosition(t.viewModel.selectedItems.indexOfFirst { it.productId == id })!!.itemView
            row.findViewById<View>(R.id.checkBox)!!.performClick()
            screen.settle()
        }
        menu(R.id.action_edit_delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.primary_button)!!.performClick()
        // Waits for both deletions and for the list to shrink to one row.
        screen.settle { stored(ids[0]) == null && stored(ids[1]) == null && t.binding.recyclerView.childCount == 1 }

        assertEquals(listOf(ids[2]), ids.filter { stored(it) != null })
        // Deleting takes the table out of edit mode and back to Normal.
        assertEquals(ListState.Normal, t.viewModel.listState.get())
        assertEquals(listOf("Noctivid 8x42"), screen.texts(t.binding.recyclerView))
    }

    /** The table's toolbar offers select and filter; select turns edit mode on, where delete waits, greyed, for a ticked product. */
    @Test
    fun tableToolbarFollowsItsState() {
        product("""{"serialNumber":"B-7","isOwnProduct":true}""")
        table()
        // toolbarItems returns the toolbar's items in order, so the order is checked too.
        assertEquals(listOf(R.id.action_edit_mode, R.id.action_edit_filter), screen.toolbarItems())

        screen.menu(R.id.action_edit_mode)

        assertEquals(listOf(R.id.action_edit_delete), screen.toolbarItems())
        // With nothing ticked, delete is shown but disabled.
        assertFalse(screen.activity.toolbar.menu.findItem(R.id.action_edit_delete).isEnabled)
    }
}
