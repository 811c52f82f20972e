/*
 * Holds the text and author of a new hunting-ground message as bindable fields, and exposes
 * sendCommand, which checks the text and then passes both fields to the message hub service. The
 * command reads the two fields only when it runs, so the view must fill them in first. userInfo
 * must be set before a send with non-blank text, or the !! throws.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels.messages

import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IMessageHubService
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMessageModel
import de.melledor.spo.hunting.shared.common.exceptions.ValidationException
import de.melledor.spo.hunting.shared.models.UserInfoModel
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single
import java.util.EnumSet

class HuntingGroundCreateMessageViewModel(
    private val hubMessageService: IMessageHubService
) : BaseViewModel() {

    /**
     * Validation failures are reported as an EnumSet of these values, so more than one could
     * travel in a single ValidationException.
     */
    enum class ValidationInfo {
        EmptyMessage
    }

    val userInfo = ObservableField<UserInfoModel>()
    val messageText = ObservableField<String>()
    val sendCommand: RxCommand<Unit, HuntingGroundMessageModel>

    init {
        // The command forwards to hubMessageService.addMessage and emits the sent
        // HuntingGroundMessageModel; an empty text fails with ValidationException(EmptyMessage).
        sendCommand = RxCommand { _: Unit ->
            if (messageText.get().isNullOrBlank()) Single.error(ValidationException(EnumSet.of(ValidationInfo.EmptyMessage)))
            else hubMessageService.addMessage(messageText.get().orEmpty(), userInfo.get()!!)
        }
        // Adds the command to the inherited disposables collection, which manages its lifetime
        // together with the other subscriptions.
        disposables.add(sendCommand)
    }
}
