package de.melledor.spo.hunting.selteria.presentation.ui.messages

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundMessagesBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.selteria.domain.events.RefreshNewHuntingGroundIndicatorEvent
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.consts.ListMode
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundMessagesAdapter
import de.melledor.spo.hunting.selteria.presentation.navigation.messages.IHuntingGroundMessagesNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.handlers.IHuntingGroundMessagesHandler
import de.melledor.spo.hunting.selteria.presentation.viewmodels.messages.HuntingGroundMessagesViewModel
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.HuntingGroundEvent
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeField
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HuntingGroundMessagesFragment : BaseFragment<FragmentHuntingGroundMessagesBinding>(), IHuntingGroundMessagesHandler, QuestionDialogCallback {

    @Inject
    lateinit var viewModel: HuntingGroundMessagesViewModel

    @Inject
    lateinit var navigator: IHuntingGroundMessagesNavigator

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    override fun getLayoutResId(): Int = R.layout.fragment_hunting_ground_messages

    override fun shouldRegisterEventBus(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = super.onCreateView(inflater, container, savedInstanceState)
        // Without this, onCreateOptionsMenu is never called, so menu and menuInflater stay null
        // and updateMenu does nothing.
        setHasOptionsMenu(true)
        return result
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any
        // base-class lifecycle code can touch them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.handler = this
        binding.viewModel = viewModel
        // Ties the view model's subscriptions to this fragment's dispose bag.
        viewModel.disposeWith(disposeBag)

        with(binding.otherList) {
            adapter = HuntingGroundMessagesAdapter(this@HuntingGroundMessagesFragment.viewModel.newMessages)
            isNestedScrollingEnabled = false
        }

        binding.messageList.apply {
            adapter = HuntingGroundMessagesAdapter(this@HuntingGroundMessagesFragment.viewModel.readMessages)
            isNestedScrollingEnabled = false
        }

        viewModel.listMode.observeField {
            when (it) {
                ListMode.Normal -> {
                    updateMenu()
                    binding.scaleFab.show()
                    changeHomeIcon(false, true)
                }
                // In edit mode the new-message button is hidden and the home icon is switched.
                ListMode.Edit -> {
                    updateMenu()
                    binding.scaleFab.hide()
                    changeHomeIcon(true, false)
                }
            }
        }

        viewModel.getMessagesCommand.results.subscribe { updateMenu() }.disposeWith(disposeBag)

        // After a successful delete the list drops back to normal mode and the menu is rebuilt.
        viewModel.removeSelectedCommand.results.subscribe {
            viewModel.listMode.setFieldValue(ListMode.Normal)
            changeHomeIcon(false, true)
            updateMenu()
        }.disposeWith(disposeBag)

        viewModel.removeSelectedCommand.errors.subscribe {
            showSnackbar(getString(R.string.error_common))
        }.disposeWith(disposeBag)

        viewModel.anySelected.observeBoolean { updateMenu() }

        viewModel.currentMember.observeField { updateMenu() }

        // Posted so that listeners elsewhere can refresh their new-message indicator.
        viewModel.refreshUnreadMessagesCommand.results.subscribe {
            EventBus.getDefault().post(RefreshNewHuntingGroundIndicatorEvent())
        }.disposeWith(disposeBag)

        viewModel.sharedNewMessages.subscribe { updateMenu() }.disposeWith(disposeBag)

        val modelStr = arguments?.getString(HUNTING_GROUND_MODEL_KEY)
        // A missing argument or malformed JSON gives a null model, and then no messages are
        // loaded.
        val model: HuntingGroundModel? = try {
            GsonFactory.gson.fromJson(modelStr, HuntingGroundModel::class.java)
        } catch (exc: Exception) {
            null
        }

        if (model != null) {
            viewModel.getMessagesCommand.execute(model)
        }
    }

    /**
     * Rebuilds the menu from scratch on every state change. Before onCreateOptionsMenu has run,
     * the null menu makes this a no-op. With no messages in either list, the menu is left empty.
     */
    private fun updateMenu() {
        this.menu?.clear()
        if (viewModel.newMessages.size + viewModel.readMessages.size > 0) {
            val canEdit = viewModel.permissionHelper.canEdit.getBooleanValue()
            // Without edit permission, the view menu is still shown, but its edit item is disabled
            // and greyed out.
            if (!canEdit) {
                this.menuInflater?.inflate(R.menu.menu_messages_view, this.menu)
                val editMenuItem = this.menu?.findItem(R.id.m_item_start_edit_view)
                editMenuItem?.isEnabled = false
                editMenuItem?.setIcon(R.drawable.action_send_disabled)
            } else {
                val listMode = viewModel.listMode.getFieldValue()
                when (listMode) {
                    ListMode.Normal -> this.menuInflater?.inflate(R.menu.menu_messages_view, this.menu)
                    ListMode.Edit -> {
                        val anySelected = viewModel.anySelected.getBooleanValue()
                        if (anySelected) {
                            this.menuInflater?.inflate(R.menu.menu_messages_edit, this.menu)
                        } else {
                            this.menuInflater?.inflate(R.menu.menu_messages_edit_disabled, this.menu)
                        }
                    }
                }
            }
        }
    }

    override fun onMessagesChanged() = runWhenOnline {
        viewModel.currentMember.getFieldValue()?.member?.let { navigator.showCreateMessage(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The when yields the action as a lambda, so only handled items go through the online
        // check. Unhandled items return straight from super. Handled items always report true,
        // even when the offline error is shown instead.
        return runWhenOnline(when (item.itemId) {
            R.id.m_item_start_edit_view -> { { viewModel.listMode.setFieldValue(ListMode.Edit) } }
            R.id.m_item_messages_remove -> { { navigator.showQuestionDialog() } }
            else -> return super.onOptionsItemSelected(item)
        }).let { true }
    }

    override fun onConfirmed(dialogId: Long) {
        // Only the confirmation with dialog id 2 deletes the selected messages; other dialog ids
        // are ignored. The delete event is tracked when the command starts, not when it succeeds.
        if (dialogId == 2L) {
            val cmd = viewModel.removeSelectedCommand
            cmd.executeCommand()
            analyticsProvider.trackEvent(HuntingGroundEvent.MessageDelete)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        this.menuInflater = inflater
        updateMenu()
    }

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        if (viewModel.listMode.getFieldValue() == ListMode.Edit) {
            viewModel.listMode.setFieldValue(ListMode.Normal)
        }
    }

    // Shared hunting grounds need a connection; otherwise an offline error is shown instead.
    private fun runWhenOnline(action: () -> Unit) {
        // With no hunting ground loaded, neither the action nor the offline error runs.
        viewModel.huntingGround.get()?.also { hg ->
            if (!hg.isShared || SystemServiceHelper.isOnline(context)) {
                action()
            } else {
                navigator.showOfflineError()
            }
        }
    }

    companion object {
        /**
         * The class name prefix keeps this argument key from clashing with other keys in the
         * bundle.
         */
        val HUNTING_GROUND_MODEL_KEY = HuntingGroundMessagesFragment.getClassName().plus(".huntingGroundModel")
    }
}
