/*
 * Maps an input to the Single for one action of the ground info edit screen, chosen by branch.
 * Branch 0 wraps a HuntingGroundModel in ViewModelSubscribe, and branch 1 wraps a_2 with the view
 * model. Branch 2 validates the form and saves the ground. Any other branch expects an
 * ImageFileModel, stores its file and adds the result to the view model.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import com.polidea.rxandroidble2.internal.operations.a_2
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundInfo
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.exceptions.ConnectionException
import de.melledor.spo.hunting.shared.models.media.ImageFileModel
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.EnumSet
import java.util.UUID

class HuntingGroundInfoEditFunction(
    val editViewModel: HuntingGroundInfoEditViewModel,
    val branch: Int,
) : Function<Any, Any> {

    override fun apply(input: Any): Any {
        return when (branch) {
            0 -> (input as HuntingGroundModel).let { model ->
                Single.create(ViewModelSubscribe(3, editViewModel, model))
            }

            1 -> (input as Unit).let {
                Single.create(a_2(1, editViewModel))
            }

            2 -> (input as Unit).let {
                // Only the name is checked: a null, empty or whitespace-only groundName adds Name.
                // An empty set means the form is valid.
                val errors = EnumSet.noneOf(HuntingGroundInfoEditViewModel.ValidationFields::class.java)
                if (editViewModel.groundName.get().isNullOrBlank()) {
                    errors.add(HuntingGroundInfoEditViewModel.ValidationFields.Name)
                }
                // The errors are written before any save starts, so the screen receives them
                // whether or not the save runs, and a valid form clears earlier errors.
                editViewModel.validationErrors.set(errors)
                if (errors.isEmpty()) {
                    val groundModel = editViewModel.toGroundModel()
                    val networkHelper = editViewModel.networkHelper
                    // A shared ground is refused with ConnectionException when isConnected()
                    // is false, and nothing is saved.
                    if (!networkHelper.isConnected() && groundModel.isShared) {
                        Single.error<Any>(ConnectionException())
                    } else {
                        // The hub is only updated for an already stored ground while online
                        val groundInfoUpdate = if (editViewModel.groundId.get() > 0L && networkHelper.isConnected()) {
                            // A groundId of 0 or less skips the hub call even when online. Null
                            // notes are sent as an empty string.
                            editViewModel.groundInfoHubService.updateInfo(
                                HubGroundInfo(
                                    groundModel.name,
                                    groundModel.notes.orEmpty(),
                                    groundModel.groundSizeTotal,
                                ),
                            ).map(Function1Adapter(24, `HuntingGroundInfoEditViewModel$saveGround$1`.INSTANCE))
                        } else {
                            Single.just(Unit)
                        }
                        // Both paths end in the same saveGround step, which runs after the hub
                        // update succeeds or straight after Single.just(Unit).
                        groundInfoUpdate.flatMap(
                            Function1Adapter(25, `HuntingGroundInfoEditViewModel$saveGround$2`(editViewModel)),
                        )
                    }
                } else {
                    // An invalid form goes to a_2 with the error set instead of to Single.error.
                    Single.create(a_2(2, errors))
                }
            }

            else -> (input as ImageFileModel).let { model ->
                val imageId = UUID.randomUUID().toString()
                // Each saved image is named by a fresh random UUID, so saving the same file twice
                // gives two ids. The promise is turned into a Single, and addImage runs only on
                // success.
                editViewModel.bluetoothRepositoryScopePermission.saveToFile(model.file, imageId, true)
                    .thenMap(`HuntingGroundInfoEditViewModel$prepareImage$1`(imageId))
                    .promiseToSingle()
                    .doOnSuccess(Function1Consumer(23, `HuntingGroundInfoEditViewModel$addImage$1`(editViewModel)))
            }
        }
    }

}
