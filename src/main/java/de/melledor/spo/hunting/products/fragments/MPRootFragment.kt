/*
 * Acts as the root container of the my products section. onCreate tracks a menu event, ties the
 * view model to destroyDisposables, reacts to delete results with analytics and a snackbar, opens
 * the product editor when an entry is selected, and then starts loading. On a fresh start the
 * navigator shows the filter options as the first child screen. The mode reaches the fragment as
 * JSON in its arguments, written by setMode.
 */
package de.melledor.spo.hunting.products.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.Snackbar

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.dashboard.interfaces.IMainSectionFragment
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.products.models.MPMode
import de.melledor.spo.hunting.products.navigation.IMyProductsRootNavigator
import de.melledor.spo.hunting.products.viewModels.MPRootViewModel
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.MenuEvent
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.MyProductsEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

import javax.inject.Inject

class MPRootFragment : BaseRootFragment(), IMainSectionFragment, HasAndroidInjector {
    @Inject lateinit var viewModel: MPRootViewModel
    @Inject lateinit var navigator: IMyProductsRootNavigator
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider
    override fun getMenuItem(): CheckableMenuItem = CheckableMenuItem.MyProducts
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    companion object {
        const val modelKey = "huntingapp:my_products.model"
        /**
         * setMode stores the JSON form of the mode in the arguments under this key.
         */
        const val modeKey = "huntingapp:my_products.mode"

        fun newInstance(mode: MPMode): MPRootFragment {
            val fragment = MPRootFragment()
            fragment.setMode(mode)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields exist before any use below.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        analyticsProvider.trackEvent(MenuEvent.MyProducts)

        // This disposes the view model together with the other subscriptions when the fragment is
        // destroyed.
        viewModel.addToDisposeBag(destroyDisposables)

        viewModel.deleteCommand.results
                .subscribe {
                    // One event is tracked per successfully deleted entry, so 3 successes and 1
                    // failure give 3 events.
                    it.success.forEach {
                        analyticsProvider.trackEvent(MyProductsEvent.EntryDeleted)
                    }
                    // Analytics above run even when the fragment is detached; the snackbar part
                    // stops here because requireActivity would throw.
                    if (!this.isAdded) {
                        return@subscribe
                    }
                    // Find the coordinator inside of the active activity, fall back to the own one.
                    val coordinatorLayout: CoordinatorLayout = requireActivity().findViewById(R.id.coordinator) ?: binding.coordinator
                    // Only one snackbar is shown, however many deletions failed.
                    if (it.failed.any()) {
                        Snackbar.make(coordinatorLayout, getString(R.string.deleteFailedMPSnackbarText), Snackbar.LENGTH_LONG).show()
                    }
                }
                .addToDisposeBag(destroyDisposables)

        viewModel.selectCommand.success.observe { selectedViewModel ->
            navigator.openProductEdit(selectedViewModel.product)
        }

        childFragmentManager.addOnBackStackChangedListener(MPRootBackStackListener(this))

        // This runs on every onCreate, including recreation after a restore.
        viewModel.loadCommand.execute(Unit)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // On a restore the fragment manager brings back the child screens already shown, so they
        // are only added on a fresh start.
        if (savedInstanceState == null) {
            navigator.showFilterOptions()
        }

        return view
    }

    /**
     * Any existing arguments bundle is reused so its other entries are kept; a null mode is stored
     * as the JSON text null.
     */
    fun setMode(mode : MPMode?) {
        val args = this.arguments ?: Bundle()
        val json = GsonFactory.gson.toJson(mode, MPMode::class.java)

        args.putString(modeKey, json)

        // This assignment is needed when a new Bundle was created above.
        arguments = args
    }
}
