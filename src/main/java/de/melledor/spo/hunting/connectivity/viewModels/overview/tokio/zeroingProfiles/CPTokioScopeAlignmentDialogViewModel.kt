/*
 * Applies a reticle nudge to the selected zeroing profile. It offsets that profile's stored
 * reticle coordinate and writes the full coordinate list to the repository. Only after that write
 * succeeds does it copy the change into the root view model's selected-profile details and profile
 * list. The root view model is the shared source of profile state, so a move does nothing until
 * root.profileData has been loaded.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesModel
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioProfileModel
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.deviation.TokioZeroingProfileCoordinates
import de.melledor.spo.hunting.connectivity.repository.DefaultCPTokioDataRepository
import de.melledor.spo.hunting.connectivity.repository.ICPTokioDataRepository
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.mapSingle
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import de.melledor.spo.hunting.shared.wrappers.Resource
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.ExperimentalUnsignedTypes

@ExperimentalUnsignedTypes
class CPTokioScopeAlignmentDialogViewModel @Inject constructor(
    private val root: CPTokioZeroingProfilesRootViewModel,
    repository: DefaultCPTokioDataRepository
) : BaseViewModel() {

    private val repository: ICPTokioDataRepository = repository

    /**
     * Resolves at once with Unit and does no work of its own, giving the dialog a confirmation
     * command to bind to.
     */
    val confirmCommand = PromiseCommand<Unit, Unit> {
        Unit.toDeferred()
    }

    fun moveReticle(reticleDeviation: TokioZeroingProfileCoordinates) {
        // Without loaded profile data the call returns silently. The selected index chooses which
        // entry of moveReticleData is shifted.
        val profilesModel = root.profileData.getFieldValue()?.data ?: return
        val index = profilesModel.index
        val coordinates = profilesModel.moveReticleData
        // Only the entry at the selected index changes, and in Kotlin Short plus Short yields Int,
        // hence the toShort. For example, index 1 at (100, 200) moved by (5, -3) becomes (105,
        // 197), and the other entries keep their values.
        val newCoordinates = coordinates.mapIndexed { i, coordinate ->
            if (i == index) {
                TokioZeroingProfileCoordinates(
                    (coordinate.x + reticleDeviation.x).toShort(),
                    (coordinate.y + reticleDeviation.y).toShort()
                )
            } else {
                coordinate
            }
        }

        // Only save when the moved reticle stays within the 640x512 display area
        val resetCoordinate = newCoordinates[index]
        // A move that lands outside the area is dropped with no write and no error shown, so the
        // stored position stays at its last accepted value.
        if (resetCoordinate.x in 0 until 640 && resetCoordinate.y in 0 until 512) {
            repository
                .setMoveReticleData(newCoordinates)
                .subscribeOn(Schedulers.io())
                .mapSingle {
                    // Both root fields are rebuilt from the pre-move snapshot plus newCoordinates,
                    // so zero-clip data and row names carry over unchanged.
                    root.selectedProfileDetails.set(
                        Resource.Success(
                            TokioProfileModel(
                                profilesModel.index,
                                profilesModel.zeroClipData[profilesModel.index],
                                newCoordinates[profilesModel.index],
                                profilesModel.rowItems[profilesModel.index]
                            )
                        )
                    )
                    root.profileData.set(
                        Resource.Success(
                            TokioProfilesModel(
                                index = profilesModel.index,
                                rowItems = profilesModel.rowItems,
                                moveReticleData = newCoordinates,
                                zeroClipData = profilesModel.zeroClipData
                            )
                        )
                    )
                }.addToDisposeBag(disposeBag)
        }
    }
}
