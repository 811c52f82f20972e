/*
 * Shows the friends list in an edit mode where items can be selected and the selected users
 * deleted. Each selection change in the adapter recounts the selected items and switches the
 * options menu between an active and a deactivated delete menu. Delete asks for confirmation only
 * when the menu is active, and a confirmation carrying the delete request code runs the view
 * model's delete command. The command's results show a snackbar and post a home-navigation event,
 * and its errors show an error snackbar. The home icon is changed when the view is created and
 * reset when it is destroyed.
 */
package de.melledor.spo.hunting.profile.tabs.friends.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.databinding.FragmentMyProfileFriendsEditBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.profile.tabs.friends.adapters.FriendsEditedAdapter
import de.melledor.spo.hunting.profile.tabs.friends.navigation.IFriendsEditNavigator
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.FriendsEditViewModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class FriendsEditFragment : BaseFragment<FragmentMyProfileFriendsEditBinding>(), QuestionDialogCallback {

    @Inject
    lateinit var viewModel: FriendsEditViewModel

    @Inject
    lateinit var navigator: IFriendsEditNavigator

    override fun getLayoutResId(): Int = R.layout.fragment_my_profile_friends_edit

    private var menuType: MenuType = MenuType.Inactive

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this call, onCreateOptionsMenu is never invoked and no delete menu appears.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Keeps the menu and inflater so setMenuType can redraw the menu later, outside this
        // callback.
        this.menu = menu
        menuInflater = inflater
        setMenuType(MenuType.Inactive)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        changeHomeIcon(false, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        viewModel.addToDisposeBag(destroyDisposables)
        changeHomeIcon(true, false)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())

            adapter = FriendsEditedAdapter(viewModel.friendItems).apply {
                // Recounts the selected items on every selection change: two selected gives
                // Active, zero gives Inactive.
                onItemSelected = {
                    viewModel.friendItems.count { item -> item.isSelected.getBooleanValue() }.apply {
                        setMenuType(if (this > 0) MenuType.Active else MenuType.Inactive)
                    }
                }
            }
        }

        viewModel.rxDeleteUsersCommand.results.subscribe {
            Snackbar.make(requireView(), getString(R.string.profile_users_delete_success), Snackbar.LENGTH_SHORT).show()
            EventBus.getDefault().post(HomeNavigationSelectedEvent())
        }.addToDisposeBag(viewDisposables)

        viewModel.rxDeleteUsersCommand.errors.subscribe {
            showSnackbar(getString(R.string.profile_users_delete_error))
        }.addToDisposeBag(viewDisposables)
    }

    /**
     * Always returns false, so the selection is not reported as consumed. The delete item opens
     * the confirmation dialog only while the menu is active, and the request code lets onConfirmed
     * recognise the answer.
     */
    override fun onOptionsItemSelected(item: MenuItem) = false.apply {
        when (item.itemId) {
            R.id.action_delete -> if (menuType == MenuType.Active) navigator.showConfirmDialog(deleteRequestCode)
        }
    }

    private fun setMenuType(type: MenuType) {
        menuType = type

        // Nothing to redraw until the options menu has been created
        val menu = menu ?: return
        // Clearing before inflating keeps the two delete menus from stacking on top of each other.
        menu.clear()
        val layoutResource = if (type == MenuType.Active) R.menu.menu_delete else R.menu.menu_delete_deactivated
        menuInflater.inflate(layoutResource, menu)
    }

    /**
     * Only the delete request code runs the delete command; other ids are ignored.
     */
    override fun onConfirmed(id: Long) {
        when (id) {
            deleteRequestCode -> viewModel.rxDeleteUsersCommand.executeCommand()
        }
    }

    enum class MenuType { Active, Inactive }

    companion object {

        const val deleteRequestCode = 2L

        fun newInstance() = FriendsEditFragment()
    }
}
