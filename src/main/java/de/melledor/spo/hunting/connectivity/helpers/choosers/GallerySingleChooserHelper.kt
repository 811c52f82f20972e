/*
 * Shares one gallery item. shareCommand passes it to shareOrDownload, and onFileReady, called at
 * once or after the download completes, sends the content URI through an ACTION_SEND chooser and
 * sets progressState to Content.
 */
package de.melledor.spo.hunting.connectivity.helpers.choosers

import android.content.Context
import android.content.Intent
import android.net.Uri

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.helpers.ui.GalleryPathProvider
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.corecommand.rx.ProgressState

import javax.inject.Inject

class GallerySingleChooserHelper @Inject constructor(
    private val context: Context,
    galleryPathProvider: GalleryPathProvider
) : GalleryBaseChooserHelper(context, galleryPathProvider) {

    val shareCommand = RxCommand<ICPGalleryItemModel, Unit> { model -> shareOrDownload(model) }

    override fun onFileReady(contentUri: Uri) {
        val intent = createIntent(Intent.ACTION_SEND).apply {
            // The MIME type is looked up through the content resolver for this content URI and set
            // together with the data URI.
            val type = context.contentResolver?.getType(contentUri)
            setDataAndType(contentUri, type)
            putExtra(Intent.EXTRA_STREAM, contentUri)
        }

        launchChooser(intent)
        progressState.setFieldValue(ProgressState.Content)
    }

    companion object
}
