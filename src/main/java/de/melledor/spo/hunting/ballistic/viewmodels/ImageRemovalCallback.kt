/*
 * Loads a profile's images into an add-photo view model and checks image indexes against the
 * pending list, both as jdeferred steps.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.command.deferred.CommandHandler
import de.melledor.spo.hunting.command.deferred.Deferred
import org.jdeferred.DonePipe
import org.jdeferred.Promise

class ImageRemovalCallback(val viewModel: BallisticAddPhotoViewModel) : DonePipe<Int, Int, Throwable, Int>, CommandHandler<Any?> {
    override fun invoke(input: Any?): Promise<*, *, *> {
        // A null profile changes nothing. Otherwise its images are appended to pendingImages
        // without clearing earlier entries, and the promise resolves with null in every case.
        val profileModel = input as IBallisticProfileModel?
        profileModel?.let {
            viewModel.profile.set(it)
            it.images?.let { images ->
                viewModel.pendingImages.addAll(images)
            }
            viewModel.pendingImagesTitle.set(it.imagesTitle)
        }

        return Deferred<Void>().resolve(null)
    }

    override fun pipeDone(result: Int): Promise<Int, Throwable, Int> {
        val index = result

        // Indexes from 0 through the list size pass. For example, with 3 pending images, 3
        // resolves, while 4 or -1 rejects with IllegalArgumentException.
        return if (viewModel.pendingImages.size >= index && index >= 0) {
            Deferred<Int>().resolve(index)
        } else {
            Deferred<Int>().reject(IllegalArgumentException())
        }
    }
}
