/*
 * Drives an edit screen for a hunting ground point of interest. It hands the parcelled POI state
 * and a JSON-encoded mode from the arguments to an injected view model, and turns the results and
 * errors of the save and delete commands into navigation. The shared `exiting` flag marks a save,
 * delete or discard that is under way, so that handleBackPressed stops asking about unsaved
 * changes. Toolbar items, the data-binding handler methods, the delete question callback and
 * onActivityResult all feed user input into the view model. The fragment has to be built with
 * newInstance, because onCreate requires the parcelable argument.
 */
package de.melledor.spo.hunting.selteria.presentation.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundPoiEditBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundViewingDirection
import de.melledor.spo.hunting.selteria.presentation.exceptions.ConnectionException
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundPoiHandler
import de.melledor.spo.hunting.selteria.presentation.models.HuntingGroundPoiStateModel
import de.melledor.spo.hunting.selteria.presentation.models.events.ResetToolbarTitleEvent
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundPoiEditNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.activites.HuntingGroundPoiCategoryName
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundPoiEditViewModel
import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.common.exceptions.ValidationException
import de.melledor.spo.hunting.shared.dialogs.BackPressDialog
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HuntingGroundPoiEditFragment : BaseFragment<FragmentHuntingGroundPoiEditBinding>(), IHuntingGroundPoiHandler, OnBackPressedListener,
    QuestionDialogCallback {

    @Inject
    lateinit var viewModel: HuntingGroundPoiEditViewModel

    @Inject
    lateinit var navigator: IHuntingGroundPoiEditNavigator

    /**
     * While true, a back press skips the unsaved-changes dialog; it is reset to false in
     * onCreateView and after a failed delete.
     */
    var exiting: Boolean = false

    override fun getLayoutResId(): Int = R.layout.fragment_hunting_ground_poi_edit

    override fun getToolbarTitle(): String = requireContext().getString(R.string.hunting_ground_poi_screen_title)

    override fun shouldRegisterEventBus(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().post(ResetToolbarTitleEvent())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit viewModel and navigator are set
        // before any code below touches them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        changeHomeIcon(true, true)

        viewModel.addToDisposeBag(disposeBag)

        viewModel.saveCommand.results.subscribe { _ ->
            hideKeyboard()
            // A result can arrive after the fragment has been detached, so navigation only happens
            // while it is still added.
            if (isAdded) {
                exiting = true
                navigator.goBack()
            }
        }.addToDisposeBag(disposeBag)

        // Each result and error subscription is added to disposeBag.
        viewModel.saveCommand.errors.subscribe {
            // A connection failure keeps the user here with a snackbar, a validation error keeps
            // the user here as well, and any other error closes the screen.
            if (it is ConnectionException) {
                showSnackbar(getString(R.string.ez_connection_cancelled))
            } else if (it !is ValidationException) {
                navigator.close()
            }

        }.addToDisposeBag(disposeBag)

        viewModel.deleteCommand.errors.subscribe {
            // Undoes the flag set in onConfirmed, so a back press after a failed delete asks about
            // unsaved changes again.
            exiting = false
        }.addToDisposeBag(disposeBag)

        viewModel.deleteCommand.results.subscribe { _ ->
            hideKeyboard()
            if (isAdded) {
                exiting = true
                navigator.goBack()
            }
        }.addToDisposeBag(disposeBag)

        // The POI state comes from the arguments.
        viewModel.initCommand.execute(arguments?.getParcelable<HuntingGroundPoiStateModel>(ArgumentKey)!!)

        // Gson returns null for a missing argument string, and a malformed one throws and is
        // caught, so in both cases the mode is set to null.
        viewModel.mode.setFieldValue(
            try {
                GsonFactory.gson.fromJson(
                    arguments?.getString(ArgumentPoiMode),
                    PoiMode::class.java
                )
            } catch (e: Exception) {
                null
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        menuInflater = inflater
        // The menu is cleared first so its items are replaced by this screen's confirm and cancel
        // items instead of added to them.
        menu.clear()
        inflater.inflate(R.menu.menu_confirm_cancel, menu)
        menu.findItem(R.id.nav_cancel)?.setOnMenuItemClickListener {
            navigator.close()
            return@setOnMenuItemClickListener true
        }

        //We trap the save command here so we are able to react to it.
        menu.findItem(R.id.nav_confirm)?.setOnMenuItemClickListener {
            executeCommand(viewModel.saveCommand)
            return@setOnMenuItemClickListener true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked and the toolbar items never
        // appear.
        setHasOptionsMenu(true)
        exiting = false
        // Nearest parent fragment handling nested fragments, else the activity, else the application
        var parent: Fragment? = parentFragment
        // Walks up the parent chain, for example from the direct parent to a grandparent, and
        // stops at the first fragment that is a NestedFragmentHandler.
        while (parent != null && parent !is NestedFragmentHandler) {
            parent = parent.parentFragment
        }
        val handler = parent as? NestedFragmentHandler
            ?: activity as? NestedFragmentHandler
            ?: activity?.application as? NestedFragmentHandler
        handler?.onNestedChanged(true)
        // The layout calls back into this fragment through IHuntingGroundPoiHandler and reads
        // state from the view model.
        binding.handler = this
        binding.viewModel = viewModel
        return binding.root
    }

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        // A home navigation event resets the home icon and leaves this screen.
        changeHomeIcon(false, false)
        navigator.goBack()
    }

    override fun handleBackPressed(): Boolean {
        // The dialog only appears when there are unsaved changes and no save, delete or discard is
        // under way.
        if (!exiting && viewModel.hasUnsavedChanges()) {
            val dialog = BackPressDialog(context)
            dialog.showNotice()
            dialog.setTitle()
            dialog.setButtonTexts()
            dialog.listener = object : BackPressDialog.OnResultListener {
                override fun onCancel() {
                    // Discarding sets `exiting` and replays the back press; the re-entered check
                    // then returns false, so the default back handling runs.
                    exiting = true
                    if (isAdded) {
                        requireActivity().onBackPressed()
                    }
                }

                override fun onConfirm() {}
            }
            dialog.show()
        }
        // Returning true consumes the back press. With unsaved changes and exiting false, it
        // returns true and the user stays; after a discard it returns false.
        return !exiting && viewModel.hasUnsavedChanges()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 111 is handled here, and resultCode is not checked; every other
        // request goes to the base class.
        if (requestCode == 111) {
            val selectedItem: HuntingGroundPoiCategoryName? = try {
                GsonFactory.gson.fromJson(
                        data?.extras?.getString(BaseSingleSelectionActivity.SELECTED_ITEM_EXTRA),
                        HuntingGroundPoiCategoryName::class.java
                )
            } catch (e: Exception) {
                null
            }

            // A missing extra yields null and a malformed one is caught, so in both cases the
            // current category stays unchanged.
            if (selectedItem != null) {
                // The apiValue from the selection list is mapped back to a category enum.
                viewModel.poiCategory.set(HuntingGroundPoiCategory.fromApiValue(selectedItem.apiValue))
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPoiDismissed() {
        // Passes the category currently held by the view model to the navigator.
        navigator.selectCategory(viewModel.poiCategory.get())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the background layout dismisses the soft keyboard.
        binding.constraintLayout.setOnClickListener {
            hideKeyboard()
        }
    }

    override fun onViewingDirectionChanged(direction: HuntingGroundViewingDirection) {
        viewModel.viewingDirectionCommand.execute(direction)
    }

    override fun onConfirmed(id: Long) {
        // Confirmation of the delete question
        if (id == 1345345L) {
            exiting = true
            executeCommand(viewModel.deleteCommand)
        }
    }

    companion object {
        private const val ArgumentKey = "huntingapp:huntinggroundpoi.data"
        private const val ArgumentPoiMode = "huntingapp:huntinggroundpoi.poimode"

        fun newInstance(
            model: HuntingGroundPoiStateModel,
            poiMode: PoiMode,
        ): HuntingGroundPoiEditFragment {
            val fragment = HuntingGroundPoiEditFragment()
            // A new fragment has no arguments, so a fresh Bundle is made here.
            val args: Bundle = fragment.arguments ?: Bundle()
            args.putParcelable(ArgumentKey, model)
            fragment.arguments = args
            // This reads back the bundle stored just above, so both keys end up in the same
            // bundle.
            val args2: Bundle = fragment.arguments ?: Bundle()
            // The mode is stored as a JSON string and decoded again in onCreate.
            args2.putString(ArgumentPoiMode, GsonFactory.gson.toJson(poiMode, PoiMode::class.java))
            fragment.arguments = args2
            return fragment
        }
    }

}
