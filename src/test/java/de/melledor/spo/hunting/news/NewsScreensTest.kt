package de.melledor.spo.hunting.news

import android.graphics.Rect
import android.widget.CheckBox
import android.widget.TextView
import com.google.gson.JsonParser
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.ListviewNewsBinding
import de.melledor.spo.hunting.databinding.NewsSharedDiaryBinding
import de.melledor.spo.hunting.databinding.NewsSharedMyProductsBinding
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryDetailsRootFragment
import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.news.activities.NewsFiltersActivity
import de.melledor.spo.hunting.news.adapters.viewholders.NewsItemViewHolder
import de.melledor.spo.hunting.news.fragments.NewsCommentsFragment
import de.melledor.spo.hunting.news.fragments.NewsTableFragment
import de.melledor.spo.hunting.news.models.consts.NewsFiltersMain
import de.melledor.spo.hunting.news.viewmodels.NewsCellViewModel
import de.melledor.spo.hunting.news.viewmodels.NewsFeedDiaryCellViewModel
import de.melledor.spo.hunting.news.viewmodels.NewsFeedProductCellViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Store

/** A published article and a diary entry the friend anna shared with [user]: their ids. */
private fun seedFeed(store: Store, user: Store.User) = store.addNews(JsonParser.parseString(
        """{"contentType":"1","translations":[{"language":"en","title":"Rutting season","contentUrl":"https://example.org/a"}]}""").asJsonObject) to
        store.addRecord(Store.JOURNAL, store.createUser("anna@example.org", "pw").id, JsonParser.parseString(
                """{"notes":"Keiler","members":[{"member":{"id":"${user.id}"},"permission":"0"}]}""").asJsonObject)

/** News jobs from the drawer's news row, with a published article and an entry a friend shared. */
@RunWith(RobolectricTestRunner::class)
class NewsScreensTest {
    private var article = 0L
    private var entry = 0L
    private lateinit var me: Store.User
    private val screen = MainScreen { store, user -> me = user; seedFeed(store, user).let { article = it.first; entry = it.second } }

    @After
    fun tearDown() = screen.stop()

    private fun table(): NewsTableFragment {
        screen.open(CheckableMenuItem.News)
        val table = screen.fragment<NewsTableFragment>()
        screen.settle { table.viewModel.feedCells.size == 2 }
        return table
    }

    private inline fun <reified T> NewsTableFragment.cell(): NewsItemViewHolder {
        val position = viewModel.feedCells.indexOfFirst { it is T }
        binding.recyclerView.scrollToPosition(position)
        screen.settle { binding.recyclerView.findViewHolderForAdapterPosition(position) != null }
        return binding.recyclerView.findViewHolderForAdapterPosition(position) as NewsItemViewHolder
    }

    /** The feed shows the article and the friend's shared entry, without a tick box. */
    @Test
    fun feedShowsTheArticleAndTheSharedEntry() {
        val table = table()

        assertEquals(listOf("Rutting season"), table.viewModel.feedCells.filterIsInstance<NewsCellViewModel>().map { it.news.title })
        assertEquals(listOf(entry), table.viewModel.feedCells.filterIsInstance<NewsFeedDiaryCellViewModel>().map { it.feed.diaryEntry!!.id })
        // the shared entry's row offers no tick box: nothing in the feed is selected
        val row = screen.texts(table.cell<NewsFeedDiaryCellViewModel>().itemView)
        assertTrue(row.toString(), screen.app.getString(R.string.action_select) !in row)
    }

    /** The article's button opens its link, and the reading is tracked. */
    @Test
    fun articleOpensItsLinkAndIsTracked() {
        val table = table()

        (table.cell<NewsCellViewModel>().binding as ListviewNewsBinding).actionButton.performClick()
        screen.settle { screen.server.store().newsViews()[article] != null }

        assertEquals(1, screen.server.store().newsViews()[article])
        val opened = shadowOf(screen.activity).nextStartedActivity
        val texts = listOf(opened.dataString) + (opened.extras?.keySet()?.map { opened.extras!!.get(it).toString() } ?: emptyList())
        assertTrue(opened.toString(), "https://example.org/a" in texts)
    }

