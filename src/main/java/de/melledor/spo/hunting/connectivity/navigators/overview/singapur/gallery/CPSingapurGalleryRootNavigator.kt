/*
 * Drives the gallery root fragment's main container through its child fragment manager, and hands
 * demo notices and questions up to the overview root navigator. Info, filters and preview replace
 * the container under a class-name tag and are added to the back stack, so goBack's popBackStack
 * restores the previous screen, while showGallery replaces with no back stack entry. Dialogs are
 * added without a container. Each method that builds a transaction returns early when the fragment
 * is not added. refreshGallery and goBack signal the fragment's view model through its subjects.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur.gallery

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingSingapurDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingSingapurErrorDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery.CPSingapurGalleryFiltersFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery.CPSingapurGalleryFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery.CPSingapurGalleryPreviewRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery.CPSingapurGalleryRootFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.ICPOverviewSingapurRootNavigator
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.InfoFragment

internal class CPSingapurGalleryRootNavigator(
    private val fragment: CPSingapurGalleryRootFragment,
    private val rootNavigator: ICPOverviewSingapurRootNavigator,
) : ICPSingapurGalleryRootNavigator {

    override fun showInfo() {
        if (!fragment.isAdded) return
        fragment.childFragmentManager.beginTransaction().run {
            val infoFragment = InfoFragment.newInstance(R.raw.cp_singapur_info)

            // Custom animations apply only to operations added after this call, so it must come
            // before replace. The four arguments are enter, exit, pop enter and pop exit, so on
            // back the info slides out to the right.
            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.hold_in,
                R.anim.hold_out,
                R.anim.slide_out_right
            )
            infoFragment.let {
                replace(
                    this@CPSingapurGalleryRootNavigator.fragment.mainContainerId,
                    it,
                    it.getClassName()
                )
                // The back stack entry is named with the same class-name string used as the tag.
                addToBackStack(it.getClassName())
            }
            commit()
        }
    }

    override fun showPreview(model: ICPGalleryItemModel) {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().run {
            val previewFragment = CPSingapurGalleryPreviewRootFragment()

            // Any existing arguments are kept, and the model is stored as a JSON string because
            // fragment arguments are saved and restored with the fragment.
            previewFragment.arguments = (previewFragment.arguments ?: Bundle()).apply {
                putString(
                    "huntingapp:singapur_gallery_preview_model",
                    GsonFactory.gson
                        .toJson(model, ICPGalleryItemModel::class.java)
                )
            }

            // The preview enters from the bottom and leaves downward on pop, unlike the side slide
            // of info and filters.
            setCustomAnimations(
                R.anim.slide_in_from_bottom,
                R.anim.hold_in,
                R.anim.hold_out,
                R.anim.slide_out_from_bottom
            )

            replace(
                this@CPSingapurGalleryRootNavigator.fragment.mainContainerId,
                previewFragment,
                previewFragment.getClassName()
            )

            addToBackStack(previewFragment.getClassName())
            commit()
        }
    }

    override fun showFilters() {
        if (!fragment.isAdded) return
        fragment.childFragmentManager.beginTransaction().run {
            val filterFragment = CPSingapurGalleryFiltersFragment()

            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.hold_in,
                R.anim.hold_out,
                R.anim.slide_out_right
            )

            replace(
                this@CPSingapurGalleryRootNavigator.fragment.mainContainerId,
                filterFragment,
                filterFragment.getClassName()
            )

            addToBackStack(filterFragment.getClassName())
            commit()
        }
    }

    override fun showGallery() {
        if (!fragment.isAdded) return
        fragment.childFragmentManager.beginTransaction().run {
            val galleryFragment = CPSingapurGalleryFragment()

            // This replace records no back stack entry, so popping cannot reverse it, and with a
            // null tag the gallery cannot be found by tag.
            replace(
                this@CPSingapurGalleryRootNavigator.fragment.mainContainerId,
                galleryFragment,
                null
            )
            commit()
        }
    }

    override fun showDemoNotice() {
        // The demo type is fixed to Singapur for this gallery.
        rootNavigator.showDemoNotice(ConnectedProductDemoType.Singapur)
    }

    override fun showQuestion() {
        rootNavigator.showQuestion()
    }

    override fun refreshGallery() {
        // Emits a Unit event on the view model's deleteSubject; goBack uses refreshSubject
        // instead.
        fragment.viewModel.deleteSubject.onNext(Unit)
    }

    override fun goBack() {
        // The refresh signal goes out before the pop, and popBackStack is asynchronous, so the pop
        // happens after this method returns.
        fragment.viewModel.refreshSubject.onNext(Unit)
        fragment.childFragmentManager.popBackStack()
    }

    override fun showNoNetworkAlert() {
        if (!fragment.isAdded) return
        fragment.childFragmentManager.beginTransaction().run {
            // When the context is null nothing is added, and the commit below runs an empty
            // transaction.
            fragment.context?.also { context ->
                val infoModel = MessageDataModel(
                    title = context.getString(R.string.cp_singapur_gallery_share_no_network_title),
                    message = context.getString(R.string.cp_singapur_gallery_share_no_network_message)
                )
                add(
                    AlternativeInfoDialogFragment.newInstance(infoModel),
                    AlternativeInfoDialogFragment.getClassName()
                )
            }
            commit()
        }
    }

    override fun showConnecting(model: CPWifiConnectionModel?) {
        if (!fragment.isAdded) return

        fragment.childFragmentManager.beginTransaction().run {
            // isManual is always false from here, and the nullable model is passed through
            // unchanged.
            add(
                CPConnectingSingapurDialogFragment.Companion.newInstance(
                    model = model,
                    isManual = false
                ),
                CPConnectingSingapurDialogFragment.Companion.getClassName()
            )
            commit()
        }
    }

    override fun showConnectionError() {
        if (!fragment.isAdded) return
        fragment.childFragmentManager.beginTransaction().run {
            // Each call adds a fresh error dialog tagged with its class name.
            add(
                CPConnectingSingapurErrorDialogFragment(),
                CPConnectingSingapurErrorDialogFragment.getClassName()
            )
            commit()
        }
    }
}
