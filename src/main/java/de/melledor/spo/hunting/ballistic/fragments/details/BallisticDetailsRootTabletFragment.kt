/*
 * Runs a two-pane tablet details screen for a ballistic profile, placing child fragments on a left
 * or right side through the base class's showFragmentOnSide and stacking sharing screens in a
 * secondary container. onCreate injects dependencies, picks parent callbacks according to the
 * start mode read from arguments, and wires view-model command results to the progress overlay,
 * navigation and pane swaps. On first creation onCreateView fills the first panes and hands the
 * profile from the arguments to shareCommand, whose finished handler runs showProfileCommand.
 * Child screens reach the view model through the IProfileDetailsCallback methods. The selected
 * profile and setup-pane state are saved in onSaveInstanceState and restored in onCreate before
 * super.onCreate.
 */
package de.melledor.spo.hunting.ballistic.fragments.details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.Observable

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.callback.IBallisticRootCallback
import de.melledor.spo.hunting.ballistic.callback.IBallisticRootComponentCallback
import de.melledor.spo.hunting.ballistic.fragments.BallisticDetailBackgroundTabletFragment
import de.melledor.spo.hunting.ballistic.fragments.details.dagger.BallisticDetailsComponent
import de.melledor.spo.hunting.ballistic.fragments.details.profile.BallisticProfileRootFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.BallisticTabSetupTabletFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.BallisticTabsRootFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.WeatherConditionsFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.WeatherConditionsWindDirectionFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.BallisticProfileSharingFragment
import de.melledor.spo.hunting.ballistic.interfaces.IProfileDetailsCallback
import de.melledor.spo.hunting.ballistic.models.BallisticGsonFactory
import de.melledor.spo.hunting.ballistic.models.BallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode
import de.melledor.spo.hunting.ballistic.navigation.IBallisticDetailsNavigator
import de.melledor.spo.hunting.ballistic.viewmodels.tablet.BallisticDetailsTabletViewModel
import de.melledor.spo.hunting.ballistic.viewmodels.tablet.BallisticDetailsTabletViewModel.SetUpElement
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.core.extensions.javaClassName
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.main.helpers.OverlayHelper
import de.melledor.spo.hunting.shared.dialogs.SyncBallisticChangesDialogFragment
import de.melledor.spo.hunting.shared.dialogs.SyncBallisticChangesDialogFragment.OnResultListener
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.fragments.BaseRootDividedFragment
import de.melledor.spo.hunting.shared.fragments.BaseRootDividedFragment.Side
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment.TransactionOptions
import de.melledor.spo.hunting.shared.models.SharedLinkModel

import java.lang.ref.WeakReference

import javax.inject.Inject

import org.jdeferred.Promise

/**
 * Acts as the IProfileDetailsCallback for its child screens and as their Dagger injector through
 * fragmentInjector.
 */
