/*
 * Shows diary groups in a swipeable pager and the current group's entries in a list below it. The
 * injected view model holds the groups, entries, selection and table state. This fragment watches
 * those observables and rebuilds the options menu and the floating buttons as they change. Menu
 * actions and dialog callbacks are turned into view model commands, and the menu action for
 * sharing exports the entries to a CSV file. The table-state observer is attached only while the
 * tab is visible to the user. The reload observer is attached only between onResume and onPause.
 */
package de.melledor.spo.hunting.diary.fragments.tabs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableList

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentDiaryGroupsBinding
import de.melledor.spo.hunting.diary.activities.DiarySelectDTO
import de.melledor.spo.hunting.diary.adapters.DiaryEntriesAdapter
import de.melledor.spo.hunting.diary.adapters.DiaryGroupPagerViewAdapter
import de.melledor.spo.hunting.diary.callback.DiaryEntriesAdapterCallback
import de.melledor.spo.hunting.diary.fragments.handlers.DiaryGroupsFragmentHandler
import de.melledor.spo.hunting.diary.models.DiaryGroupEntriesModel
import de.melledor.spo.hunting.diary.models.DiaryGroupModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.models.mapToDiarySelectModel
import de.melledor.spo.hunting.diary.navigation.tabs.IDiaryGroupsNavigator
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryGroupsViewModel
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryTableState
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.adapters.ShadowItemDecoration
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dialogs.EditFieldDialog
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.helpers.CSVUtils
import de.melledor.spo.hunting.shared.helpers.FileShareHelper
import de.melledor.spo.hunting.shared.helpers.StringProvider

import java.io.File

import javax.inject.Inject

import kotlin.math.abs

import timber.log.Timber

/**
 * Acts as callback target for the question dialog and the entry adapter, and passes itself as the
 * string provider for CSV file naming and export.
 */