    /** The shared entry opens its details. */
    @Test
    fun sharedEntryOpensItsDetails() {
        val table = table()

        (table.cell<NewsFeedDiaryCellViewModel>().binding as NewsSharedDiaryBinding).listviewDiaryBinding.root.performClick()
        screen.settle()

        screen.fragment<DiaryEntryDetailsRootFragment>()
    }

    /** The friend's shared entry is liked from the feed, then commented on its comments screen. */
    @Test
    fun sharedEntryIsLikedAndCommented() = likeAndComment()

    /** On a tablet: the same, its comments screen with the tablet's comment widget. */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land-mdpi")
    fun sharedEntryIsLikedAndCommentedOnTablets() = likeAndComment()

    private fun likeAndComment() {
        val table = table()

        (table.cell<NewsFeedDiaryCellViewModel>().binding as NewsSharedDiaryBinding).socialMenuBinding.menuLayout.performClick()
        screen.settle { screen.requests("api/me/journal/shared/$entry/like").isNotEmpty() }
        (table.cell<NewsFeedDiaryCellViewModel>().binding as NewsSharedDiaryBinding).socialMenuBinding.rootLayout.performClick()
        screen.settle()
        val comments = screen.fragment<NewsCommentsFragment>()
        comments.binding.addCommentsBinding.commentInput.setText("Waidmannsheil")
        comments.binding.addCommentsBinding.sendButton.performClick()
        screen.settle { comments.viewModel.comments.isNotEmpty() }

        assertEquals(listOf("POST /api/me/journal/shared/$entry/like -> 200"), screen.requests("api/me/journal/shared/$entry/like"))
        assertEquals("Waidmannsheil", screen.server.store().record(Store.JOURNAL, entry)!!.getAsJsonArray("comments")[0].asJsonObject["content"].asString)
        assertEquals(listOf("Waidmannsheil"), comments.viewModel.comments.map { it.content })
    }

    /** Back from commenting a friend's shared product that the user liked, its feed cell shows the new like and comment counts. */
    @Test
    fun sharedProductShowsNewCountsOnReturn() {
        val store = screen.server.store()
        val product = store.addRecord(Store.PRODUCTS, store.createUser("ben@example.org", "pw").id, JsonParser.parseString(
                """{"serialNumber":"RF-8","product":{"name":"Geovid 10x42"},"members":[{"member":{"id":"${me.id}"},"permission":"0"}]}""").asJsonObject)
        screen.open(CheckableMenuItem.News)
        val table = screen.fragment<NewsTableFragment>()
        screen.settle { table.viewModel.feedCells.size == 3 }
        val menu = { (table.cell<NewsFeedProductCellViewModel>().binding as NewsSharedMyProductsBinding).socialMenuBinding }
        menu().menuLayout.performClick()
        screen.settle { screen.requests("api/me/products/shared/$product/like").isNotEmpty() }
        menu().rootLayout.performClick()
        screen.settle()
        val comments = screen.fragment<NewsCommentsFragment>()
        for (text in listOf("Schönes Glas", "Wie weit misst es?")) {
            comments.binding.addCommentsBinding.commentInput.setText(text)
            comments.binding.addCommentsBinding.sendButton.performClick()
            screen.settle { comments.viewModel.comments.any { it.content == text } }
        }
        screen.activity.onBackPressed()
        screen.settle { menu().countView.isShown }

        assertEquals("1", menu().labelView.text.toString())
        assertEquals(screen.app.resources.getQuantityString(R.plurals.news_comments_count, 2, 2), menu().countView.text.toString())
        // and both are drawn within the list on the screen
        for (view in listOf(menu().labelView, menu().countView)) assertTrue(view.isShown && view.getGlobalVisibleRect(Rect()))
    }
}

/** A signed-in user's feed (an article, a friend's diary entry), its filter menu -> the filters screen, diary entries unticked and saved: the feed keeps the article. */
@RunWith(RobolectricTestRunner::class)
class NewsFiltersScreenTest {
    private val screen = MainScreen(registered = true) { store, user ->
        user.firstName = "Hubert"
        user.lastName = "Jäger"
        seedFeed(store, user)
    }

    @After
    fun tearDown() = screen.stop()

