/*
 * Manages the child screens inside the message-board root fragment. It swaps in the message list
 * for a hunting ground, stacks the create-message form on top of that list, and shows an offline
 * error dialog. Models reach the new fragments as Gson JSON strings in their argument bundles, so
 * each target fragment must decode them under the same key. Each method first checks that the
 * weakly held root fragment still exists and is added, and does nothing otherwise.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation.messages

import android.os.Bundle

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.FragmentContainerBinding
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.ui.messages.HuntingGroundCreateMessageFragment
import de.melledor.spo.hunting.selteria.presentation.ui.messages.HuntingGroundMessageBoardRootFragment
import de.melledor.spo.hunting.selteria.presentation.ui.messages.HuntingGroundMessagesFragment
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.disableTransitions
import de.melledor.spo.hunting.shared.models.UserInfoModel

import java.lang.ref.WeakReference

class HuntingGroundMessageBoardNavigator(fragment: HuntingGroundMessageBoardRootFragment): IHuntingGroundMessageBoardNavigator {

    private val fragmentRef = WeakReference(fragment)

    override fun showCreateMessage(user: UserInfoModel) {
        fragmentRef.get()?.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {

                    val fragment = HuntingGroundCreateMessageFragment().apply {
                        // A newly built fragment has no arguments, so this normally creates a new
                        // Bundle; an existing one would keep its earlier entries.
                        val bundle = arguments ?: Bundle()
                        val userModelJson = GsonFactory.gson.toJson(user, UserInfoModel::class.java)
                        bundle.putString(HuntingGroundCreateMessageFragment.userArgumentKey, userModelJson)
                        arguments = bundle
                    }
                    disableTransitions(this)

                    (binding as FragmentContainerBinding).fragmentFrame.let {
                        // Uses add rather than replace, so the message list stays underneath in
                        // the same frame while the form is shown.
                        add(it.id, fragment, null)
                    }
                    // Recording the transaction on the back stack lets back navigation undo this
                    // add and return to the list.
                    addToBackStack(HuntingGroundCreateMessageFragment.getClassName())
                    commit()
                }
            }
        }
    }

    override fun showMessages(groundModel: HuntingGroundModel) {
        fragmentRef.get()?.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {

                    val fragment = HuntingGroundMessagesFragment().apply {
                        val bundle = arguments ?: Bundle()
                        val jsonModel = GsonFactory.gson.toJson(groundModel, HuntingGroundModel::class.java)
                        bundle.putString(HuntingGroundMessagesFragment.HUNTING_GROUND_MODEL_KEY, jsonModel)
                        arguments = bundle
                    }

                    // Replace removes whatever is in the frame. With no back-stack entry, back
                    // cannot bring the earlier content back.
                    replace((binding as FragmentContainerBinding).fragmentFrame.id, fragment, null)

                    commit()
                }
            }
        }
    }

    override fun showOfflineError() {
        // Unlike the other methods, this one builds no transaction itself; show() commits the
        // dialog into the child manager.
        fragmentRef.get()?.takeIf { it.isAdded }?.let {

            AlternativeInfoDialogFragment.newInstance(
                data = MessageDataModel(
                    title = it.getString(R.string.title_network_error),
                    message = it.getString(R.string.hunting_grounds_message_edit_error_create_offline)
                )
            ).show(
                it.childFragmentManager,
                InfoDialogFragment.getClassName()
            )
        }
    }
}
