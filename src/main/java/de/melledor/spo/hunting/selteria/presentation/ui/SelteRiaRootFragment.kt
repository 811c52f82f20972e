/*
 * Acts as the root container for the SelteRia section: Dagger injects its fields, it opens the tab
 * screen on first creation and routes diary and POI requests through the injected navigator. A
 * transferred hunting ground and each refresh event are handed to view model commands. The mode
 * and, for detail instances, a hunting ground model are stored in the fragment arguments as Gson
 * JSON strings under fixed keys. Injection has to finish before the other lifecycle code touches
 * the injected fields.
 */
package de.melledor.spo.hunting.selteria.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.dashboard.interfaces.IMainSectionFragment
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.selteria.domain.events.RefreshNewHuntingGroundIndicatorEvent
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundTransferedCallback
import de.melledor.spo.hunting.selteria.presentation.interfaces.IPoiEditCallback
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundMode
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaNavigator
import de.melledor.spo.hunting.selteria.presentation.viewmodels.SelteRiaRootViewModel
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.MenuEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelteRiaRootFragment : BaseRootFragment(), IMainSectionFragment, HasAndroidInjector, IPoiEditCallback, IHuntingGroundTransferedCallback {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var navigator: ISelteRiaNavigator

    @Inject
    lateinit var viewModel: SelteRiaRootViewModel

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    fun showDiaryEntry(entry: HuntingGroundDiaryModel) {
        navigator.openDiaryModel(entry)
    }

    fun showPoi(id: Long) {
        navigator.openDiaryById(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and the analytics call, because the next lines
        // read the lateinit analyticsProvider, which would throw if it were not yet set.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        analyticsProvider.trackEvent(MenuEvent.SelteRia)

        childFragmentManager.addOnBackStackChangedListener(BackStackChangedListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // A non-null bundle means the fragment is being restored and the child fragment manager
        // brings back its own fragments, so the tabs are opened only on the first creation and not
        // a second time.
        if (savedInstanceState == null) {
            navigator.openTabs()
        }
        return view
    }

    override fun onGroundTransferred(huntingGround: HuntingGroundModel) {
        viewModel.selectGroundCommand.execute(huntingGround)
    }

    /**
     * MAIN delivery runs the refresh command on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSelteRiaIndicator(event: RefreshNewHuntingGroundIndicatorEvent) {
        viewModel.refreshCommand.execute(Unit)
    }

    override fun getMenuItem(): CheckableMenuItem {
        return CheckableMenuItem.SelteRia
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_container
    }

    /**
     * Returning false would stop updateSelteRiaIndicator from receiving refresh events.
     */
    override fun shouldRegisterEventBus(): Boolean {
        return true
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    /**
     * Returns null in two cases: when the mode argument is absent, because Gson yields null for a
     * null string, and when the stored JSON fails to parse.
     */
    fun getMode(): HuntingGroundMode? {
        val json = arguments?.getString("huntingapp:huntinggroundmain.mode")
        return try {
            GsonFactory.gson.fromJson(json, HuntingGroundMode::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun setMode(value: HuntingGroundMode?) {
        // The existing bundle is reused so that other keys survive, such as the data entry written
        // by newDetailInstance.
        val args: Bundle = arguments ?: Bundle()
        // A null mode is written as the JSON text null, which getMode reads back as null.
        val json = GsonFactory.gson.toJson(value, HuntingGroundMode::class.java)
        args.putString("huntingapp:huntinggroundmain.mode", json)
        arguments = args
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Arguments are set before the fragment is attached, so getMode can read them during
         * creation.
         */
        fun newInstance(mode: HuntingGroundMode): SelteRiaRootFragment {
            val fragment = SelteRiaRootFragment()
            fragment.setMode(mode)
            return fragment
        }

        fun newDetailInstance(model: HuntingGroundModel, isAdmin: Boolean): SelteRiaRootFragment {
            // For example, isAdmin true gives DetailError and false gives Detail; the model is
            // then added alongside the mode in the same bundle.
            val fragment = newInstance(if (isAdmin) HuntingGroundMode.DetailError else HuntingGroundMode.Detail)
            val args: Bundle = fragment.arguments ?: Bundle()
            val json = GsonFactory.gson.toJson(model, HuntingGroundModel::class.java)
            args.putString("huntingapp:huntinggroundmain.data", json)
            fragment.arguments = args
            return fragment
        }
    }
}
