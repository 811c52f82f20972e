/*
 * Drives the screens inside the gallery root by running fragment transactions on the root
 * fragment's child fragment manager, aimed at the container id that fragment supplies. Screen
 * methods first return when the fragment is not attached. They then either replace the main
 * container with animations and a back stack entry, or add a dialog fragment under a class-name
 * tag. Other methods only push Unit into the fragment's view model subjects, or hand off to the
 * outer navigator for the demo and settings. goBack emits on refreshSubject before it pops the
 * child back stack.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingTokioDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingTokioErrorDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryFiltersFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryPreviewRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryProductPreviewFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryRootFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.ICPOverviewTokioRootNavigator
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.InfoFragment

/**
 * Holds the root fragment, whose child manager, container and view model every screen change goes
 * through, and the outer navigator used to leave the gallery.
 */
class CPTokioGalleryRootNavigator(
    val fragment: CPTokioGalleryRootFragment,
    val rootNavigator: ICPOverviewTokioRootNavigator
) : ICPTokioGalleryRootNavigator {

    //region Disconnected

    override fun showDisconnectedInfo() {
        // A detached fragment has no usable child fragment manager, so the request is dropped
        // rather than queued.
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().let { transaction ->
            val disconnectedFragment = InfoFragment.newInstance(R.raw.cp_tokio_gallery_disconnected_info)

            // The arguments run enter, exit, pop-enter and pop-exit, so the screen slides in from
            // the right and, on back, slides out to the right again.
            transaction
                .setCustomAnimations(
                    R.anim.from_right_to_centre,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.to_right
                )
                .replace(
                    fragment.getMainContainerId(),
                    disconnectedFragment,
                    disconnectedFragment.getClassName()
                )
                .addToBackStack(
                    disconnectedFragment.getClassName()
                )

            // commit() schedules the transaction asynchronously; the new fragment is not in place
            // when this method returns.
            transaction.commit()
        }
    }

    override fun showFilters() {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().let { transaction ->
            val filtersFragment = CPTokioGalleryFiltersFragment()
            // Same animations and back stack pattern as the disconnected info, so a back press
            // returns to the previous screen.
            transaction.setCustomAnimations(
                R.anim.from_right_to_centre,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.to_right
            ).replace(
                fragment.getMainContainerId(),
                filtersFragment,
                filtersFragment.getClassName()
            ).addToBackStack(
                filtersFragment.getClassName()
            )
            transaction.commit()
        }
    }

    override fun showGallery() {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().let { transaction ->
            val galleryFragment = CPTokioGalleryFragment()
            // No back stack entry, tag or animation, so goBack cannot undo this replacement.
            transaction.replace(fragment.getMainContainerId(), galleryFragment)
            transaction.commit()
        }
    }

    override fun showTokioDemo() {
        // Handled by the outer navigator, so no attachment check is needed and this child stack is
        // untouched.
        rootNavigator.openProductDemo(ConnectedProductDemoType.Tokio)
    }

    override fun showNoNetworkMessage() {
        if (!fragment.isAdded) return

        // If the fragment has no context, nothing is added, and the empty transaction is still
        // committed, which changes nothing.
        fragment.childFragmentManager.beginTransaction().let { transaction ->
            fragment.context?.let { context ->
                val title = context.getString(R.string.cp_tokio_gallery_disconnected_title)
                val text = context.getString(R.string.cp_gallery_disconnected_message)

                val model = MessageDataModel(title, text)

                val dialogFragment = AlternativeInfoDialogFragment.newInstance(model)
                // The tag is taken from the companion object, not from the dialog instance
                transaction.add(
                    dialogFragment,
                    AlternativeInfoDialogFragment.getClassName()
                )
            }

            transaction.commit()
        }
    }

    override fun showRetryView() {
        // No fragment change happens here; the retry only emits on the view model's
        // connectSubject.
        fragment.viewModel.connectSubject.onNext(Unit)
    }
    //endregion

    //region Gallery

    override fun onRefresh() {
        // Uses mediaDeletedSubject, not the refreshSubject that goBack emits on.
        fragment.viewModel.mediaDeletedSubject.onNext(Unit)
    }

    override fun showPreviewRoot(model: ICPGalleryItemModel) {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().let { transaction ->
            val previewRootFragment = CPTokioGalleryPreviewRootFragment()
            // Reuses any existing arguments Bundle so earlier extras survive.
            previewRootFragment.arguments = (previewRootFragment.arguments ?: Bundle()).apply {
                // The model travels as JSON under this key, which showProductPreview also uses;
                // the receiving fragment must read the same key.
                putString(
                    "huntingapp:tokio_gallery_preview_model",
                    GsonFactory.gson.toJson(model, ICPGalleryItemModel::class.java)
                )
            }

            // Previews enter from the left and leave to the left, the mirror of filters and info.
            transaction.setCustomAnimations(
                    R.anim.from_left_to_centre,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.to_left
                ).replace(
                    fragment.getMainContainerId(),
                    previewRootFragment,
                    previewRootFragment.getClassName()
                ).addToBackStack(
                    previewRootFragment.getClassName()
                )
            transaction.commit()
        }
    }

    override fun showConnecting(model: CPWifiConnectionModel?) {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().let { transaction ->
            val dialogFragment = CPConnectingTokioDialogFragment.newInstance(model, false)
            // Added by tag with no container, so it shows as a dialog; each call adds another
            // instance, since the tag does not block duplicates.
            transaction.add(
                dialogFragment,
                CPConnectingTokioDialogFragment.getClassName()
            )
            transaction.commit()
        }
    }

    override fun showConnectingError() {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().let { transaction ->
            val dialogFragment = CPConnectingTokioErrorDialogFragment()
            // Same dialog pattern as showConnecting, under this dialog class's own tag.
            transaction.add(
                dialogFragment,
                CPConnectingTokioErrorDialogFragment.getClassName()
            )
            transaction.commit()
        }
    }
    //endregion

    //region Preview

    override fun showProductPreview(model: ICPGalleryItemModel) {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().let { transaction ->
            val previewFragment = CPTokioGalleryProductPreviewFragment()
            // Built the same way as showPreviewRoot, but with the product preview fragment.
            previewFragment.arguments = (previewFragment.arguments ?: Bundle()).apply {
                putString(
                    "huntingapp:tokio_gallery_preview_model",
                    GsonFactory.gson.toJson(model, ICPGalleryItemModel::class.java)
                )
            }

            transaction.setCustomAnimations(
                R.anim.from_left_to_centre,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.to_left
            ).replace(
                fragment.getMainContainerId(),
                previewFragment,
                previewFragment.getClassName()
            ).addToBackStack(
                previewFragment.getClassName()
            )
            transaction.commit()
        }
    }
    //endregion

    //region Navigation

    override fun goBack() {
        // The refresh signal goes out first, and then the pop runs at once; if the back stack is
        // empty, the pop returns false and nothing changes.
        fragment.viewModel.refreshSubject.onNext(Unit)
        fragment.childFragmentManager.popBackStackImmediate()
    }

    override fun closeRoot() {
        // Leaves the gallery through the outer navigator instead of popping the child stack.
        rootNavigator.openProductSettings()
    }
    //endregion
}
