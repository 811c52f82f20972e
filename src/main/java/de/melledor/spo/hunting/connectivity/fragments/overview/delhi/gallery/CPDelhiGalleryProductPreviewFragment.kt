/*
 * Previews a single gallery item whose model is parsed from the "gallery_preview_model" argument.
 * It places a video or image child fragment in gp_preview_fragment and titles the toolbar with the
 * item's name. The options menu navigates back, closes the preview, or shares the file at the
 * external path built from the view model's current product path. Dialog callbacks drive the view
 * model's delete and download commands. onViewCreated subscribes to their results and errors in
 * activeStateDisposeBag and calls navigator.notifyReset on success.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.annotation.LayoutRes

import com.kbeanie.multipicker.utils.FileUtils

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.shared.gallery.CPGalleryPreviewImageFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shared.gallery.CPGalleryPreviewVideoFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadMediaRequest
import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadSelectedMediaRequest
import de.melledor.spo.hunting.connectivity.models.shared.domain.GalleryItemPreviewViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery.ICPDelhiGalleryProductPreviewNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryProductPreviewViewModel
import de.melledor.spo.hunting.databinding.FragmentCpGalleryProductPreviewBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dialogs.DoubleAnswerQuestionDialogCallback
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.showMessage
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

import javax.inject.Inject

class CPDelhiGalleryProductPreviewFragment : PermissionFragment<FragmentCpGalleryProductPreviewBinding>(), DoubleAnswerQuestionDialogCallback {

    companion object {
        /**
         * Dialog request code that onConfirmed matches to delete the previewed item; dismissing
         * that dialog does nothing.
         */
        const val REQUEST_CODE_DELETE_MEDIA = 111L
    }

    @Inject
    lateinit var viewModel: CPDelhiGalleryProductPreviewViewModel

    @Inject
    lateinit var navigator: ICPDelhiGalleryProductPreviewNavigator

    @LayoutRes
    override fun getLayoutResId() = R.layout.fragment_cp_gallery_product_preview

    override fun onAttach(context: Context) {
        // Injection runs first, so viewModel and navigator are populated before any later callback
        // reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Without this, the host never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        menuInflater = inflater
        inflateMenu(R.menu.menu_delhi_gallery_preview)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.cme_navigate_back -> navigator.navigateBackToOverview()
            R.id.gp_preview_action_overview -> navigator.onPreviewClosed()
            R.id.gp_preview_action_share_image -> {
                // The chooser gets a null title. The stream extra holds the external-files path
                // resolved from the current product path, the same lookup that
                // downloadSelectedMedia uses.
                val intent =  Intent();
                val productPath = viewModel.productViewModel.getCurrentPath()
                val path = FileUtils.getExternalFilesDir(productPath, requireContext())
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, path)
                intent.type = "image/*"
                startActivity(Intent.createChooser(intent, null))
            }
        }

        // Every item, including ids not handled above, is reported as consumed.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no parsable preview model, no child fragment is added, and the title below receives
        // null.
        previewModel?.let {
            val galleryPreviewViewModel = GalleryItemPreviewViewModel(it)
            // Skipping the add when the container is already filled keeps a child restored after
            // recreation from getting a second copy stacked on it.
            if (childFragmentManager.findFragmentById(R.id.gp_preview_fragment) == null) {
                val transaction = childFragmentManager.beginTransaction()

                transaction.add(R.id.gp_preview_fragment,
                        if (galleryPreviewViewModel.isVideo)
                            CPGalleryPreviewVideoFragment.newInstance(galleryPreviewViewModel.galleryItemModel)
                        else
                            CPGalleryPreviewImageFragment.newInstance(galleryPreviewViewModel.galleryItemModel)
                )

                transaction.commit()
            }
        }

        postToolbarTitle(previewModel?.name)

        viewModel.deleteCommand.results.subscribe { navigator.notifyReset() }.addToDisposeBag(activeStateDisposeBag)
        viewModel.deleteCommand.errors.subscribe { showMessage(requireContext(), R.string.gp_preview_delete_failed) }.addToDisposeBag(activeStateDisposeBag)

        viewModel.downloadSelectedCommand.results.subscribe { navigator.notifyReset() }.addToDisposeBag(activeStateDisposeBag)
        viewModel.downloadSelectedCommand.errors.subscribe { showMessage(requireContext(), R.string.gp_preview_delete_failed) }.addToDisposeBag(activeStateDisposeBag)
    }

    /**
     * Builds a DownloadMediaRequest that pairs the current item with its target path and
     * notification flag. When previewModel is null, nothing is executed, although the path is
     * still resolved first.
     */
    fun downloadSelectedMedia(withNotification: Boolean) {
        val productPath = viewModel
            .productViewModel.getCurrentPath()
        val path = FileUtils.getExternalFilesDir(productPath, requireContext())
        previewModel?.let { media ->
            viewModel.downloadSelectedCommand.execute(
                    DownloadMediaRequest(media, DownloadSelectedMediaRequest(path, withNotification)),
            )
        }
    }

    /**
     * Parses the JSON argument again on each access. Any exception while parsing yields null, so
     * callers treat a malformed argument like a missing one.
     */
    val previewModel: ICPGalleryItemModel?
        get() = try { GsonFactory.gson.fromJson(this.arguments?.getString("gallery_preview_model"), ICPGalleryItemModel::class.java) } catch (ex: Exception) { null }

    /**
     * Request code 101 comes from a download question: confirming downloads without a
     * notification, while onDismissed downloads with one.
     */
    override fun onConfirmed(requestCode: Long) {
        if (requestCode == REQUEST_CODE_DELETE_MEDIA) {
            previewModel?.let { previewModel -> viewModel.deleteCommand.execute(previewModel) }
        }
        if(requestCode == 101L){
            downloadSelectedMedia(false)
        }
    }

    override fun onDismissed(requestCode: Long) {
        if (requestCode == 101L) {
            downloadSelectedMedia(true)
        }
    }

}
