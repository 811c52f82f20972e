/*
 * Hosts an entry's overview: it is created with a parcelable entry state and a start mode, passes
 * the state to the view model's initialize command in onCreate, and asks the navigator to show the
 * overview for that mode when the view is first built. The mode travels as a Gson JSON string.
 * Dagger injects the fields in onCreate, and this fragment also serves as the injector for its
 * children.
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
import de.melledor.spo.hunting.diary.navigation.tabs.entry.IDiaryEntryOverviewNavigator
import de.melledor.spo.hunting.diary.viewmodels.DiaryEntryOverviewViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

import javax.inject.Inject

class DiaryEntryDetailsRootFragment : BaseRootFragment(), HasAndroidInjector {

    enum class StartMode {
        Default,
        JustView,
    }

    companion object {
        fun newInstance(data: DiaryEntryStateModel, mode: StartMode): DiaryEntryDetailsRootFragment {

            val fragment = DiaryEntryDetailsRootFragment()
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                putParcelable(DATA_KEY, data)
                putString(MODE_KEY, GsonFactory.gson.toJson(mode, StartMode::class.java))
            }

            return fragment
        }

        private const val DATA_KEY = ".data"
        private const val MODE_KEY = "DiaryEntryDetailsRootFragment.mode"
    }

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModel: DiaryEntryOverviewViewModel

    @Inject
    lateinit var navigator: IDiaryEntryOverviewNavigator

    // Set once the start mode has been shown, so it is not applied again
    private var modeApplied = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before the arguments are read, because the view
        // model used just below is an injected lateinit field.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        arguments?.getParcelable<DiaryEntryStateModel>(DATA_KEY)?.let { data ->
            viewModel.initializeCommand.execute(data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Skipped on restore and on any later view creation of the same instance, such as a return
        // from the back stack, so showOverviewFragment is called at most once.
        if (savedInstanceState == null && !modeApplied) {
            // Gson stores an enum by name, for example JustView as "JustView"; a missing or bad
            // value gives null and no navigation happens.
            val mode = try {
                val str = arguments?.getString(MODE_KEY)
                GsonFactory.gson.fromJson(str, StartMode::class.java)
            } catch (_: Exception) {
                null
            }
            if (mode != null) {
                navigator.showOverviewFragment(mode)
                modeApplied = true
            }
        }

        return view
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector
}