    @Test
    fun untickedDiaryEntriesLeaveTheFeed() {
        // the feed offers its filter menu once the user's own profile is cached (here by the profile screen)
        screen.open(CheckableMenuItem.Profile)
        // the stand-in logs the request before it answers; the profile is cached before the screen shows its tabs
        screen.settle(60_000) { screen.requests("api/me/profile").isNotEmpty() && "ProfileTabsFragment" in screen.fragments() }
        screen.open(CheckableMenuItem.News)
        val table = screen.fragment<NewsTableFragment>()
        // the cells are filled on the load's worker thread; the filter menu comes after the feed is marked noticed
        screen.settle(60_000) { table.viewModel.feedCells.size == 2 && table.menu?.findItem(R.id.filter) != null }
        screen.menu(R.id.filter)
        val request = shadowOf(screen.activity).nextStartedActivityForResult
        val filters = Robolectric.buildActivity(NewsFiltersActivity::class.java, request.intent).setup().get()
        screen.settle { filters.binding.mainSectionLinearLayout.childCount > 0 }
        (filters.binding.mainSectionLinearLayout.getChildAt(filters.viewModel.mainFilters.indexOf(NewsFiltersMain.DiaryEntries)) as CheckBox).performClick()
        filters.onOptionsItemSelected(RoboMenuItem(R.id.add))
        screen.settle { filters.isFinishing }
        shadowOf(screen.activity).receiveResult(request.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        screen.settle { table.viewModel.feedCells.size == 1 }

        assertEquals(listOf("Rutting season"), table.viewModel.feedCells.filterIsInstance<NewsCellViewModel>().map { it.news.title })
        assertEquals(1, table.viewModel.feedCells.size)
    }
}

/** The comments screen of an entry a friend shared and commented on draws a row for each comment. */
@RunWith(RobolectricTestRunner::class)
class NewsCommentsScreenTest {
    private val screen = MainScreen { store, user ->
        val anna = store.createUser("anna@example.org", "pw").apply { firstName = "Anna" }
        val comments = listOf("Guter Anblick", "Schöner Bock", "Waidmannsdank").mapIndexed { i, text ->
            """{"id":"c$i","created":${1_700_000_000 + i},"content":"$text","owner":{"id":"${anna.id}","firstName":"Anna"}}""" }
        store.addRecord(Store.JOURNAL, anna.id, JsonParser.parseString("""{"notes":"Keiler","comments":$comments,
            "members":[{"member":{"id":"${user.id}"},"permission":"0"}]}""").asJsonObject)
    }

    @After
    fun tearDown() = screen.stop()

    @Test
    fun everyCommentIsShown() {
        screen.open(CheckableMenuItem.News)
        val table = screen.fragment<NewsTableFragment>()
        screen.settle { table.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        ((table.binding.recyclerView.findViewHolderForAdapterPosition(0) as NewsItemViewHolder).binding as NewsSharedDiaryBinding)
                .socialMenuBinding.rootLayout.performClick()
        screen.settle()
        val list = screen.fragment<NewsCommentsFragment>().binding.recyclerView
        // each row as the user scrolls to it (the rows above the list may take the screen's height)
        val rows = (0 until 3).map { i ->
            list.scrollToPosition(i)
            screen.settle(5_000) { list.findViewHolderForAdapterPosition(i) != null }
            list.findViewHolderForAdapterPosition(i)?.itemView?.let { screen.texts(it) }
        }

        assertEquals(listOf(1, 1, 1), listOf("Guter Anblick", "Schöner Bock", "Waidmannsdank").map { c -> rows.count { r -> r != null && r.any { c in it } } })
    }

    /** On a tablet: a comment's row shows its text in the content line, not in the name line. */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land-mdpi")
    fun commentRowShowsItsTextInTheContentLineOnTablets() {
        screen.open(CheckableMenuItem.News)
        val table = screen.fragment<NewsTableFragment>()
        screen.settle { table.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        ((table.binding.recyclerView.findViewHolderForAdapterPosition(0) as NewsItemViewHolder).binding as NewsSharedDiaryBinding)
                .socialMenuBinding.rootLayout.performClick()
        screen.settle()
        val list = screen.fragment<NewsCommentsFragment>().binding.recyclerView
        screen.settle(5_000) { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView

        val comments = listOf("Guter Anblick", "Schöner Bock", "Waidmannsdank")
        val content = row.findViewById<TextView>(R.id.content_text)!!.text.toString()
        assertTrue(content, content in comments)
        assertTrue(row.findViewById<TextView>(R.id.name_text)!!.text.toString() !in comments)
    }
}
