/*
 * Supplies the work behind the three commands of CPDelhiLivestreamViewModel, with action choosing
 * the branch and input cast to the type that branch expects. Action 0 fetches the product by id,
 * stores it in the view model and subscribes to its connection state. The other actions append a
 * new media entry to the stored model, save it, then update the model and media cache and emit the
 * given path. Results are cast back to Single<R>, so the caller's type parameters must match the
 * action.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.livestream

import de.melledor.spo.hunting.command.shared.extensions.applySchedulers
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.LivestreamStateModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import io.reactivex.Single
import io.reactivex.functions.Function
import java.io.File
import java.util.UUID
import org.joda.time.DateTime

class DelhiLivestreamActionFunction<T, R>(
    private val viewModel: CPDelhiLivestreamViewModel,
    private val action: Int,
) : Function<T, Single<R>> {
    // 0: load the product and observe its connection, 1: attach an image, else: attach a video
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: T & Any): Single<R> {
        // The casts are unchecked: an input of the wrong type throws ClassCastException inside
        // apply rather than producing an error Single.
        return when (action) {
            // A fetched model that is not a DelhiModel is ignored, yet the Single still emits
            // Unit.
            0 -> viewModel.connectedProductService.fetchConnectedProduct((input as LivestreamStateModel).id)
                .map { model ->
                    (model as? DelhiModel)?.let { device ->
                        viewModel.model.setFieldValue(device)
                        viewModel.delhiConnectionManager
                            .observeDeviceState(device.serialNumber)
                            .subscribe { connected ->
                                viewModel.takeIf { connected }?.let {
                                    // Overwritten on every true emission, so it holds the time of
                                    // the latest connected report; false leaves it untouched.
                                    it.connectionStartDateTime = DateTime.now()
                                }
                                viewModel.isStreamReady.setBooleanValue(connected)
                            }
                            .addToDisposeBag(viewModel.disposeBag)
                    }
                    Unit
                }
            1 -> {
                val path = input as String
                // With no model loaded, nothing is saved and the command gets an error Single
                // carrying a NullPointerException.
                viewModel.model.getFieldValue()?.let { model ->
                    val fileModel = UploadMediaModel(
                        mediaId = UUID.randomUUID().toString(),
                        file = File(path),
                        type = MediaTypeApiModel.Image,
                    ).apply { entryId = model.id }

                    // copy builds the new file list, with null files counted as empty. A model
                    // with 2 files is saved with 3, while the stored model stays unchanged until
                    // the save succeeds.
                    model.copy(files = model.files.orEmpty() + fileModel)
                        .let { viewModel.connectedProductService.saveConnectedProduct(it) }
                        .applySchedulers()
                        .map { updated ->
                            viewModel.model.setFieldValue(updated)
                            // Only the newly added entry is cached, not the whole file list.
                            viewModel.connectedProductCache.storeAll(
                                listOf(fileModel)
                            )
                            path
                        }
                } ?: Single.error<String>(NullPointerException())
            }
            else -> {
                // Every action other than 0 and 1, such as 2, lands here; it matches the image
                // branch except for the Video media type.
                val path = input as String
                viewModel.model.getFieldValue()?.let { model ->
                    val fileModel = UploadMediaModel(
                        mediaId = UUID.randomUUID().toString(),
                        file = File(path),
                        type = MediaTypeApiModel.Video,
                    ).apply { entryId = model.id }

                    model.copy(files = model.files.orEmpty() + fileModel)
                        .let { viewModel.connectedProductService.saveConnectedProduct(it) }
                        .applySchedulers()
                        .map { updated ->
                            viewModel.model.setFieldValue(updated)
                            viewModel.connectedProductCache.storeAll(
                                listOf(fileModel)
                            )
                            path
                        }
                } ?: Single.error<String>(NullPointerException())
            }
        } as Single<R>
    }
}
