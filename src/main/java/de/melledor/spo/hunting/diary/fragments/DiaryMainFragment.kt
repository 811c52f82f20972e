/*
 * Root fragment of the diary section. Dagger injects its view model, navigator and analytics
 * provider before anything else runs. onCreate then adds a back-stack listener to the child
 * fragment manager, sets a handler for the delete command's completion, and starts the load
 * command. Once that command settles, the group loading command runs. On first creation
 * onCreateView shows the overview through the navigator. The fragment also serves as the Android
 * injector for its child fragments.
 */
package de.melledor.spo.hunting.diary.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.dashboard.interfaces.IMainSectionFragment
import de.melledor.spo.hunting.diary.enums.DiaryMode
import de.melledor.spo.hunting.diary.navigation.IDiaryMainNavigator
import de.melledor.spo.hunting.diary.viewmodels.DiaryMainViewModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

import javax.inject.Inject

class DiaryMainFragment : BaseRootFragment(), IMainSectionFragment, HasAndroidInjector {
    // region Properties

    @Inject
    lateinit var viewModel: DiaryMainViewModel

    @Inject
    lateinit var mainNavigator: IDiaryMainNavigator

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    override fun getMenuItem(): CheckableMenuItem {
            return CheckableMenuItem.Diary
        }

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // framework restores child fragments there and they ask this fragment for its injector.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        childFragmentManager.addOnBackStackChangedListener(BackStackChangeListener(this))

        viewModel.deleteCommand.finished.handler = DiaryFragmentEventListener(this, 2)

        // Groups load only after the main load finishes. The always callback fires on success and
        // on failure alike.
        viewModel.loadCommand.executeCommand().always(DiaryMainAlwaysCallback(this))
    }

    override fun getLayoutResId(): Int = R.layout.fragment_container

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = super.onCreateView(inflater, container, savedInstanceState)

        // After recreation the child fragment manager restores whatever was showing. The overview
        // is requested only on a fresh start so it is not added a second time.
        if (savedInstanceState == null) {
            mainNavigator.showOverview()
        }

        return result
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    // endregion

    companion object {
        // region Functions

        fun newInstance(mode: DiaryMode): DiaryMainFragment {
            val fragment = DiaryMainFragment()
            // A freshly constructed fragment has null arguments, so a new Bundle is normally
            // created here.
            val args = fragment.arguments ?: Bundle()
            // The mode is stored as JSON text under this key rather than as a Bundle primitive.
            args.putString("huntingapp:diarymain.mode", GsonFactory.gson.toJson(mode, DiaryMode::class.java))
            fragment.arguments = args
            return fragment
        }

        // endregion
    }
}
