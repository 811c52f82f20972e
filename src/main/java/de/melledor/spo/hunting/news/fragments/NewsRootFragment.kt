/*
 * Hosts the news section. newInstance stores a NewsMode and an optional item id in the arguments,
 * and on first creation the navigator opens that mode. The fragment also serves as the Dagger
 * injector for fragments beneath it and reacts to home navigation events delivered through the
 * event bus. It builds a BallisticRootComponent from the hosting activity on first request and
 * keeps it for later calls.
 */
package de.melledor.spo.hunting.news.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.ballistic.callback.IBallisticRootComponentCallback
import de.melledor.spo.hunting.ballistic.fragments.dagger.BallisticRootComponent
import de.melledor.spo.hunting.dashboard.interfaces.IMainSectionFragment
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.news.models.consts.NewsMode
import de.melledor.spo.hunting.news.navigators.INewsRootNavigator
import de.melledor.spo.hunting.shared.activities.BaseActivity
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.MenuEvent
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class NewsRootFragment: BaseRootFragment(), IMainSectionFragment, HasAndroidInjector, IBallisticRootComponentCallback {

    companion object {
        private const val NEWS_MODE_KEY = "NewsRootFragment.Mode"
        private const val NEWS_ITEM_ID_KEY = "NewsRootFragment.ItemId"

        /**
         * ListItem without an id throws IllegalArgumentException. A null id is stored as -1, so
         * newInstance(NewsMode.Entries, null) yields mode Entries and id -1.
         */
        fun newInstance(mode: NewsMode, itemIdToScrollTo: Long?): NewsRootFragment {
            return NewsRootFragment().apply {
                if (mode == NewsMode.ListItem && itemIdToScrollTo == null) {
                    throw IllegalArgumentException("When mode is ListItem then itemIdToScrollTo parameter is obligatory")
                }

                arguments = (arguments ?: Bundle()).apply {
                    putSerializable(NEWS_MODE_KEY, mode)
                }

                // Each step reuses the existing bundle, so the mode put in the previous step stays
                // when the id is added.
                arguments = (arguments ?: Bundle()).apply {
                    putLong(NEWS_ITEM_ID_KEY, itemIdToScrollTo ?: -1)
                }
            }
        }
    }

    @Inject
    lateinit var navigator: INewsRootNavigator

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    var ballisticComponent: BallisticRootComponent? = null

    override fun getMenuItem() = CheckableMenuItem.News

    override fun shouldRegisterEventBus() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // analyticsProvider is used right after super.onCreate, so injection must come first.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Fires on each creation, including recreation after a configuration change.
        analyticsProvider.trackEvent(MenuEvent.News)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // On recreation the navigator is not called again, so the mode opened earlier is not
        // reapplied.
        if (savedInstanceState == null) {
            // A missing or non-NewsMode value falls back to Entries. The id is -1 when newInstance
            // had none and null only when there are no arguments.
            val mode = arguments?.getSerializable(NEWS_MODE_KEY) as? NewsMode ?: NewsMode.Entries
            val itemIdToScrollTo = arguments?.getLong(NEWS_ITEM_ID_KEY)

            navigator.openMode(mode, itemIdToScrollTo)
        }

        return view
    }

    /**
     * Dagger's support injection looks for HasAndroidInjector on parent fragments first, so
     * fragments nested here can be injected through this.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    @Subscribe
    fun subscribeHomeNavigationClick(event: HomeNavigationSelectedEvent) {
        navigator.showFeed()
        // Only the first child fragment is checked. With no children firstOrNull gives null, and
        // changeHomeIcon is not called.
        if (childFragmentManager.fragments.firstOrNull() is NewsTableFragment
            || childFragmentManager.fragments.firstOrNull() is NewsCommentsFragment) {
            changeHomeIcon(false, false)
        }
    }

    override fun getRootComponent(): BallisticRootComponent {
        // Created once and cached. The cast fails when the fragment is not attached to a
        // BaseActivity.
        if (ballisticComponent == null) {
            ballisticComponent = (activity as BaseActivity).activityComponent().ballisticRootComponent()
        }

        return checkNotNull(ballisticComponent) { "BallisticComponent may not be null" }
    }
}
