package de.melledor.spo.hunting.news

import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.news.fragments.NewsTableFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 76 through the drawer: the news table loads the user's feed from the backend. */
@RunWith(RobolectricTestRunner::class)
class NewsScreensTest {
    private val screen = MainScreen()

    @After
    fun tearDown() = screen.stop()

    @Test
    fun feedIsLoaded() {
        screen.open(CheckableMenuItem.News)

        screen.fragment<NewsTableFragment>()
        assertTrue(screen.requests("api/me/feed").toString(), screen.requests("api/me/feed").any { it.endsWith("200") })
    }
}
