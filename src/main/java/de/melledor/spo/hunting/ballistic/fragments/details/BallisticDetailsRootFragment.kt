/*
 * Hosts the ballistic profile details flow as a root fragment that owns a
 * BallisticDetailsViewModel and connects its commands to child navigation, the busy overlay and
 * dialogs. onCreate resolves the parent callbacks from the start mode and subscribes to command
 * results. It then restores a profile from saved state or from the creation arguments, in both
 * cases through shareCommand. onSaveInstanceState writes the selected profile back as Gson JSON
 * under the same type that onCreate reads it with. Child fragments reach the details Dagger
 * component through getDetailsComponent, which needs rootComponentCallback to have been set in
 * onCreate.
 */
package de.melledor.spo.hunting.ballistic.fragments.details

import android.content.Intent
import android.os.Bundle
import android.os.Handler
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
import de.melledor.spo.hunting.ballistic.fragments.details.dagger.BallisticDetailsComponent
import de.melledor.spo.hunting.ballistic.fragments.details.profile.BallisticTabsRootFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.WeatherConditionsFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.WeatherConditionsWindDirectionFragment
import de.melledor.spo.hunting.ballistic.interfaces.IProfileDetailsCallback
import de.melledor.spo.hunting.ballistic.models.BallisticGsonFactory
import de.melledor.spo.hunting.ballistic.models.BallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode
import de.melledor.spo.hunting.ballistic.navigation.IBallisticDetailsNavigator
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticDetailsViewModel
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.core.extensions.className
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.databinding.FragmentContainerBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.main.helpers.OverlayHelper
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.BallisticEvent
import de.melledor.spo.hunting.shared.dialogs.SyncBallisticChangesDialogFragment
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import de.melledor.spo.hunting.shared.models.SharedLinkModel

import java.lang.ref.WeakReference

import javax.inject.Inject

import org.jdeferred.Promise

import timber.log.Timber

class BallisticDetailsRootFragment : BaseRootFragment(), IProfileDetailsCallback, HasAndroidInjector {
    /**
     * Cached subcomponent, filled on the first successful getDetailsComponent call.
     */
    private var component: BallisticDetailsComponent? = null

    @Inject
    lateinit var model: BallisticDetailsViewModel

    @Inject
    lateinit var navigator: IBallisticDetailsNavigator

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    private var rootComponentCallback: IBallisticRootComponentCallback? = null
    var rootCallback: IBallisticRootCallback? = null
    /**
     * Set by saveProfileAsync and handed to the tabs fragment in showTabs, which then resets it to
     * true so one save's choice does not carry over to the next tabs display.
     */
    private var dismissOnSave = true
    /**
     * Null until a profile is loaded, restored or shared into the view model.
     */
    override fun getCurrentProfile(): IBallisticProfileModel? = model.selectedProfile.value

