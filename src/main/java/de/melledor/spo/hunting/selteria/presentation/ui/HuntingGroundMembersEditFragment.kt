/*
 * Lets the user review, filter and remove the members of a hunting ground, and save those changes.
 * The ground arrives as JSON in the fragment arguments and is passed to the view model's load
 * command when the fragment is created. Member rows and the action button open question dialogs,
 * and the answers come back through the dialog callback. Back presses and home navigation compare
 * the current member list, serialized to JSON, with the view model's stored snapshot to decide
 * whether unsaved changes need a prompt. A successful save notifies an enclosing callback fragment
 * and navigates back.
 */
package de.melledor.spo.hunting.selteria.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundMembersEditBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundMembersEditAdapter
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundTransferedCallback
import de.melledor.spo.hunting.selteria.presentation.models.events.ResetToolbarTitleEvent
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMembersEditNavigator
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMembersEditViewModel
import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler
import de.melledor.spo.hunting.shared.adapters.ShadowItemDecoration
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.dialogs.BackPressDialog
import de.melledor.spo.hunting.shared.dialogs.DoubleAnswerQuestionDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.listeners.SimpleTextWatcher
import de.melledor.spo.hunting.shared.tools.DiffObservableList

import io.reactivex.functions.Consumer

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HuntingGroundMembersEditFragment : BaseFragment<FragmentHuntingGroundMembersEditBinding>(), OnBackPressedListener, DoubleAnswerQuestionDialogCallback {
  companion object {
    /**
     * Serializes the ground with Gson into the ".data" argument, which the huntingGround getter
     * parses back.
     */
    fun newInstance(huntingGround: HuntingGroundModel): HuntingGroundMembersEditFragment {
      val fragment = HuntingGroundMembersEditFragment()
      fragment.arguments = (fragment.arguments ?: Bundle()).apply {
        putString(".data", GsonFactory.gson.toJson(huntingGround, HuntingGroundModel::class.java))
      }
      return fragment
    }
  }

  /**
   * The JSON is parsed again on every access. A missing argument or a parse failure becomes null,
   * and the !! then throws a NullPointerException.
   */
  val huntingGround: HuntingGroundModel
    get() = arguments?.getString(".data")?.let {
      try {
        GsonFactory.gson.fromJson(it, HuntingGroundModel::class.java)
      } catch (ex: Exception) {
        null
      }
    }!!

  /**
   * Set once a save has completed or the user has chosen to leave. While it is true,
   * handleBackPressed skips the unsaved-changes check. onCreateView resets it.
   */
  private var finishing: Boolean = false

  @Inject
  lateinit var viewModel: HuntingGroundMembersEditViewModel

  @Inject
  lateinit var navigator: IHuntingGroundMembersEditNavigator

  @Inject
  lateinit var analyticsProvider: IAnalyticsProvider

  override fun getLayoutResId(): Int = R.layout.fragment_hunting_ground_members_edit

  override fun shouldRegisterEventBus(): Boolean {
    return true
  }

  override fun getToolbarTitle(): String = requireContext().getString(R.string.huntings_grounds_actions_edit_members_and_roles)

  @Subscribe
  fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
    if (!handleBackPressed())
      navigator.goBack()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.constraintLayout.setOnClickListener {
      hideKeyboard()
    }
    binding.editText.run {
      // Filters from the full viewModel.members into savedMembers, which backs the adapter. The
      // full list is left untouched, so clearing the text shows every member again.
      addTextChangedListener(SimpleTextWatcher { editable ->
        val text = editable?.toString() ?: ""
        // Show only the members whose full name contains the entered text, ignoring case
        viewModel.savedMembers.setItems(viewModel.members.filter { member ->
          member.member.fullName.lowercase().contains(text.lowercase())
        })
      })
    }
    binding.actionButton.run {
      setOnClickListener {
        // Uses dialog id 111, the same id as the member-row dialog, so onConfirmed and onDismissed
        // tell the two apart only through viewModel.selectedMember.
        QuestionDialogFragment.newInstance(
          111L,
          QuestionDataModel(
            R.string.members_edit_dialog_title,
            R.string.vehicles_waymarks_dialog_new_marker_description,
            R.string.members_edit_dialog_confirm,
            R.string.general_cancel
          ),
          false
        ).show(childFragmentManager, this@HuntingGroundMembersEditFragment.getClassName())
      }
    }
    binding.recyclerView.run {
      adapter = HuntingGroundMembersEditAdapter(viewModel.savedMembers, {
        // Records the tapped member before the dialog opens, so onConfirmed can see that a member
        // is selected.
        viewModel.selectedMember.setFieldValue(it)

        QuestionDialogFragment.newInstance(
          111L,
          QuestionDataModel(
            R.string.members_edit_dialog_remove_title,
            R.string.members_edit_dialog_remove_description,
            R.string.members_edit_dialog_remove_confirm,
            R.string.members_edit_dialog_remove_back
          ),
          false
        ).show(childFragmentManager, this@HuntingGroundMembersEditFragment.getClassName())
      }, {
        // The adapter's second callback clears the pending new owner and permission choices in the
        // view model.
        viewModel.newOwner.setFieldValue(null)
        viewModel.selectedPermission.setFieldValue(null)
      })

      if (this@HuntingGroundMembersEditFragment.resources.getBoolean(R.bool.should_add_shadow_item_decoration)) {
        addItemDecoration(ShadowItemDecoration(this@HuntingGroundMembersEditFragment.context))
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection must happen before super.onCreate and before any use of viewModel or navigator
    // below.
    AndroidSupportInjection.inject(this)
    super.onCreate(savedInstanceState)
    changeHomeIcon(true, false)
    viewModel.addToDisposeBag(disposeBag)
    // The parent is notified only if it implements IHuntingGroundTransferedCallback. The isAdded
    // check avoids navigating from a detached fragment.
    viewModel.saveCommand.results.subscribe(Consumer {
      (parentFragment as? IHuntingGroundTransferedCallback)?.onGroundTransferred(it)
      hideKeyboard()

      if (isAdded) {
        finishing = true
        navigator.goBack()
      }
    }).addToDisposeBag(disposeBag)
    viewModel.saveCommand.errors.subscribe(Consumer {
      navigator.showError(it)
    }).addToDisposeBag(disposeBag)

    // Runs on every onCreate, including recreation, with the ground parsed again from the
    // arguments.
    viewModel.loadCommand.execute(huntingGround)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    // Keeps the menu references and then clears the menu, so this screen shows no inherited menu
    // items.
    this.menu = menu
    this.menuInflater = inflater
    menu.clear()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The base class's return value is ignored. The view comes from binding.root below.
    super.onCreateView(inflater, container, savedInstanceState)
    setHasOptionsMenu(true)
    finishing = false

    // Nearest parent fragment handling nested fragments, else the activity, else the application
    var handlerFragment: Fragment? = parentFragment
    // Walks up the parent fragment chain to find the nearest fragment that handles nested
    // fragments. If none is found, it falls back to the activity and then the application. For
    // example, with parent A and grandparent B, where only B implements NestedFragmentHandler, B
    // is the one told.
    while (handlerFragment != null && handlerFragment !is NestedFragmentHandler) {
      handlerFragment = handlerFragment.parentFragment
    }
    val handler = handlerFragment as? NestedFragmentHandler
      ?: activity as? NestedFragmentHandler
      ?: activity?.application as? NestedFragmentHandler
    handler?.onNestedChanged(true)

    binding.viewModel = viewModel
    return binding.root
  }

  /**
   * Both question dialogs opened here use id 111, so the answer from either one arrives in this
   * method and in onDismissed. Only the owner question has a member picked; confirming the action
   * button's question saves the members.
   */
  override fun onConfirmed(id: Long) {
    if (id == 111L) {
      if (viewModel.selectedMember.get() == null) viewModel.saveCommand.execute(huntingGround)
      else viewModel.transferOwnership(true)
    }
  }

  override fun onDismissed(id: Long) {
    if (id == 111L) {
      // Runs for any dismissal with id 111, including a dismissal of the action button's dialog.
      viewModel.transferOwnership(false)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Posted after the view is gone, presumably for whichever screen is shown next to restore its
    // toolbar title.
    EventBus.getDefault().post(ResetToolbarTitleEvent())
  }

  override fun handleBackPressed(): Boolean {
    // Unsaved changes are detected by serializing the current members with Gson and comparing the
    // result with viewModel.membersJson. Any difference in content or order counts as a change.
    if (!finishing && viewModel.members.let { GsonFactory.gson.toJson(it, DiffObservableList::class.java) != viewModel.membersJson }) {
      BackPressDialog(context)
        .apply {
          showNotice()
          setTitle()
          setButtonTexts()
          listener = object : BackPressDialog.OnResultListener {
            // Confirming leaves the user on this screen with the changes kept.
            override fun onConfirm() {

            }

            override fun onCancel() {
              // Marking the fragment as finishing before triggering the activity's back press
              // means the same check run again returns false, so the fragment can be left.
              finishing = true
              changeHomeIcon(false, true)

              if (isAdded)
                requireActivity().onBackPressed()
            }
          }
        }
        .show()
    } else {
      changeHomeIcon(false, true)
    }
    hideKeyboard()

    // Returns true, meaning the back press was consumed, exactly when the dialog above was shown.
    // After the user has chosen to leave, it returns false.
    return !finishing && viewModel.members.let {
      GsonFactory.gson.toJson(it, DiffObservableList::class.java) != viewModel.membersJson
    }
  }
}