class BallisticDetailsRootTabletFragment : BaseRootDividedFragment(), IProfileDetailsCallback,
    HasAndroidInjector {
    /**
     * Set in onCreate for the null, Default and JustViewShared start modes; any other mode leaves
     * it null.
     */
    private var rootComponentCallback: IBallisticRootComponentCallback? = null

    private var cachedDetailsComponent: BallisticDetailsComponent? = null

    /**
     * Builds the details component once from the root component and caches it; the !! throws if
     * this runs before onCreate has set rootComponentCallback, or in a mode that leaves it null.
     */
    override fun getDetailsComponent(): BallisticDetailsComponent {
            if (cachedDetailsComponent == null) {
                cachedDetailsComponent = rootComponentCallback?.getRootComponent()?.detailsComponent()
            }
            return cachedDetailsComponent!!
        }

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider
    @Inject
    lateinit var viewModel: BallisticDetailsTabletViewModel
    @Inject
    lateinit var navigator: IBallisticDetailsNavigator
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    /**
     * Only assigned in the null or Default start mode, so in JustViewShared the onBackRequested
     * call after showing a profile is skipped.
     */
    var rootCallback: IBallisticRootCallback? = null
    /**
     * Passed to BallisticTabsRootFragment.newInstance when a profile is shown; saveProfileAsync
     * overwrites it with the coordinates-changed flag just before saving.
     */
    var isSavingProfile: Boolean = true

    override fun navigateToFragment(
        fragment: BaseFragment<*>,
        transactionOptions: TransactionOptions
    ) {
        // Weather and profile-root screens go to the left pane and record which setup element is
        // visible, so the choice survives recreation; the sharing screen is stacked under its
        // class name; any other type throws.
        when (fragment) {
            is WeatherConditionsFragment -> {
                viewModel.setUpElement.set(SetUpElement.Conditions)
                this.showFragmentOnSide(fragment, transactionOptions, Side.Left)
            }
            is BallisticProfileRootFragment -> {
                viewModel.setUpElement.set(SetUpElement.Setup)
                this.showFragmentOnSide(fragment, transactionOptions, Side.Left)
            }
            is BallisticProfileSharingFragment -> this.openFragmentWithTitle(
                fragment,
                fragment.javaClassName
            )
            else -> throw IllegalArgumentException("There should be only WeatherConditions or BallisticProfile or BallisticProfileSharingFragment opened but is: ${fragment.javaClass}")
        }
    }

    /// region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, because every later step reads the injected lateinit fields and would
        // throw if they were still unset.
        AndroidSupportInjection.inject(this)

        val mode = startMode
        // A null mode, from missing or unparsable arguments, is handled like Default.
        when (mode) {
            null, BallisticDetailsStartMode.Default -> {
                // These casts throw if the parent fragment is null or does not implement the
                // callback interface.
                rootCallback = parentFragment as IBallisticRootCallback
                rootComponentCallback = parentFragment as IBallisticRootComponentCallback
            }
            BallisticDetailsStartMode.JustViewShared -> {
                rootComponentCallback = parentFragment as IBallisticRootComponentCallback
                changeHomeIcon(true, false)
                postToolbarTitle(getString(R.string.shortcut_shared_profiles_title))
            }
            else -> {
            }
        }

        // Registers the view model with the fragment's dispose bag, so both are disposed together.
        disposeBag.add(viewModel)
        viewModel.saveCommand.isExecuting.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                // The callback fires on every change of isExecuting, but only the change to true
                // shows the overlay; hiding is left to the finished and failed handlers so the
                // overlay goes away on either outcome.
                if (viewModel.saveCommand.isExecuting.get()) {
                    OverlayHelper.showOverlay(WeakReference(activity), true)
                }
            }
        })

        viewModel.saveCommand.finished.handler = EventHandler {
            OverlayHelper.showOverlay(WeakReference(activity), false)
        }
        viewModel.saveCommand.failed.handler = EventHandler {
            OverlayHelper.showOverlay(WeakReference(activity), false)
        }
        viewModel.showProfileCommand
            .results
            .subscribe {
                // Results can arrive after the fragment is detached; without this guard
                // childFragmentManager and binding would be used on a fragment that is no longer
                // added.
                if (isAdded) {
                    // A screen open in the secondary container, such as sharing, is popped first
                    // through a back press, so the newly shown profile is not hidden behind it.
                    if (childFragmentManager.findFragmentById(binding.secondaryContainer.id) != null) {
                        handleBackPressed()
                    }
                    viewModel.showSetUp.set(true)
                    showFragmentOnSide(
                        BallisticTabsRootFragment.newInstance(isSavingProfile, startMode),
                        TransactionOptions.JustReplace,
                        Side.Right
                    )
                    rootCallback?.onBackRequested()
                }
            }.addToDisposeBag(disposeBag)
        // After a delete finishes, the navigator leaves the details screen.
        viewModel.deleteCommand.finished.handler = EventHandler { navigator.goBack() }
        viewModel.shareCommand.finished.handler = EventHandler { profile ->
            updateTitleFromChildren()
            // An opened profile shows its calculation tabs and the setup tabs, as the phone's
            // details show their tabs; in create mode there is none yet.
            profile?.let { viewModel.showProfileCommand.execute(it) }
        }
        disposeBag.add(
            viewModel.connectedProductsCommand
                .results
                .subscribe { o ->
                    val source = o as List<*>
                    if (source.isNotEmpty()) {
                        // DialogFragment.show commits a transaction, and a commit after the state
                        // is saved throws IllegalStateException, so the sync dialog is skipped in
                        // that window.
                        if (!isStateSaved) {
                            val callback = object : OnResultListener {
                                // When the user has synced the changes, the navigator opens the
                                // details page.
                                override fun onSynced() = navigator.openDetailsPage()
                            }

                            val dialog = SyncBallisticChangesDialogFragment().also {
                                it.listener = callback
                            }

                            dialog.show(childFragmentManager, dialog.javaClassName)
                        }
                    }
                }
        )
        disposeBag.add(
            viewModel.loadCommand
                .results
                .subscribe {
                    // Every load result replaces the right pane with the wind-direction screen.
                    this.showFragmentOnSide(
                        WeatherConditionsWindDirectionFragment.newInstance(true),
                        TransactionOptions.JustReplace,
                        Side.Right
                    )
                }
        )
        disposeBag.add(
            viewModel.refreshCommand
                .results
                .subscribe {
                    with(childFragmentManager) {
                        // The right pane is only reset to the background screen when a fragment
                        // with this literal tag is present; otherwise a refresh leaves the panes
                        // untouched.
                        if (findFragmentByTag("WeatherConditionsWindDirectionFragment") != null) {
                            showFragmentOnSide(
                                BallisticDetailBackgroundTabletFragment(),
                                TransactionOptions.JustReplace,
                                Side.Right
                            )
                        }
                    }
                }
        )

        if (savedInstanceState != null) {
            // Reads the bundle written by onSaveInstanceState; the !! throws if it is missing.
            val state = savedInstanceState.getBundle("ballistic:detailsroot.viewState")

            // The saved ordinal indexes values(), so ordinal 1 restores the second constant;
            // reordering the enum constants changes what an already saved state restores.
            viewModel.setUpElement.set(SetUpElement.values()[state!!.getInt("visibleSetupElement")])
            viewModel.showSetUp.set(state.getBoolean("visibleSetupMenu"))

            val instance = savedInstanceState.getString("ballistic:detailsroot.instance")
            // Decoded with the same Gson and interface type that onSaveInstanceState used to
            // encode it.
            viewModel.selectedProfile
                .set(
                    BallisticGsonFactory.getGson().fromJson(
                        instance,
                        IBallisticProfileModel::class.java
                    )
                )
        }

        // The restored view-model state is already set when the base class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // On recreation the fragment manager restores the child fragments, so the panes are only
        // filled on first creation.
        if (savedInstanceState == null) {
            // Shared profiles opened just for viewing get no setup pane on the left.
            if (startMode != BallisticDetailsStartMode.JustViewShared) {
                showFragmentOnSide(
                    BallisticTabSetupTabletFragment(),
                    TransactionOptions.JustReplace,
                    Side.Left
                )
                setSideId(Side.Left)
            }

            var data: IBallisticProfileModel? = null
            // The profile arrives as a JSON string under this argument key and stays null when the
            // key is absent.
            arguments?.takeIf { args -> args.containsKey("ballistic:detailsroot.data") }
                ?.let { args ->
                    data = BallisticGsonFactory.getGson().fromJson(
                        (args.getString("ballistic:detailsroot.data")),
                        IBallisticProfileModel::class.java
                    )
                }

            // With no profile, the navigator goes back and copyCommand runs with null;
            // shareCommand then runs either way, and its finished handler only shows a profile
            // when one is returned.
            if (data == null) {
                navigator.goBack()
                viewModel.copyCommand.execute(null)
            }

            viewModel.shareCommand.execute(data)
        }
        // binding is expected to exist once super.onCreateView has run.
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the selected profile as JSON under the key that onCreate reads back.
        outState.putString(
            "ballistic:detailsroot.instance",
            BallisticGsonFactory.getGson()
                .toJson(viewModel.selectedProfile.get(), IBallisticProfileModel::class.java)
        )
        val state = Bundle()
        // Both !! calls throw if the view model left the setup element or the menu flag unset.
        state.putInt("visibleSetupElement", viewModel.setUpElement.get()!!.ordinal)
        state.putBoolean("visibleSetupMenu", viewModel.showSetUp.get()!!)
        outState.putBundle("ballistic:detailsroot.viewState", state)
        super.onSaveInstanceState(outState)
    }


    /// endregion

    /// region Navigation

    override fun openFragmentWithTitle(fragment: BaseFragment<*>, tag: String) {
        val manager = childFragmentManager
        // Tag lookup keeps a second tap from stacking the same screen twice.
        if (manager.findFragmentByTag(tag) == null) {
            manager.beginTransaction().apply {
                // The four animations are for enter, exit, pop enter and pop exit, so the screen
                // slides in from the right and slides back out on back.
                setCustomAnimations(
                    R.anim.slide_from_right_enter, R.anim.slide_to_right_exit,
                    R.anim.slide_from_right_enter, R.anim.slide_to_right_exit
                )
                add(binding.secondaryContainer.id, fragment, tag)
                // Putting the transaction on the back stack lets a back press remove the screen,
                // which the showProfileCommand handler relies on.
                addToBackStack(null)

                commit()
            }
        }
    }

    /// endregion

    /// region Implementation of IProfileDetailsCallback

    override fun onProfileLoaded(data: BallisticProfileModel) {
        viewModel.selectedProfile.set(data)
        // Shown directly rather than through navigateToFragment, so setUpElement is not changed
        // here.
        showFragmentOnSide(
            WeatherConditionsFragment.createInstance(),
            TransactionOptions.JustReplace,
            Side.Left
        )
    }

    override fun saveProfileAsync(
        profileModel: IBallisticProfileModel,
        isCordinatesChanged: Boolean
    ): Promise<IBallisticProfileModel, Throwable, Int> {
        // Stored before saving so that the showProfileCommand run after a successful save builds
        // the tabs with this flag.
        isSavingProfile = isCordinatesChanged
        return viewModel.saveCommand.execute(profileModel)
            .done { profile -> viewModel.showProfileCommand.execute(profile) }
    }

    override fun deleteProfileAsync(profileModel: BallisticProfileModel): Promise<IBallisticProfileModel, Throwable, Int> =
        viewModel.saveCommand.execute(profileModel)

    override fun confirmDiscardAsync(): Promise<Boolean, Throwable, Int> =
        viewModel.deleteCommand.execute(null)

    override fun getCurrentProfile(): IBallisticProfileModel? = viewModel.selectedProfile.get()

    override fun onProfileUpdated(model: IBallisticProfileModel?) {
        viewModel.showProfileCommand.execute(model)
    }

    override fun updateTitleFromChildren() {
        // Falls back to the generic details title when there is no profile or its name is null.
        val name = getCurrentProfile()?.name ?: getString(R.string.common_title_details)
        postToolbarTitle(name)
    }

    /// endregion

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    /**
     * Parsed from JSON on every access; missing arguments, a missing key or a parse exception all
     * yield null.
     */
    val startMode: BallisticDetailsStartMode?
        get() = arguments?.getString("ballistic:detailsroot.mode")?.let {
            try {
                GsonFactory.gson.fromJson(it, BallisticDetailsStartMode::class.java)
            } catch (e: Exception) {
                null
            }
        }

    override fun showError(message: String) {
        // The message is not used; only a chart screen open under this tag is popped off the back
        // stack.
        if (childFragmentManager.findFragmentByTag("AsvChartFragment") != null) {
            childFragmentManager.popBackStack()
        }
    }

    override fun showAlert(link: SharedLinkModel) {
        // Shares the link's URL as plain text through the system chooser, which gets no title.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link.url)
        }
        startActivity(Intent.createChooser(shareIntent, null))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