    /**
     * Asks the parent's root component for a details subcomponent and caches it. While
     * rootComponentCallback is null (before onCreate, or for a start mode that reaches the else
     * branch) nothing is cached, the call throws IllegalStateException, and a later call tries
     * again.
     */
    override fun getDetailsComponent(): BallisticDetailsComponent {
        if (component == null) {
            component = rootComponentCallback?.getRootComponent()?.detailsComponent()
        }
        return component ?: throw IllegalStateException("component may not be null")
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate")
        // Injection has to run first, because the lateinit fields are read by everything below.
        AndroidSupportInjection.inject(this)

        // JustViewShared sets only the component callback, so rootCallback stays null and the back
        // request after showProfileCommand does nothing. Default, a missing mode and an unparsable
        // mode also cast the parent to IBallisticRootCallback, which throws ClassCastException if
        // the parent lacks that interface.
        when (startMode) {
            BallisticDetailsStartMode.JustViewShared -> {
                rootComponentCallback = parentFragment as IBallisticRootComponentCallback
                BaseFragment.postToolbarTitle(getString(R.string.text_title_ballistic_details))
            }
            BallisticDetailsStartMode.Default, null -> {
                rootCallback = parentFragment as IBallisticRootCallback
                rootComponentCallback = parentFragment as IBallisticRootComponentCallback
            }
            else -> {}
        }

        // Ties the model's disposal to this fragment's dispose bag.
        disposeBag.add(model)
        // Shows the blocking overlay while a save executes; when execution stops, dismissOverlay
        // hides it, but only if model.isBusy is true.
        model.saveCommand.isExecuting.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                if (model.saveCommand.isExecuting.value) OverlayHelper.showOverlay(
                    WeakReference(activity),
                    true
                ) else dismissOverlay()
            }
        })
        model.saveCommand.finished.handler = EventHandler { dismissOverlay() }
        model.saveCommand.failed.handler = EventHandler { }

        // Results that arrive after onSaveInstanceState are dropped, since a fragment transaction
        // at that point would throw.
        model.showProfileCommand.results.subscribe {
            if (isAdded && !isStateSaved) {
                showTabs()
                rootCallback?.onBackRequested()
            }
        }.addToDisposeBag(disposeBag)

        model.deleteCommand.finished.handler = EventHandler { navigator.goBack() }

        // An empty list shows no dialog; otherwise a completed sync reopens the details page
        // through the navigator.
        disposeBag.add(
            model.connectedProductsCommand.results.subscribe { list ->
                if (!isStateSaved && list.isNotEmpty()) {
                    val dialog = SyncBallisticChangesDialogFragment()
                    dialog.listener = object : SyncBallisticChangesDialogFragment.OnResultListener {
                        override fun onSynced() {
                            navigator.openDetailsPage()
                        }
                    }

                    dialog.show(childFragmentManager, dialog.className)
                }
            }
        )

        // Each load result pushes the wind direction screen onto the child back stack.
        disposeBag.add(
            model.loadCommand.results.subscribe {
                navigateToFragment(
                    WeatherConditionsWindDirectionFragment.newInstance(false),
                    TransactionOptions.AddToBackStack
                )
            }
        )

        // A refresh result pops the child back stack, but only while the wind direction screen is
        // present (see showError).
        disposeBag.add(
            model.refreshCommand.results.subscribe {
                showError(WeatherConditionsWindDirectionFragment::class.java.simpleName)
            }
        )

        // Restore path: the saved profile JSON is replayed through shareCommand. A non-null
        // promise returns early, so the profile from the creation arguments is not shared a second
        // time.
        if (savedInstanceState != null) {
            val profile = BallisticGsonFactory.getGson().fromJson(
                savedInstanceState.getString(KEY_INSTANCE),
                IBallisticProfileModel::class.java
            )
            if (model.shareCommand.execute(profile) != null) {
                super.onCreate(savedInstanceState)
                return
            }
        }

        val arguments = arguments
        if (arguments != null && arguments.containsKey(KEY_DATA)) {
            val profile = BallisticGsonFactory.getGson().fromJson(
                arguments.getString(KEY_DATA),
                IBallisticProfileModel::class.java
            )
            // The post defers showTabs to a later message on the current thread's looper, so the
            // transaction runs outside the command's finish callback.
            model.shareCommand.finished.handler = EventHandler { Handler().post { showTabs() } }
            model.shareCommand.execute(profile)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Only a fresh instance without profile arguments takes this branch; it navigates back and
        // runs copyCommand with null.
        if (savedInstanceState == null && arguments?.containsKey(KEY_DATA) != true) {
            navigator.goBack()
            model.copyCommand.execute(null)
        }
        // The base class's binding must be a FragmentContainerBinding, or this cast throws
        // ClassCastException.
        return (binding as FragmentContainerBinding).root
    }

    /**
     * Counterpart of the restore path in onCreate: same key, same Gson instance and same interface
     * type.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(
            KEY_INSTANCE,
            BallisticGsonFactory.getGson().toJson(
                model.selectedProfile.value,
                IBallisticProfileModel::class.java
            )
        )
        super.onSaveInstanceState(outState)
    }

    /**
     * The profile is stored before the weather screen is pushed, so getCurrentProfile already
     * returns it to that screen.
     */
    override fun onProfileLoaded(data: BallisticProfileModel) {
        model.selectedProfile.value = data
        if (isAdded && !isStateSaved)
            navigateToFragment(
                WeatherConditionsFragment.createInstance(),
                TransactionOptions.AddToBackStack
            )
    }

    override fun onProfileUpdated(model: IBallisticProfileModel?) {
        this.model.showProfileCommand.execute(model)
    }

    /**
     * Marks the model busy so that dismissOverlay will act later. When the save resolves, the
     * saved profile goes through showProfileCommand, which shows the tabs and requests back.
     */
    override fun saveProfileAsync(
        profileModel: IBallisticProfileModel,
        dismissOnSave: Boolean
    ): Promise<IBallisticProfileModel, Throwable, Int> {
        this.dismissOnSave = dismissOnSave
        model.isBusy.value = true
        return model.saveCommand.execute(profileModel)
            .done { model.showProfileCommand.execute(it) }
    }

    override fun confirmDiscardAsync(): Promise<Boolean, Throwable, Int> =
        model.deleteCommand.execute(null)

    override fun deleteProfileAsync(data: BallisticProfileModel): Promise<IBallisticProfileModel, Throwable, Int> {
        model.isBusy.value = true
        return model.saveCommand.execute(data)
    }

    /**
     * Also hides the overlay when the view is torn down, as long as the model is still busy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissOverlay()
    }

    /**
     * ClearBackStack replaces the whole child stack with the tabs fragment. EntryCreate is tracked
     * on every successful call, so each save or share that reaches this point counts once.
     */
    fun showTabs() {
        if (isAdded && !isStateSaved) {
            dismissOverlay()
            navigateToFragment(
                BallisticTabsRootFragment.newInstance(dismissOnSave, startMode),
                TransactionOptions.ClearBackStack
            )
            dismissOnSave = true
            analyticsProvider.trackEventWithParams(BallisticEvent.EntryCreate)
        }
    }

    /**
     * Hides the overlay 500 ms later and only while the model is busy; isBusy itself is not reset
     * here. The activity is held weakly, so the delayed runnable does not keep it alive.
     */
    fun dismissOverlay() {
        if (model.isBusy.value) {
            val reference = WeakReference(activity)
            if (reference.get() != null) {
                Handler().postDelayed({ OverlayHelper.showOverlay(reference, false) }, 500)
            }
        }
    }

    /**
     * Parsed from the arguments on every access. A missing key gives null, and so does any
     * exception from Gson; onCreate treats both like Default.
     */
    val startMode: BallisticDetailsStartMode?
        get() =
            arguments
                ?.getString(KEY_MODE)
                ?.let {
                    try {
                        GsonFactory.gson.fromJson(it, BallisticDetailsStartMode::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }

    /**
     * Pops the top entry of the child back stack only when a fragment with this tag exists;
     * otherwise it does nothing.
     */
    override fun showError(tag: String) {
        childFragmentManager
            .takeIf { it.findFragmentByTag(tag) != null }
            ?.popBackStack()
    }

    /**
     * Sends the link URL as plain text through the system chooser, with no chooser title.
     */
    override fun showAlert(link: SharedLinkModel) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link.url)
        }
        startActivity(Intent.createChooser(shareIntent, null))
    }

    companion object {
        private const val KEY_DATA = "ballistic:detailsroot.data"
        private const val KEY_MODE = "ballistic:detailsroot:mode"
        /**
         * The tablet variant gets its mode under this key, while startMode in this class reads
         * KEY_MODE.
         */
        private const val KEY_TABLET_MODE = "ballistic:detailsroot.mode"
        private const val KEY_INSTANCE = "ballistic:detailsroot.instance"

        @JvmOverloads
        fun newInstance(
            isTablet: Boolean,
            profile: IBallisticProfileModel? = null,
            mode: BallisticDetailsStartMode = BallisticDetailsStartMode.Default
        ): BaseFragment<*> {
            // The weather is handed on as a copy
            val data = profile?.let { oldData ->
                oldData.weather
                    ?.copy()
                    ?.let { BallisticProfileModel(oldData, it) }
            }

            // isTablet picks BallisticDetailsRootTabletFragment or this class; both get the mode
            // JSON and, when present, the profile JSON.
            val detailsComponent =
                if (isTablet)
                    BallisticDetailsRootTabletFragment().apply {
                        arguments = (arguments ?: Bundle()).apply {
                            putString(
                                KEY_TABLET_MODE,
                                GsonFactory.gson.toJson(mode, BallisticDetailsStartMode::class.java)
                            )
                        }
                        if (data != null) {
                            arguments = (arguments ?: Bundle()).apply {
                                putString(
                                    KEY_DATA,
                                    BallisticGsonFactory.getGson().toJson(data, IBallisticProfileModel::class.java)
                                )
                            }
                        }
                    }
                else
                    BallisticDetailsRootFragment().apply {
                        arguments = (arguments ?: Bundle()).apply {
                            putString(
                                KEY_MODE,
                                GsonFactory.gson.toJson(mode, BallisticDetailsStartMode::class.java)
                            )
                        }
                        // The profile is serialized with the interface type that onCreate uses to
                        // parse KEY_DATA.
                        if (data != null) {
                            arguments = (arguments ?: Bundle()).apply {
                                putString(
                                    KEY_DATA,
                                    BallisticGsonFactory.getGson().toJson(data, IBallisticProfileModel::class.java)
                                )
                            }
                        }
                    }

            return detailsComponent
        }
    }
}
