/*
 * A map screen for drawing or editing an area of a hunting ground (the ground itself or a no-go
 * area), driven by a view model through reactive commands. newInstance packs the ground as JSON,
 * the mode and an optional area id into the arguments. onCreate unpacks them and runs the view
 * model's init command, so the arguments must be set before the fragment is created. onCreateView
 * subscribes to the check, save and remove commands and routes their results and errors to the
 * navigator, analytics or a toast. The map's confirm, undo and cancel callbacks all pass through
 * runWhenAllowed.
 */
package de.melledor.spo.hunting.selteria.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundMapEditAreaBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.exceptions.NotEnoughPointsException
import de.melledor.spo.hunting.selteria.presentation.exceptions.SomePointsOutsideAreaException
import de.melledor.spo.hunting.selteria.presentation.helpers.binders.HuntingGroundMapEditAreaBinder
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundMapEditHandler
import de.melledor.spo.hunting.selteria.presentation.models.consts.EditAreaScreenMode
import de.melledor.spo.hunting.selteria.presentation.models.events.ResetToolbarTitleEvent
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapEditAreaNavigator
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapEditAreaInitModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapEditAreaViewModel
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.HuntingGroundEvent
import de.melledor.spo.hunting.shared.dialogs.ConfirmationLargeTitleDialog
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.fragments.MapBaseFragment
import de.melledor.spo.hunting.shared.helpers.MapHelper
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class HuntingGroundMapEditAreaFragment : MapBaseFragment<FragmentHuntingGroundMapEditAreaBinding>(), OnMapReadyCallback, ConfirmationLargeTitleDialog.OnResultListener, IHuntingGroundMapEditHandler {

    companion object {
        private const val KEY_HUNTING_GROUND_MODEL = "HUNTING_GROUND_MODEL"
        private const val KEY_MODE = "MODE"
        private const val KEY_EDITED_AREA_ID = "EDITED_AREA_ID"

        /**
         * Throws IllegalArgumentException for EditNoGoArea without an id. The id is stored only
         * when non-null, and its absence makes onCreate fall back to the ground's own id.
         */
        fun newInstance(huntingGroundModel: HuntingGroundModel, mode: EditAreaScreenMode, editedAreaId: Int?) = HuntingGroundMapEditAreaFragment().apply {
            if(mode == EditAreaScreenMode.EditNoGoArea && editedAreaId == null) throw IllegalArgumentException("If mode == EditNoGoArea then editedAreaId may not be null")

            arguments = Bundle().apply {
                putString(KEY_HUNTING_GROUND_MODEL, GsonFactory.gson.toJson(huntingGroundModel, HuntingGroundModel::class.java))
                putSerializable(KEY_MODE, mode)

                editedAreaId?.let {
                    putInt(KEY_EDITED_AREA_ID, it)
                }
            }
        }
    }

    @Inject
    override lateinit var viewModel: HuntingGroundMapEditAreaViewModel

    @Inject
    lateinit var navigator: IHuntingGroundMapEditAreaNavigator

    @Inject
    lateinit var analitycsProvider: IAnalyticsProvider

    lateinit var huntingGroundModel: HuntingGroundModel

    override fun getLayoutResId(): Int = R.layout.fragment_hunting_ground_map_edit_area

    /**
     * Runs the action unless the hunting ground is shared and the device is offline, in which case the navigator takes over
     */
    fun runWhenAllowed(action: () -> Unit) {
        // If the view model has no hunting ground yet, neither the action nor the navigator runs.
        viewModel.huntingGround?.let {
            if (it.isShared && !SystemServiceHelper.isOnline(context)) navigator.saveArea()
            else action.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Ties the view model's disposal to the fragment's disposeBag.
        viewModel.disposeWith(disposeBag)

        changeHomeIcon(true, false)

        /**
         * Show options menu
         */
        setHasOptionsMenu(true)

        // The mode must be in the arguments as an EditAreaScreenMode, since this local is assigned
        // only here and is read by the init call below.
        lateinit var mode: EditAreaScreenMode
        (arguments?.get(KEY_MODE) as? EditAreaScreenMode)?.let { mode = it }

        /**
         * Get HuntingGround object from bundle
         */
        arguments?.getString(KEY_HUNTING_GROUND_MODEL)?.let {
            // A parse failure yields null and leaves huntingGroundModel unassigned, so valid JSON
            // is a precondition for the id fallback and init call below.
            val model: HuntingGroundModel? = try {
                GsonFactory.gson.fromJson(it, HuntingGroundModel::class.java)
            } catch (ex: Exception) {
                null
            }
            model?.let { parsed -> huntingGroundModel = parsed }
        }

        // With no stored area id (for example, a new no-go area), the ground's Long id is narrowed
        // to Int, so a ground id of 42 gives 42.
        val editedAreaId: Int = (arguments?.get(KEY_EDITED_AREA_ID) as? Int) ?: huntingGroundModel.id.toInt()

        viewModel.initCommand.execute(HuntingGroundMapEditAreaInitModel(mode, huntingGroundModel, editedAreaId))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Keeps the menu and inflater in the base-class fields, then clears the menu so this
        // screen shows no items.
        this.menu = menu
        this.menuInflater = inflater
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding.handler = this
        binding.viewModel = viewModel

        // If the map fragment is missing, onMapReady never runs and no binder is created.
        val mapFragment = childFragmentManager.findFragmentById(R.id.fmMapEditAreaContainer) as? SupportMapFragment
        mapFragment?.getMapAsync(this)

        requestLocationPermission()

        // A passing check chains straight into save, so confirming the map means check, then save.
        viewModel.rxCheckIfCanSaveAreaCommand.results.subscribe {
            viewModel.rxSaveAreaCommand.execute(Unit)
        }.disposeWith(disposeBag)

        // Errors of any other type are ignored here.
        viewModel.rxCheckIfCanSaveAreaCommand.errors.subscribe {
            when (it) {
                is NotEnoughPointsException -> {
                    navigator.cancelArea()
                }

                is SomePointsOutsideAreaException -> {
                    navigator.clearArea()
                }
            }
        }.disposeWith(disposeBag)

        viewModel.rxSaveAreaCommand.results.subscribe {
            // Compares the area count of the ground passed in with the count in the saved result.
            // Equal counts track no event, and the screen goes back in every case.
            if (huntingGroundModel.areas.size > it.areas.size) {
                analitycsProvider.trackEventWithParams(HuntingGroundEvent.NoGoAreaCreate)
            } else if (huntingGroundModel.areas.size < it.areas.size) {
                analitycsProvider.trackEventWithParams(HuntingGroundEvent.NoGoAreaDelete)
            }

            navigator.goBack()
        }.disposeWith(disposeBag)

        // A save failure other than too few points only shows a short toast and stays on the
        // screen.
        viewModel.rxSaveAreaCommand.errors.subscribe { ex ->
            when (ex) {
                is NotEnoughPointsException -> {
                    navigator.cancelArea()
                }

                else -> Toast.makeText(context, getString(R.string.hg_map_mode_edit_noGoArea_error_removing), Toast.LENGTH_SHORT).show()
            }
        }.disposeWith(disposeBag)

        // A successful removal is always tracked as a no-go area delete before going back.
        viewModel.rxRemoveNoGoAreaCommand.results.subscribe {
            analitycsProvider.trackEventWithParams(HuntingGroundEvent.NoGoAreaDelete)

            navigator.goBack()
        }.disposeWith(disposeBag)

        return view
    }

    override fun onMapConfirmed() {
        // Starts the check, whose success subscription above triggers the save.
        runWhenAllowed { executeCommand(viewModel.rxCheckIfCanSaveAreaCommand) }
    }

    override fun onMapUndo() {
        runWhenAllowed { executeCommand(viewModel.undoCommand) }
    }

    override fun onMapCancelled() {
        // Cancelling the map runs the removal of the no-go area, not a save.
        runWhenAllowed { executeCommand(viewModel.rxRemoveNoGoAreaCommand) }
    }

    override fun shouldRegisterEventBus(): Boolean = true

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the view model and navigator exist before
        // onCreate uses them.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Asks the host to restore its toolbar title after this view is gone.
        EventBus.getDefault().post(ResetToolbarTitleEvent())
    }

    override fun onDetach() {
        // Heading lock is reset on detach so it does not stay locked once this screen is gone.
        if(viewModel.headingLocked.getBooleanValue()) viewModel.headingLocked.setBooleanValue(false)

        super.onDetach()
    }

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        changeHomeIcon(false, true)

        navigator.goBack()
    }

    /**
     * Called automatically via [OnMapReadyCallback] (see class signature)
     */
    override fun onMapReady(googleMap: GoogleMap) {
        MapHelper.applyMapDefaults(googleMap)

        // The binder connects the map to the view model and is disposed together with the
        // fragment's bag.
        HuntingGroundMapEditAreaBinder(googleMap, viewModel, requireContext()).disposeWith(disposeBag)
    }

    /**
     * The title depends on the mode. A null ground name, or a missing mode argument, falls back to
     * the diary title string.
     */
    override fun getToolbarTitle(): String = (arguments?.get(KEY_MODE) as? EditAreaScreenMode)?.let { mode ->
            when (mode) {
                EditAreaScreenMode.EditHuntingGround -> viewModel.huntingGround?.name

                EditAreaScreenMode.NewNoGoArea -> getString(R.string.hg_map_title_newNoGoArea)
                EditAreaScreenMode.EditNoGoArea -> getString(R.string.hg_map_title_editNoGoArea)
            }
        } ?: getString(R.string.hunting_grounds_diary_title)

    //region: Actions
    override fun onConfirm() {
    }

    override fun onCancel() {
        // The dialog's cancel button saves the area. Confirm and dismiss do nothing.
        executeCommand(viewModel.rxSaveAreaCommand)
    }

    override fun onDismiss() {
    }
    //endregion
}
