/*
 * Hosts the profile editing flow inside a parent fragment that must implement
 * IProfileDetailsCallback, and leaves saving, navigation and the initial profile to that parent.
 * On creation it resolves the parent callback, runs Dagger injection, applies the view mode passed
 * in the arguments and loads a profile into the injected BallisticProfileViewModel, either from
 * the parent or from JSON kept in saved state. The editor itself is a child
 * BallisticEditProfileFragment whose events return through IEditProfileCallback. It also acts as
 * the Dagger injector for its child fragments.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.BallisticEditProfileFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.ProfileViewMode
import de.melledor.spo.hunting.ballistic.interfaces.IEditProfileCallback
import de.melledor.spo.hunting.ballistic.interfaces.IProfileDetailsCallback
import de.melledor.spo.hunting.ballistic.models.BallisticGsonFactory
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.viewmodels.details.profile.BallisticProfileViewModel
import de.melledor.spo.hunting.databinding.FragmentContainerBinding
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import javax.inject.Inject

class BallisticProfileRootFragment : BaseRootFragment(), IEditProfileCallback, HasAndroidInjector {

    @Inject
    lateinit var viewModel: BallisticProfileViewModel

    lateinit var callback: IProfileDetailsCallback

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * In create mode the built profile is only handed to the parent as loaded; otherwise the
     * parent saves it asynchronously and BallisticProfileDoneCallback is chained to run
     * afterwards.
     */
    override fun onProfileSaved() {
        if (viewModel.viewMode.get() == ProfileViewMode.CreateProfile) {
            callback.onProfileLoaded(viewModel.buildProfile())
        } else {
            callback.saveProfileAsync(viewModel.buildProfile(), true)
                .then(BallisticProfileDoneCallback(this))
        }
    }

    // Compares the current profile's JSON against the stored profile tag
    override fun isProfileEditable() =
        BallisticProfileViewModel.stripTimestamps(
            GsonFactory.gson.toJson(viewModel.buildProfile())
        ) != viewModel.profileTag

    override fun onCreate(savedInstanceState: Bundle?) {
        // Resolving the parent first makes a misplaced fragment fail here with a clear message
        // instead of when callback is first used.
        try {
            callback = parentFragment as IProfileDetailsCallback
        } catch (cce: ClassCastException) {
            throw Fragment.InstantiationException(
                "${parentFragment.toString()} must implements fragment callbacks",
                cce
            )
        }

        // Must precede every viewModel access below, because reading the lateinit field before
        // injection throws.
        AndroidSupportInjection.inject(this)

        // The arguments hold the ordinal written by newInstance, so ordinal 1 maps to the second
        // ProfileViewMode entry; reordering the enum changes that mapping, and a fragment created
        // without newInstance fails on the null arguments.
        val mode = ProfileViewMode.values()[arguments!!.getInt(KEY_DATA)]
        viewModel.viewMode.set(mode)
        // An applied coefficient closes the coefficient screen again (BallisticProfileEventHandler kind 2).
        viewModel.selectCoefficientCommand.finished.handler = BallisticProfileEventHandler(this, 2)
        super.onCreate(savedInstanceState)

        // A fresh start takes the parent's current profile; after recreation the unsaved edits
        // stored by onSaveInstanceState are restored instead.
        if (savedInstanceState == null) {
            viewModel.selectProfileCommand.execute(callback.getCurrentProfile())
        } else {
            viewModel.selectProfileCommand.execute(
                BallisticGsonFactory.getGson().fromJson(
                    savedInstanceState.getString(
                        KEY_DATA
                    ),
                    IBallisticProfileModel::class.java
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the child editor
        // itself, and replacing it again would swap in a fresh one.
        if (savedInstanceState == null) {
            navigateToFragment(
                BallisticEditProfileFragment(),
                TransactionOptions.JustReplace
            )
        }
            return binding.root
    }

    /**
     * AndroidSupportInjection in child fragments finds this HasAndroidInjector among their parents
     * and injects through it.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onCoefficientEdit(model: BCV0ParameterModel) {
        viewModel.selectCoefficientCommand.execute(model)
    }

    /**
     * Uses the same Gson and interface type that onCreate reads with, so the polymorphic profile
     * round-trips and unsaved edits survive recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState((outState ?: Bundle()).apply {
            putString(
                KEY_DATA,
                BallisticGsonFactory.getGson().toJson(viewModel.buildProfile(), IBallisticProfileModel::class.java)
            )
        })
    }

    override fun openFragmentWithTitle(fragment: BaseFragment<*>, title: String) {
        callback.openFragmentWithTitle(fragment, title)
    }

    companion object {

        private const val KEY_DATA = "huntingapp:ballistic.profileroot.data"

        fun newInstance(mode: ProfileViewMode): BallisticProfileRootFragment {
            val result = BallisticProfileRootFragment()
            val args = result.arguments?: Bundle()
            args.putInt(KEY_DATA, mode.ordinal)
            result.arguments = args
            return result
        }
        const val INITIAL_MODE_INDEX = 0
    }

}
