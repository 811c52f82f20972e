/*
 * Hosts the message board of one hunting ground as a root fragment. newInstance stores the ground
 * as JSON in the arguments, and onViewCreated decodes it and hands it to the injected navigator.
 * Dagger injection happens in onAttach, and the fragment's own dispatching injector serves child
 * fragments. While the view exists, the fragment reports itself to the nearest
 * NestedFragmentHandler and listens on EventBus for OnCloseCreateMessageEvent to pop the
 * create-message screen. When the view is destroyed it posts ResetToolbarTitleEvent.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.messages

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.models.events.OnCloseCreateMessageEvent
import de.melledor.spo.hunting.selteria.presentation.models.events.ResetToolbarTitleEvent
import de.melledor.spo.hunting.selteria.presentation.navigation.messages.IHuntingGroundMessageBoardNavigator
import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.findFragmentInContainer
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class HuntingGroundMessageBoardRootFragment : BaseRootFragment(), HasAndroidInjector {

    @Inject
    lateinit var navigator: IHuntingGroundMessageBoardNavigator

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Implementing HasAndroidInjector lets child fragments shown inside this one be injected
     * through fragmentInjector when they look up their parents.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }


    override fun getToolbarTitle(): String? {
        return requireContext().getString(R.string.hunting_ground_message_board_title)
    }

    /**
     * EventBus delivers events only to registered subscribers, so this answer is what makes
     * onHomeNavigationSelected reachable.
     */
    override fun shouldRegisterEventBus(): Boolean {
        return true
    }

    /**
     * The menu and inflater are kept in the base class fields, and the menu is cleared so no items
     * stay from an earlier screen; super is not called.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        menuInflater = inflater
        menu.clear()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so navigator and fragmentInjector are set before
        // any later lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        super.onCreateView(inflater, container, savedInstanceState)

        this.setHasOptionsMenu(true)

        // Closest parent fragment, else the activity, else the application that handles nested fragments
        var parent = parentFragment
        while (parent != null && parent !is NestedFragmentHandler) {
            parent = parent.parentFragment
        }
        val handler = parent as? NestedFragmentHandler
                ?: activity as? NestedFragmentHandler
                ?: activity?.application as? NestedFragmentHandler
        // If no fragment, activity or application implements the interface, the safe call skips
        // the notification.
        handler?.onNestedChanged(true)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val json = arguments?.getString(MODEL_ARGUMENT_KEY)
        // A missing argument makes fromJson return null, and a parse failure is caught and turned
        // into null, so both end in the IllegalStateException below.
        val model = try {
            GsonFactory.gson.fromJson(json, HuntingGroundModel::class.java)
        } catch (e: Exception) {
            null
        } ?: throw IllegalStateException("groundModel should not be null")

        // This runs after the view is created, so the binding's fragment frame exists when the
        // navigator shows the messages.
        navigator.showMessages(model)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posted after super.onDestroyView so subscribers learn that this board's title no longer
        // applies.
        EventBus.getDefault().post(ResetToolbarTitleEvent())
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // EVENTBUS EVENTS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Subscribe
    fun onHomeNavigationSelected(event: OnCloseCreateMessageEvent) {

        // Check if the create message fragment is shown in the fragment frame
        val fragment = findFragmentInContainer(this, binding.fragmentFrame.id)

        // The event is ignored unless the create-message fragment is the one currently in the
        // frame, so a stray event never pops the message list itself.
        if (fragment is HuntingGroundCreateMessageFragment) {

            childFragmentManager.popBackStack()

            changeHomeIcon(false, true)

        }

    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // NESTED CLASSES
    ////////////////////////////////////////////////////////////////////////////////////////////////

    companion object {
        /**
         * JvmField exposes the key as a plain static field; the same key is used to write the
         * arguments in newInstance and to read them in onViewCreated.
         */
        @JvmField
        val MODEL_ARGUMENT_KEY = getClassName() + ".huntingGroundModel"

        fun newInstance(groundModel: HuntingGroundModel): HuntingGroundMessageBoardRootFragment {

            val view = HuntingGroundMessageBoardRootFragment()

            // Reuses existing arguments if any, so other entries are kept beside the model JSON.
            val b = view.arguments ?: Bundle()

            b.putString(MODEL_ARGUMENT_KEY, GsonFactory.gson.toJson(groundModel, HuntingGroundModel::class.java))

            view.arguments = b
            return view
        }

    }
}
