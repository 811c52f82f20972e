/*
 * Lets the user edit a ballistic profile's photos on a pending copy before committing them. Adding
 * media resizes the image under a fresh UUID key, maps it through LocalGalleryScanner, and appends
 * the result on the UI thread. Removing runs the index through ImageRemovalCallback, then deletes
 * that position on the UI thread. Applying copies the pending list and title into the lists shared
 * with the root view model. It then publishes a new profile model through profile, but only if
 * profile has been set beforehand.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.ballistic.models.BallisticImageModel
import de.melledor.spo.hunting.ballistic.models.BallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.BallisticUploadImageModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.services.BallisticService
import de.melledor.spo.hunting.ballistic.viewmodels.details.profile.BallisticProfileViewModel
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.deferred.UiThreadDoneCallback
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.relay.RelayCommand
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService
import de.melledor.spo.hunting.shared.models.media.IMediaFileModel
import de.melledor.spo.hunting.shared.models.media.ImageFileModel
import de.melledor.spo.hunting.shared.providers.ImageProvider
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlin.jvm.JvmField
import org.jdeferred.DoneFilter
import org.jdeferred.Promise

class BallisticAddPhotoViewModel @Inject constructor(root: BallisticProfileViewModel,
                                                     ballisticService: BallisticService,
                                                     imageProvider: ImageProvider) {

    /**
     * These three commands wrap the private methods below, so callers reach them only through the
     * commands' promises.
     */
    val addMediaCommand: PromiseCommand<IMediaFileModel, BallisticUploadImageModel> = PromiseCommand(this::addMedia)
    val removeImageCommand: PromiseCommand<Int, Unit> = PromiseCommand(this::removeImage)
    val applyChangesCommand: PromiseCommand<Unit, Unit> = PromiseCommand(this::applyChanges)

    val profile: ObservableField<IBallisticProfileModel> = ObservableField()
    val pendingImages = ObservableArrayList<BallisticImageModel>()
    /**
     * This is the root view model's own list and title field, not a copy, so applyChanges writes
     * straight into the root's state.
     */
    val savedImages: ObservableArrayList<BallisticImageModel>
    val imagesTitle: ObservableField<String>
    val pendingImagesTitle = ObservableField<String>()

    val ballisticService: IBallisticService
    val imageProvider: ImageProvider

    @JvmField
    val profileCommand: RelayCommand<IBallisticProfileModel, Void> = RelayCommand(ImageRemovalCallback(this))

    init {
        this.imageProvider = imageProvider
        this.ballisticService = ballisticService
        this.savedImages = root.images
        this.imagesTitle = root.imagesTitle
        // The pending list starts as a snapshot of the saved images. Adds and removals touch only
        // this snapshot until applyChanges runs.
        this.pendingImages.addAll(savedImages)
        imagesTitle.get()?.let { pendingImagesTitle.set(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun addMedia(parameter: IMediaFileModel): Promise<BallisticUploadImageModel, Throwable, Int> {
        if (parameter is ImageFileModel) {
            // The same random key is handed to both the resizer and LocalGalleryScanner, so both
            // steps refer to the same stored image.
            val imageKey = UUID.randomUUID().toString()
            return imageProvider.resizeImageAsync(parameter.file, imageKey, true)
                .then<BallisticUploadImageModel, Throwable, Int>(LocalGalleryScanner(imageKey) as DoneFilter<File, BallisticUploadImageModel>)
                .then(object: UiThreadDoneCallback<BallisticUploadImageModel>() {
                    // The cap is checked on the UI thread when the image arrives. With four images
                    // already pending, a fifth resolves normally but is not added.
                    override fun handleDone(result: BallisticUploadImageModel) {
                        // At most four images per profile
                        if (pendingImages.count() < 4) pendingImages.add(result)
                    }
                })
        }
        // Media of any other type rejects at once with IllegalArgumentException, and no resizing
        // happens.
        return Deferred<BallisticUploadImageModel>()
            .reject(IllegalArgumentException("Unsupported type"))
    }

    private fun applyChanges(unit: Unit): Promise<Unit, Throwable, Int> {
        // Clear followed by addAll replaces the contents in place. Observers of the root's list
        // therefore see a clear and then an insert, not a new list.
        savedImages.clear()
        savedImages.addAll(pendingImages)
        imagesTitle.set(pendingImagesTitle.get())
        profile.get()?.let {
            // A copy of the current profile is built and given the committed images and title.
            // Setting that new instance replaces the reference held in profile. If profile is
            // null, the lists are still committed but nothing is published.
            val profile = BallisticProfileModel(it)
            profile.images = savedImages
            profile.imagesTitle = imagesTitle.get()
            this.profile.set(profile)
        }
        return Unit.toDeferred()
    }

    private fun removeImage(index: Int): Promise<Unit, Throwable, Int> {
        // The index passes through ImageRemovalCallback first, then the item is removed on the UI
        // thread, and the chain finally resolves with Unit. An index outside the pending list
        // makes removeAt throw at that step.
        return Deferred<Int>().resolve(index)
            .then(ImageRemovalCallback(this))
            .then(object: UiThreadDoneCallback<Int>() {
                override fun handleDone(result: Int) {
                    pendingImages.removeAt(result)
                }
            })
            .then(DoneFilter<Int, Unit> { Unit })
    }
}
