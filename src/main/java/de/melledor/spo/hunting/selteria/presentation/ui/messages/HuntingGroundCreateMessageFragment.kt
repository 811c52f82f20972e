/*
 * Lets the user write a message to a user whose info arrives as JSON in the fragment arguments
 * under userArgumentKey. Rather than closing itself, the screen posts OnCloseCreateMessageEvent on
 * EventBus in three cases: the home button is pressed with no text, the question dialog is
 * confirmed, or a send succeeds. If text has been typed, the home button first asks for
 * confirmation. Send errors stay on screen: validation failures mark the input and other failures
 * show a snackbar. Injection happens in onAttach and wiring in onViewCreated, and subscriptions
 * end with destroyDisposables.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.messages

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundCreateMessageBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.selteria.presentation.helpers.binders.SwitchedFunctionConsumer
import de.melledor.spo.hunting.selteria.presentation.models.events.OnCloseCreateMessageEvent
import de.melledor.spo.hunting.selteria.presentation.navigation.messages.IHuntingGroundCreateMessageNavigator
import de.melledor.spo.hunting.selteria.presentation.viewmodels.messages.HuntingGroundCreateMessageViewModel
import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler
import de.melledor.spo.hunting.shared.common.exceptions.ValidationException
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.models.UserInfoModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class HuntingGroundCreateMessageFragment : BaseFragment<FragmentHuntingGroundCreateMessageBinding>(), QuestionDialogCallback {
    @Inject
    lateinit var viewModel: HuntingGroundCreateMessageViewModel

    @Inject
    lateinit var navigator: IHuntingGroundCreateMessageNavigator

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    /**
     * Keeps the menu and inflater, then removes every item, so this screen shows no options.
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        this.menu = menu

        this.menuInflater = menuInflater

        menu.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the changeHomeIcon(true, false) call made in onViewCreated.
        changeHomeIcon(false, false)
    }

    override fun getLayoutResId() = R.layout.fragment_hunting_ground_create_message

    /**
     * Opts into EventBus registration, which onHomeNavigationSelected needs in order to receive
     * events.
     */
    override fun shouldRegisterEventBus() = true

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        // Null or empty text makes the comparison false and closes at once; text such as "Hi" asks
        // first.
        if (viewModel.messageText.getFieldValue()?.isNotEmpty() == true) {
            navigator.showQuestionDialog()
        } else {
            hideKeyboard()
            EventBus.getDefault().post(OnCloseCreateMessageEvent)
        }
    }

    /**
     * The id is ignored, so any confirmation closes the screen.
     */
    override fun onConfirmed(id: Long) {
        EventBus.getDefault().post(OnCloseCreateMessageEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        changeHomeIcon(true, false)

        // Nearest handler among the parent fragments, else the activity, else the application
        var fragment = parentFragment
        while (fragment != null && fragment !is NestedFragmentHandler) {
            fragment = fragment.parentFragment
        }
        val handler = fragment as? NestedFragmentHandler
            ?: this.activity as? NestedFragmentHandler
            ?: activity?.application as? NestedFragmentHandler
        // When no parent fragment, activity or application implements NestedFragmentHandler,
        // nothing is notified.
        handler?.onNestedChanged(true)

        viewModel.addToDisposeBag(destroyDisposables)
        binding.viewModel = viewModel

        // A missing argument or JSON that Gson cannot parse leaves the user info null instead of
        // failing the view.
        viewModel.userInfo.setFieldValue(
            try {
                arguments?.getString(HuntingGroundCreateMessageFragment.userArgumentKey)
                    ?.let { GsonFactory.gson.fromJson(it, UserInfoModel::class.java) }
            } catch (e: Exception) {
                null
            }
        )

        // Needed for onCreateOptionsMenu to be called, and that callback clears the menu.
        setHasOptionsMenu(true)

        binding.sendButton.setOnClickListener(MessageClickListener(this, 0))
        // Tapping anywhere in the container dismisses the keyboard.
        binding.container.setOnClickListener { hideKeyboard() }

        // A successful send hides the keyboard and closes the screen.
        viewModel.sendCommand
            .results
            .subscribe(SwitchedFunctionConsumer(12) { _ ->
                hideKeyboard()
                EventBus.getDefault().post(OnCloseCreateMessageEvent)
            })
            .addToDisposeBag(destroyDisposables)

        viewModel.sendCommand
            .errors
            .subscribe(SwitchedFunctionConsumer(13) { exception ->
                when (exception) {
                    is ValidationException -> {
                        // A ValidationException shows the empty-input error on the field; every
                        // other error shows a network snackbar.
                        binding.messageInput.error = getString(R.string.input_error_empty)
                    }
                    else -> {
                        showSnackbar(getString(R.string.network_request_interrupted_error))
                    }
                }
            })
            .addToDisposeBag(destroyDisposables)
    }

    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach so the fields are set before any later lifecycle
        // callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {
        /**
         * Callers must store the user JSON under this exact key, built from getClassName() plus
         * ".user", for onViewCreated to find it.
         */
        @JvmStatic
        val userArgumentKey = "${getClassName()}.user"
    }
}
