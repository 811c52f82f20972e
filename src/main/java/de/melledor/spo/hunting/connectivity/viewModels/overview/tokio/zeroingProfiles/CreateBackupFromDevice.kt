/*
 * Builds a backup of every zeroing profile on the product and stores it. On invoke it zips the
 * clip and reticle coordinates with the profile names and creates one backup entry per name. It
 * then saves the collected entries through the repository, closes the zeroing profiles, records an
 * analytics event and publishes the saved model to zeroingProfilesBackup. The Boolean argument is
 * ignored, and the constructor index serves both as the getProfileNames argument and as
 * connectedProductId.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.connectivity.models.shanghai.api.TokioZeroingProfileBackup
import de.melledor.spo.hunting.connectivity.models.shared.models.api.TokioZeroingProfileBackupModel
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.deviation.TokioZeroingProfileBackupCoordinates
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.wrappers.Resource
import io.reactivex.Single
import java.util.concurrent.TimeUnit

@ExperimentalUnsignedTypes
internal class CreateBackupFromDevice(
    private val viewModel: CPTokioZeroingProfilesRootViewModel,
    private val index: Int,
    private val backups: ArrayList<TokioZeroingProfileBackup>
) : (Boolean) -> Any? {
    /**
     * Coordinates arrive as a pair, first for clip data and second for reticle data, each read at
     * the name's position. A coordinate list shorter than the names throws inside the zipper and
     * fails the chain.
     */
    override fun invoke(p1: Boolean) =
        Single.zip(
            viewModel.repository.getZeroingCoordinates(),
            viewModel.repository.getProfileNames(index),
            { coordinates, names ->
                names.forEachIndexed { index, name ->
                    val clipDataX = coordinates.first[index].x
                    val clipDataY = coordinates.first[index].y
                    val moveReticleDataX = coordinates.second[index].x
                    val moveReticleDataY = coordinates.second[index].y

                    // The lambda's index shadows the constructor index, so an entry is selected
                    // when its position equals the index cached in profileNames.
                    val backup = TokioZeroingProfileBackup(
                        name = name,
                        coordinates = TokioZeroingProfileBackupCoordinates(
                            clipX = clipDataX,
                            clipY = clipDataY,
                            reticleX = moveReticleDataX,
                            reticleY = moveReticleDataY
                        ),
                        isSelected = viewModel.profileNames.getFieldValue()?.data?.index == index
                    )

                    // Inserts at position index, so entries already in the passed list shift
                    // right: starting from [X] with names [A, B], the list becomes [A, X], then
                    // [A, B, X].
                    backups.add(index, backup)
                }

                // The zip emits this Single, but the next step ignores it and reads backups
                // directly.
                Single.just(backups)
            }
        )
            .flatMap {
                // toList hands the repository a copy, so later changes to backups do not alter the
                // saved model.
                viewModel.repository.saveZeroingProfilesBackup(
                    TokioZeroingProfileBackupModel(connectedProductId = index, profiles = backups.toList())
                )
            }
            .flatMap { model ->
                viewModel.repository.closeZeroingProfiles()
                    .flatMap {
                        viewModel.analyticsProvider.trackEvent(ConnectedProductsEvent.TokioBackupCreated)
                        Single.just(model)
                    }
                    .doOnError { e ->
                        viewModel.profileNames.set(Resource.Error(e))
                        // Only failures of closeZeroingProfiles or the analytics step reach this
                        // handler. Fetch and save errors bypass it, and the 10-second timeout
                        // below is applied after it, so a timeout does not set these Error values
                        // either.
                        viewModel.selectedProfile.set(Resource.Error(e))
                    }
                    .timeout(10, TimeUnit.SECONDS)
                    .doOnSuccess { backup ->
                        viewModel.zeroingProfilesBackup.set(Resource.Success(backup))
                    }
            }
}
