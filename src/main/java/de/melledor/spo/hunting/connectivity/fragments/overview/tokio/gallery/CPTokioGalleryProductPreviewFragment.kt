/*
 * Shows one gallery item, which arrives as a JSON string in the fragment arguments, and lets the
 * user delete, download or share it. The item is parsed again from the arguments by
 * getGalleryItemFromArguments each time it is needed, rather than being cached. Answers to
 * question dialogs come in through onConfirmed and onDismissed, keyed by question id, and run the
 * view model's delete or download command. A successful result navigates back, and an error shows
 * a toast. The chooser helper's download receiver is registered in onResume and unregistered in
 * onPause, so it only listens while the fragment is resumed.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.kbeanie.multipicker.utils.FileUtils
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.shared.gallery.CPGalleryPreviewImageFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shared.gallery.CPGalleryPreviewVideoFragment
import de.melledor.spo.hunting.connectivity.helpers.choosers.GallerySingleChooserHelper
import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadMediaRequest
import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadSelectedMediaRequest
import de.melledor.spo.hunting.connectivity.models.shared.domain.GalleryItemPreviewViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery.ICPTokioGalleryProductPreviewNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryProductPreviewViewModel
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsGalleryPreviewBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dialogs.DoubleAnswerQuestionDialogCallback
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.showToast
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class CPTokioGalleryProductPreviewFragment : PermissionFragment<FragmentConnectedProductsGalleryPreviewBinding>(),
    DoubleAnswerQuestionDialogCallback {

    @Inject
    lateinit var viewModel: CPTokioGalleryProductPreviewViewModel

    @Inject
    lateinit var navigator: ICPTokioGalleryProductPreviewNavigator

    @Inject
    lateinit var galleryChooserHelper: GallerySingleChooserHelper

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_gallery_preview

    /**
     * Injection runs first so the lateinit fields are set before any later callback reads them.
     * setHasOptionsMenu makes the fragment receive onCreateOptionsMenu and onOptionsItemSelected.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    /**
     * This EventBus handler depends on shouldRegisterEventBus returning true below.
     */
    @Subscribe fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) = navigator.navigateToHome()

    override fun shouldRegisterEventBus(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The share command goes into disposeBag in onCreate, while the view subscriptions in
        // onViewCreated use activeStateDisposeBag.
        disposeBag.add(galleryChooserHelper.shareCommand)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu and inflater are stored before inflateMenu runs.
        this.menu = menu
        menuInflater = inflater
        inflateMenu(R.menu.menu_tokio_gallery_details)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_to_cp_calendar -> navigator.navigateToCalendar()
            R.id.menu_to_cp_datascape -> navigator.navigateToDatascape()
            R.id.menu_to_cp_select_gallery ->
                Intent().apply {
                    viewModel.root.getCurrentPath().let {
                        val uri = FileUtils.getExternalFilesDir(it, requireContext())
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_STREAM, uri)
                        type = "image/*"
                        startActivity(Intent.createChooser(this, null))
                    }
                }
        }
        // Returns true for every item id, including ids not listed above, so no selection is
        // passed on to super.
        return true
    }

    override fun onResume() {
        super.onResume()
        galleryChooserHelper.registerDownloadReceiver(requireContext())
    }

    override fun onPause() {
        super.onPause()
        galleryChooserHelper.unregisterDownloadReceiver(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getGalleryItemFromArguments()?.let {
            val previewViewModel = GalleryItemPreviewViewModel(it)
            // The child is added only when the container is empty, so after recreation the
            // restored preview is kept rather than stacked with a second one. isVideo chooses
            // between the video and the image preview.
            if (childFragmentManager.findFragmentById(R.id.fconnected_products_overview_gallery_preview_photo) == null) {
                childFragmentManager.beginTransaction().apply {
                    val fragment = if (previewViewModel.isVideo) CPGalleryPreviewVideoFragment.newInstance(previewViewModel.galleryItemModel)
                    else CPGalleryPreviewImageFragment.newInstance(previewViewModel.galleryItemModel)
                    add(R.id.fconnected_products_overview_gallery_preview_photo, fragment)
                }.commit()
            }
        }

        // The title is null if the argument is missing or cannot be parsed.
        BaseFragment.postToolbarTitle(getGalleryItemFromArguments()?.name)

        // A successful delete and a successful download both navigate back, and either error shows
        // the same generic failure toast.
        viewModel.deleteCommand.results.subscribe { navigator.navigateBack() }.addToDisposeBag(activeStateDisposeBag)
        viewModel.deleteCommand.errors.subscribe { requireContext().showToast(R.string.general_failure_try_again) }.addToDisposeBag(activeStateDisposeBag)
        viewModel.downloadCommand.results.subscribe { navigator.navigateBack() }.addToDisposeBag(activeStateDisposeBag)
        viewModel.downloadCommand.errors.subscribe { requireContext().showToast(R.string.general_failure_try_again) }.addToDisposeBag(activeStateDisposeBag)
    }

    /**
     * Question 111 deletes the item, and question 101 confirmed downloads with isOriginal false.
     * Any other id is ignored.
     */
    override fun onConfirmed(questionId: Long) {
        when(questionId) {
            DELETE_MEDIA_ITEM -> {
                getGalleryItemFromArguments()?.let { viewModel.deleteCommand.execute(it) }
            }
            DOWNLOAD_MEDIA_ITEM -> downloadMedia(false)
        }
    }

    override fun onDismissed(questionId: Long) {
        when(questionId) {
            // Dismissing the download question still downloads, with isOriginal true. So
            // confirming gets the non-original file and dismissing gets the original.
            DOWNLOAD_MEDIA_ITEM -> downloadMedia(true)
        }
    }

    /**
     * The target path comes from the root view model's current path. If the item cannot be read
     * from the arguments, nothing is executed.
     */
    fun downloadMedia(isOriginal: Boolean) {
        val path = FileUtils.getExternalFilesDir(viewModel.root.getCurrentPath(), requireContext())
        getGalleryItemFromArguments()?.also { viewModel.downloadCommand.execute(DownloadMediaRequest(it, DownloadSelectedMediaRequest(path, isOriginal))) }
    }

    /**
     * Returns null when the argument is absent or when Gson throws any exception while parsing it.
     */
    fun getGalleryItemFromArguments(): ICPGalleryItemModel? =
        arguments?.getString(PREVIEW_MODEL_ARG)?.let { try { return@let GsonFactory.gson.fromJson(it, ICPGalleryItemModel::class.java) } catch (e: Exception) { null } }

    companion object {
        private const val DELETE_MEDIA_ITEM = 111L
        private const val DOWNLOAD_MEDIA_ITEM = 101L

        private const val PREVIEW_MODEL_ARG = "huntingapp:tokio_gallery_preview_model"
    }
}
