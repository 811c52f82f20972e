/*
 * Shows one gallery item as a preview and lets the user step through items, share, download or
 * delete it. The item comes from JSON in the fragment arguments and is parsed again on every read
 * of previewModel, so a missing or unreadable argument turns into null and quietly skips the child
 * view, title, share, download and delete. Dialog answers feed the view model's delete and
 * download commands. Success of either command closes the preview, and failure shows a generic
 * error.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.content.FileProvider

import com.kbeanie.multipicker.utils.FileUtils

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaDownloadMediaRequest
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryItemPreviewViewModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadSelectedMediaRequest
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery.ICPSentosaGalleryProductPreviewNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryProductPreviewViewModel
import de.melledor.spo.hunting.databinding.FragmentCpGalleryProductPreviewBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.modules.PreviewDirectory
import de.melledor.spo.hunting.shared.dialogs.DoubleAnswerQuestionDialogCallback
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.showMessage
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.shared.models.consts.domain.FileType

import java.io.File

import javax.inject.Inject

class CPSentosaGalleryProductPreviewFragment : PermissionFragment<FragmentCpGalleryProductPreviewBinding>(),
	DoubleAnswerQuestionDialogCallback {
	companion object {
		/**
		 * Argument key whose string value holds the JSON of the item shown; previewModel reads it.
		 */
		private const val EXTRA_PREVIEW_MODEL = "sentosa_gallery_preview_model"
	}

	@Inject
	lateinit var viewModel: CPSentosaGalleryProductPreviewViewModel

	@Inject
	lateinit var navigator: ICPSentosaGalleryProductPreviewNavigator

	/**
	 * Folder that holds the local preview copies; sharing builds the file path from it plus the
	 * item name.
	 */
	@Inject
	@PreviewDirectory
	lateinit var previewDirectory: File

	override fun getLayoutResId() = R.layout.fragment_cp_gallery_product_preview

	/**
	 * Fragment preparation functions
	 */

	override fun onAttach(context: Context) {
		// Runs before super.onAttach so the injected fields are set before any later lifecycle
		// step reads them.
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
		// Without this the fragment never gets onCreateOptionsMenu or onOptionsItemSelected.
		setHasOptionsMenu(true)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		this.menu = menu
		this.menuInflater = inflater
		inflateMenu(R.menu.menu_gallery_product_preview)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// A null item adds no child fragment, so the container stays empty.
		previewModel?.let { model ->
			val childViewModel = SentosaGalleryItemPreviewViewModel(model)

			childFragmentManager.let { manager ->
				val transaction = manager.beginTransaction()
				// replace swaps out any fragment already in the container. A video item gets the
				// video child and every other item the image child.
				transaction.replace(R.id.child_container, if (childViewModel.isVideo) {
					CPSentosaGalleryPreviewVideoFragment.newInstance(childViewModel.galleryItemModel)
				} else {
					CPSentosaGalleryPreviewImageFragment.newInstance(childViewModel.galleryItemModel)
				})
				transaction.commit()
			}
		}

		binding.loading = viewModel.inProgress

		postToolbarTitle(previewModel?.name)

		// Success of either command closes the preview, and failure of either shows the same
		// unknown error.
		viewModel.deleteCommand.results.subscribe {
			navigator.closePreview()
		}.addToDisposeBag(activeStateDisposeBag)

		viewModel.deleteCommand.errors.subscribe {
			requireContext().showMessage(R.string.unknown_error)
		}.addToDisposeBag(activeStateDisposeBag)

		viewModel.downloadCommand.results.subscribe {
			navigator.closePreview()
		}.addToDisposeBag(activeStateDisposeBag)

		viewModel.downloadCommand.errors.subscribe {
			requireContext().showMessage(R.string.unknown_error)
		}.addToDisposeBag(activeStateDisposeBag)
	}

	/**
	 * Menu handling
	 */

	override fun onOptionsItemSelected(item: MenuItem): Boolean = true.also {
		// The result is always true whatever the id, so every item, known or not, counts as
		// handled.
		when (item.itemId) {
			R.id.action_previous -> navigator.openPreviousItem()
			R.id.action_next -> navigator.openNextItem()

			R.id.action_share -> {
				// If the check fails, the item opens fullscreen instead of being shared.
				if (SystemServiceHelper.isServiceAvailable(requireContext())) {
					previewModel?.let { model ->
						val shareIntent = Intent().apply {
							// FileProvider.getUriForFile throws unless this authority matches a
							// provider declared in the manifest that covers previewDirectory.
							val authority = "de.melledor.spo.hunting.provider"
							// The path is the preview folder plus the item name, e.g. folder /p
							// and name a.jpg give /p/a.jpg.
							val uri = FileProvider.getUriForFile(requireContext(), authority, File(previewDirectory.path, model.name))

							action = Intent.ACTION_SEND
							putExtra(Intent.EXTRA_STREAM, uri)
							// Only FileType.Video shares as video; any other type is sent as an
							// image.
							type = if (model.type == FileType.Video)
								"video/*"
							else
								"image/*"
						}

						startActivity(Intent.createChooser(shareIntent, null))
					}
				} else {
					navigator.openFullscreen()
				}
			}
		}
	}

	// Callback functions; tag 101 is the download question, tag 111 the delete question
	override fun onConfirmed(tag: Long) {
		// Tag 101: confirming downloads just this item, while dismissing (see onDismissed)
		// downloads all media. Tag 111: confirming deletes, and dismissing does nothing.
		when (tag.toLong()) {
			101L -> {
				downloadSelectedMedia(false)
			}

			111L -> {
				previewModel?.let { targetPath ->
					viewModel.deleteCommand.execute(targetPath)
				}
			}
		}
	}

	override fun onDismissed(tag: Long) {
		when (tag.toLong()) {
			101L -> {
				downloadSelectedMedia(true)
			}
		}
	}

	private fun downloadSelectedMedia(allMedia: Boolean) {
		// Target folder is taken from the gallery root's current path name.
		val targetdir = FileUtils.getExternalFilesDir(viewModel.root.currentPathName, requireContext())

		previewModel?.let { targetPath ->
			viewModel.downloadCommand.execute(SentosaDownloadMediaRequest(targetPath, DownloadSelectedMediaRequest(targetdir, allMedia)))
		}
	}

	/**
	 * Utility functions
	 */

	private val previewModel: ICPSentosaGalleryItemModel?
		get() = try {
			// Any exception while parsing yields null rather than a crash.
			GsonFactory.gson.fromJson(arguments?.getString(EXTRA_PREVIEW_MODEL), ICPSentosaGalleryItemModel::class.java)
		} catch (e: Exception) {
			null
		}
}
