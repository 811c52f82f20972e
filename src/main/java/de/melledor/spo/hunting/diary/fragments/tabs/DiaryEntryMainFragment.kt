/*
 * Root of the diary entry screen: it is created with a parcelable entry state, records a diary
 * menu analytics event on creation, and on first view creation tells the navigator to show that
 * entry's details. Refresh requests from the IDiaryEntryMainFragment contract go to the navigator
 * to reapply the details state. Dagger injects its fields in onCreate, and it acts as injector for
 * its child fragments.
 */
package de.melledor.spo.hunting.diary.fragments.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.diary.models.DiaryEntryStateModel
import de.melledor.spo.hunting.diary.navigation.tabs.IDiaryEntryMainNavigator
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.MenuEvent
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

import javax.inject.Inject

class DiaryEntryMainFragment : BaseRootFragment(), HasAndroidInjector, IDiaryEntryMainFragment {

    companion object {
        fun newInstance(data: DiaryEntryStateModel): DiaryEntryMainFragment {
            val fragment = DiaryEntryMainFragment()
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                putParcelable(DATA_KEY, data)
            }
            return fragment
        }

        @JvmField
        val DATA_KEY = ".data"
    }

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var navigator: IDiaryEntryMainNavigator

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    override fun refresh() = navigator.applyDetailsState()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate and the tracking call, which uses the injected analytics
        // provider.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, so recreation after a rotation records the event again.
        analyticsProvider.trackEvent(MenuEvent.Diary)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Only on a fresh start, so a restored fragment does not ask the navigator to show the
        // details again.
        if (savedInstanceState == null) {
            arguments?.getParcelable<DiaryEntryStateModel>(DATA_KEY)?.let { data ->
                navigator.showEntryDetails(data)
            }
        }

        return view
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector
}