class DiaryGroupsFragment : BaseFragment<FragmentDiaryGroupsBinding>(), QuestionDialogCallback,
  DiaryEntriesAdapterCallback,
  StringProvider {

  @Inject
  lateinit var viewModel: DiaryGroupsViewModel

  @Inject
  lateinit var navigator: IDiaryGroupsNavigator

  @Inject
  lateinit var settings: IGlobalSettings

  @Inject
  lateinit var shareHelper: FileShareHelper

  @Inject
  lateinit var stringProvider: StringProvider

  /**
   * Ties the question dialog opened from action_delete to its answer in onConfirmed; any other id
   * is ignored there.
   */
  private val dialogRequestCode = 111L
  private val deleteGroupTag = "delete_group"


  ///////////////////////////////////////////////////////////////////////////
  //  Lifecycle methods
  ///////////////////////////////////////////////////////////////////////////

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

    // Keeps the menu and inflater so later state changes can swap the menu contents outside this
    // callback.
    run {
      // remove current menu
      this.menu = menu
      this.menuInflater = inflater
      // Clearing first means updateTitle starts from an empty menu instead of adding to the
      // previous one.
      menu.clear()
    }.also {
      // determine new menu
      updateTitle()
    }

  }

  /**
   * Detaching here means reload flags set while paused are not acted on in the background;
   * onResume checks the flag once before reattaching.
   */
  override fun onPause() {
    super.onPause()
    viewModel.groupsReloading.removeOnPropertyChangedCallback(reloadGroupsNeededObserver)
  }

  override fun onResume() {
    super.onResume()

    // handle potential reload of groups
    if (viewModel.groupsReloading.getBooleanValue()) {
      // Catches a reload requested while the observer was detached, since no change event will
      // arrive for it later.
      viewModel.loadGroupsCommand.executeCommand()
    }

    viewModel.groupsReloading.addOnPropertyChangedCallback(reloadGroupsNeededObserver)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection must run before super.onCreate and before any use of the lateinit view model
    // fields below.
    AndroidSupportInjection.inject(this)
    super.onCreate(savedInstanceState)

    // observe update of groups and group entries
    run {
      // Any change to the group list or the entry list re-evaluates which menu fits, such as
      // switching to the empty-state menu when the last group disappears.
      viewModel.groups.addOnListChangedCallback(object :
        ListChangedSingleHandler<DiaryGroupModel>() {
        override fun onChanged(diaryGroups: ObservableList<DiaryGroupModel>) {
          updateTitle()
        }
      })
    }.also {
      viewModel.groupEntries.addOnListChangedCallback(object :
        ListChangedSingleHandler<IDiaryEntryModel>() {
        override fun onChanged(list: ObservableList<IDiaryEntryModel>?) {
          updateTitle()
        }
      })
    }.also {
      // Loads the entries only if a current group is already set when the fragment is created;
      // otherwise nothing is loaded here.
      viewModel.currentGroup.getFieldValue()?.let {
        viewModel.loadGroupEntriesCommand.execute(it)
      }
    }

    // update the menu when entries get selected or unselected
    run {
      // Each checked entry switches to the menu for a non-empty selection.
      viewModel.editItemCommand.results
        .subscribe {
          inflateMenu(R.menu.menu_groups_edit_selected)
        }
        .addToDisposeBag(disposeBag)
    }.also {
      viewModel.uneditItemCommand.results
        .subscribe {
          // A true result is treated as "nothing selected anymore", so the reduced menu is shown
          // and cancel is disabled.
          if (it) {
            inflateMenu(R.menu.menu_groups_edit_nothing_selected)
            menu.findItem(R.id.action_cancel).isEnabled = false
          } else {
            inflateMenu(R.menu.menu_groups_edit_selected)
          }
        }
        .addToDisposeBag(disposeBag)
    }

    // The visibility hint may already be set before onCreate, so the table-state observer is
    // attached here only for the visible tab, keeping hidden tabs from rewriting the menu.
    tableStateObserver.run {
      if (userVisibleHint) {
        viewModel.tableState.addOnPropertyChangedCallback(this)
      } else {
        viewModel.tableState.removeOnPropertyChangedCallback(this)
      }
    }
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)

    // setUserVisibleHint can be called before injection has happened, and touching viewModel then
    // would throw, so the check guards that order.
    if (::viewModel.isInitialized) {
      tableStateObserver.run {
        if (isVisibleToUser) {
          viewModel.tableState.addOnPropertyChangedCallback(this)
        } else {
          viewModel.tableState.removeOnPropertyChangedCallback(this)
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The base class is expected to create the binding here, since binding is used right after
    // this call.
    super.onCreateView(inflater, container, savedInstanceState)

    // set options menu visibility
    setHasOptionsMenu(true)

    binding.viewModel = viewModel
    binding.handler = ViewHandler()

    run {
      // The pager adapter is bound to the observable group list directly, so group changes reach
      // it without copying.
      binding.viewPager.adapter =
        // connect adapter to view
        DiaryGroupPagerViewAdapter(
          childFragmentManager,
          // bind to model
          viewModel.groups
        )
    }.also {
      binding.viewPager.setOnTouchListener(onPagerTouchListener)
    }.also {
      binding.recyclerView.apply {
        // setup adapter
        adapter = DiaryEntriesAdapter(
          // bind groups entries
          viewModel.groupEntries,
          // bind selected ids
          viewModel.selectedEntryIds,
          // bind table state
          viewModel.tableState,
          // compute unit strings
          settings.getMeasurementSystem(),
          // bind callbacks
          this@DiaryGroupsFragment,
          // do not allow longClick
          false,
          null,
          // do allow checks
          true,
          settings
        )
      }
    }.also {
      // Nested scrolling is turned off so the list does not scroll on its own inside the
      // surrounding scroll parent.
      binding.recyclerView.setNestedScrollingEnabled(false)
    }.also {
      binding.recyclerView.apply {
        layoutManager = LinearLayoutManager(this@DiaryGroupsFragment.context)
        addItemDecoration(ShadowItemDecoration(this@DiaryGroupsFragment.context))
      }
    }

    return binding.root
  }


  override fun onOptionsItemSelected(item: MenuItem): Boolean {

    return when (item.itemId) {
      R.id.action_add -> {
        showCreateGroupDialog()
        true
      }
      R.id.action_start_edit_mode -> {
        viewModel.startEditModeCommand.executeCommand()
        true
      }
      R.id.action_cancel -> {
        viewModel.cancelEditCommand.executeCommand()
        true
      }
      R.id.action_delete -> {
        // Only builds and shows the question; the actual work runs in onConfirmed once the user
        // accepts.
        val question = QuestionDataModel(
          R.string.question_delete_diary_title,
          R.string.question_delete_diary_message,
          R.string.action_delete,
          R.string.action_cancel
        )

        QuestionDialogFragment
          .newInstance(dialogRequestCode, question, false)
          .show(childFragmentManager, deleteGroupTag)
        true
      }
      R.id.action_share -> {

        try {
          // create file instance for writing csv
          val file = File(
            requireContext().cacheDir,
            CSVUtils.buildFileName(viewModel.currentGroup.get()?.name ?: "", this@DiaryGroupsFragment)
          )

          // perform csv export
          val resultOk =
            CSVUtils.exportDiary(
              file = file,
              provider = this@DiaryGroupsFragment,
              productName = viewModel.currentGroup.get()?.name ?: "",
              diaryEntries = viewModel.groupEntries,
              locale = settings.appLanguage.locale
            )

          // should export file be shared to user?
          if (resultOk) {

            // get share file uri
            val uri = shareHelper.getFileUri(file)
            // The CSV is shared as an attachment stream via the URI from the share helper, and the
            // chooser lets the user pick the target app.
            val contentIntent = Intent(Intent.ACTION_SEND).apply {
              type = "text/csv"
              putExtra(Intent.EXTRA_STREAM, uri)
            }

            // present choose app dialog
            startActivity(Intent.createChooser(contentIntent, getString(R.string.action_share)))

          } else {
            // A false export result and an exception both show the same warning, but only the
            // exception is logged.
            Snackbar.make(
              binding.coordinatorLayout,
              R.string.warn_unable_to_create_csv,
              Snackbar.LENGTH_LONG
            ).show()
          }

        } catch (ex: Exception) {
          Timber.e(ex)

          Snackbar.make(
            binding.coordinatorLayout,
            R.string.warn_unable_to_create_csv,
            Snackbar.LENGTH_LONG
          ).show()
        }

        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  /**
   * Reagiert auf das Ergebnis der Nutzerauswahl
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {

    // je nach request-Code müssen die Parameter entsprechend umgewandelt werden
    if (resultCode == Activity.RESULT_OK && requestCode == 7000) {

      // extract result json string from intent
      val json = intent?.getStringExtra(".selectedItems")

      // deserialize string data into selection wrapper
      val selectedItems = GsonFactory.gson.fromJson(json, DiarySelectDTO::class.java) as DiarySelectDTO

      // get selected entry ids
      val selectedIds = selectedItems.items.map { it.id }

      // retrieve model changes from selected data objects
      viewModel.currentGroup.get()?.let { group ->
        val selectedEntries = viewModel.rawEntries.filter { selectedIds.contains(it.id) }
        val removedEntries = viewModel.groupEntries.filter { !selectedIds.contains(it.id) }
        viewModel.deleteGroupEntryCommand.execute(
          DiaryGroupEntriesModel(group, selectedEntries, removedEntries)
        )
      }

    } else {
      super.onActivityResult(requestCode, resultCode, intent)
    }
  }


  ///////////////////////////////////////////////////////////////////////////
  //  Internal methods
  ///////////////////////////////////////////////////////////////////////////

  private fun updateTitle() {
    if (!userVisibleHint) return

    inflateMenu(if (viewModel.groups.isNotEmpty()) R.menu.menu_groups else R.menu.menu_groups_empty)
  }


  ///////////////////////////////////////////////////////////////////////////
  //  Observes
  ///////////////////////////////////////////////////////////////////////////

  private val reloadGroupsNeededObserver = object : OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
      // perform refresh of all groups if a reload is needed
      if (viewModel.groupsReloading.getBooleanValue()) {
        viewModel.loadGroupsCommand.executeCommand()
      }
    }
  }

  /**
   * Maps each table state to a menu, cancel button state, secondary FAB visibility and home icon;
   * other values, including null, leave the UI unchanged.
   */
  private val tableStateObserver = object : OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
      when (viewModel.tableState.get()) {
        // In edit mode with nothing selected, cancel stays visible but disabled.
        DiaryTableState.EditNoSelection -> {
          inflateMenu(R.menu.menu_groups_edit_nothing_selected)
          menu.findItem(R.id.action_cancel).isEnabled = false
          binding.secondaryFab.hide()
          changeHomeIcon(true, false)
        }

        DiaryTableState.EditSelection -> {
          inflateMenu(R.menu.menu_groups_edit_selected)
          menu.findItem(R.id.action_cancel).isEnabled = true
          binding.secondaryFab.hide()
          changeHomeIcon(true, false)
        }

        // Leaving edit mode restores the menu chosen from whether groups exist.
        DiaryTableState.Normal -> {
          updateTitle()
          binding.secondaryFab.show()
          changeHomeIcon(false, false)
        }

        else -> {
        }

      }
    }
  }

  /**
   * Stops parent views from stealing horizontal swipes on the pager once the finger has moved
   * sideways.
   */
  private val onPagerTouchListener = object : View.OnTouchListener {

    // Holds the x position of the last touch-down and is compared against every later move event.
    var startX: Float = 0f

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

      // position of touch-down is stored
      if (event?.action == MotionEvent.ACTION_DOWN) {
        startX = event.x
      }

      // does a swipe action occur?
      if (event?.action == MotionEvent.ACTION_MOVE) {

        // the swipe is assumed when a 1px threshold
        // is reached between first down, and swipe position
        if (abs(startX - event.x) > 1f) {
          // disallow potential parent intercepts.
          v?.parent?.requestDisallowInterceptTouchEvent(true)
        }
      }


      // Returning false leaves the event unconsumed, so the pager still handles the swipe itself.
      return false
    }
  }


  ///////////////////////////////////////////////////////////////////////////
  //  Callback methods
  ///////////////////////////////////////////////////////////////////////////

  override fun onConfirmed(id: Long) {
    if (id == dialogRequestCode) {
      // Does nothing when no current group is set.
      viewModel.currentGroup.getFieldValue()?.let { viewModel.updateGroupCommand.execute(it) }
    }
  }

  override fun onEntryClicked(item: IDiaryEntryModel) {

  }

  override fun onEntryLongClicked(item: IDiaryEntryModel) {
    navigator.openEntry(item)
  }

  /**
   * Check changes are ignored in Normal state, so selection commands run only in edit mode.
   */
  override fun onEntryCheckedChanged(item: IDiaryEntryModel, checked: Boolean) {
    // disable process if diary is not in edit mode
    if (DiaryTableState.Normal == viewModel.tableState.get()) return

    if (checked) {
      viewModel.editItemCommand.execute(item)
    } else {
      viewModel.uneditItemCommand.execute(item)
    }
  }


  ///////////////////////////////////////////////////////////////////////////
  //  Miscellaneous
  ///////////////////////////////////////////////////////////////////////////

  fun getString2(resource: Int): String {
    return resources.getString(resource)
  }

  override fun getLayoutResId() = R.layout.fragment_diary_groups

  override fun getToolbarTitle() = getString(R.string.title_view_diary)

  private fun showCreateGroupDialog() {

    // Entering text and accepting saves a new group under that name; the plain confirm callback
    // does nothing.
    EditFieldDialog(context).run {

      setMessage(R.string.info_diary_group_input)

      setPrompt(
        R.string.action_ok,
        object : EditFieldDialog.OnResultListener {

          override fun onConfirm() {}

          override fun onTextEntered(text: String) {
            viewModel.saveGroupCommand.execute(text)
          }
        }
      )

      show()
    }

  }


  ///////////////////////////////////////////////////////////////////////////
  //  Helper classes
  ///////////////////////////////////////////////////////////////////////////

  inner class ViewHandler : DiaryGroupsFragmentHandler {

    /**
     * Each read builds a new RefreshDispatcher for this fragment.
     */
    override val tab: RefreshDispatcher
      get() = RefreshDispatcher(1, this@DiaryGroupsFragment)

    override fun refreshGroups() {
      EditFieldDialog(context).run {

        setMessage(R.string.info_diary_group_copy)

        // Pre-fills the input with the current group's name so the copy starts from it.
        binding.inputField.setText(viewModel.currentGroup.get()?.name)

        setPrompt(
          R.string.action_ok,
          object : EditFieldDialog.OnResultListener {

            override fun onConfirm() {}

            override fun onTextEntered(text: String) {

              // The copy keeps every property of the current group except the name, which becomes
              // the entered text; with no current group nothing is copied.
              viewModel.currentGroup.get()?.let { group ->
                viewModel.copyGroupCommand
                  .execute(group.copy(name = text))
              }
            }
          }
        )

        show()
      }
    }

    override fun clearSelection() {

      // determine current group
      viewModel.currentGroup.get()?.let { group ->

        // extract group properties
        val groupId = group.id
        // Converts the current entries into select models using the app locale, then opens the
        // selection screen with them; its answer comes back in onActivityResult.
        val entries = viewModel.groupEntries.map {
          it.mapToDiarySelectModel(stringProvider, settings.appLanguage.locale)
        }

        // trigger opening selection
        navigator.openSelection(groupId, ArrayList(entries))
      }

    }

    /**
     * The empty state offers the same create-group dialog as the add action.
     */
    override fun showEmptyState() {
      showCreateGroupDialog()
    }
  }

}
