/*
 * Shares several gallery items through one ACTION_SEND_MULTIPLE chooser. shareCommand sets how
 * many URIs are expected, then resolves each item. Local, Cache and LocalDemo items resolve
 * immediately, while Api items go through shareOrDownload and may only arrive after a download
 * finishes. onFileReady collects each URI and opens the chooser when the last expected one
 * arrives. Product items are neither counted nor shared.
 */
package de.melledor.spo.hunting.connectivity.helpers.choosers

import android.content.Context
import android.content.Intent
import android.net.Uri

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.helpers.ui.GalleryPathProvider
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.corecommand.rx.ProgressState

import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

class GalleryMultipleChooserHelper @Inject constructor(
    context: Context,
    galleryPathProvider: GalleryPathProvider
) : GalleryBaseChooserHelper(context, galleryPathProvider) {

    val shareCommand = RxCommand<List<ICPGalleryItemModel>, Unit> { models ->
        // The chooser opens once every item has provided its URI
        pendingCount.set(models.count { it.source != GalleryItemSource.Product })
        models.forEach { model ->
            when (model.source) {
                GalleryItemSource.Local, GalleryItemSource.Cache -> onFileReady(getItemUri(model))
                GalleryItemSource.Api -> shareOrDownload(model)
                GalleryItemSource.LocalDemo -> onFileReady(getItemUri(model))
                // Product items are left out here, just as they are left out of the count above.
                GalleryItemSource.Product -> Unit
            }
        }
    }

    internal val pendingCount = AtomicInteger()
    /**
     * URIs from all sources, including those from the download receiver, are collected here until
     * the count runs out.
     */
    private val pendingUris = arrayListOf<Uri>()

    override fun onFileReady(contentUri: Uri) {
        pendingUris.add(contentUri)
        // getAndDecrement returns the value before it is lowered. With 3 counted items it returns
        // 3, 2 and then 1, so the chooser opens on the third URI. If every item is a Product, the
        // count is 0 and no chooser opens.
        if (pendingCount.getAndDecrement() == 1) {
            val intent = createIntent(Intent.ACTION_SEND_MULTIPLE).apply {
                type = "*/*"
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, pendingUris)
            }

            launchChooser(intent)
            // The list is cleared so the next share starts empty.
            pendingUris.clear()
            progressState.setFieldValue(ProgressState.Content)
        }
    }

    companion object
}
