/*
 * Opens the selection screens and dialogs used while editing a product, always acting from inside
 * the single MPProductEditFragment it was built with. Most methods read the current ammunition
 * choices from that fragment's viewModel.ammoEditViewModel and check that the earlier choices
 * exist. If they do, the method starts a selection activity for result with its own request code
 * (15 to 20), so each result can be matched to the screen that produced it. Other methods push a
 * fragment onto the parent root fragment, open the media type picker or show an info dialog.
 */
package de.melledor.spo.hunting.products.navigation

import android.content.Intent
import android.os.Bundle

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.activities.BallisticBrandSelectionActivity
import de.melledor.spo.hunting.ballistic.activities.BallisticBulletSelectionActivity
import de.melledor.spo.hunting.ballistic.activities.BallisticCaliberSelectionActivity
import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.CoefficiencyEditFragment
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletSearchParams
import de.melledor.spo.hunting.ballistic.models.ammunition.CaliberSearchParams
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.products.activity.BrandSelectionActivity
import de.melledor.spo.hunting.products.activity.DealerSelectionActivity
import de.melledor.spo.hunting.products.activity.ProductSelectionActivity
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductEditFragment
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableBrandModel
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableDealerModel
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableProductModel
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import de.melledor.spo.hunting.shared.helpers.HuntingMediaPicker
import de.melledor.spo.hunting.shared.helpers.MediaType

import java.util.EnumSet

import timber.log.Timber

/**
 * Abstract: save, validation, delete and discard callbacks are left to subclasses such as
 * MyProductsProductEditNavigator.
 */
abstract class MyProductsProductEditCreateNavigator(val fragment: MPProductEditFragment) : IMyProductsProductEditNavigator {

    /**
     * Starts the caliber selection for the chosen ammunition type and producer. The current
     * caliber is passed along and may be null.
     */
    override fun openDealerTable() {
        fragment.run {
            val model = viewModel.ammoEditViewModel
            val selectedAmmoType = model.ammunitionType.value
            val selectedAmmoProducer = model.ammoProducer.value

            // Ammunition type and producer are both required to build the search. If either is
            // missing, the method only logs an error and nothing opens.
            if (selectedAmmoType == null || selectedAmmoProducer == null) {
                Timber.e("Illegal state. Could not show selection for incomplete data")
            } else {
                val selectedAmmoCaliber = model.ammoCaliber.value
                // The search is narrowed by type and by the producer's id, for example the type
                // chosen together with the producer whose id is 7.
                val calSearchModel = CaliberSearchParams(selectedAmmoType, selectedAmmoProducer.id)

                val intent = BallisticCaliberSelectionActivity.createIntent(requireContext(), selectedAmmoCaliber, calSearchModel)
                // Request code 19 marks this result as a caliber choice.
                startActivityForResult(intent, 19)
                // Must follow the start call directly so that the slide-in animation applies to
                // the activity that was just launched.
                requireActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.hold)
            }
        }
    }

    override fun onDealerSelected(dealerModel: MPOptionsTableDealerModel) {
        fragment.run {
            val intent = Intent(requireContext(), DealerSelectionActivity::class.java)
            // The current selection is sent as Gson JSON under the shared single-selection key,
            // because the model is passed as a string rather than as an object.
            intent.putExtra(BaseSingleSelectionActivity.SELECTED_ITEM_EXTRA, GsonFactory.gson.toJson(dealerModel, MPOptionsTableDealerModel::class.java))
            startActivityForResult(intent, 17)
            requireActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.hold)
        }
    }

    override fun onProductSelected(productModel: MPOptionsTableProductModel, categoryId: Long?, manufacturerId: Long?) {
        fragment.run {
            val intent = Intent(requireContext(), ProductSelectionActivity::class.java)
            intent.putExtra(BaseSingleSelectionActivity.SELECTED_ITEM_EXTRA, GsonFactory.gson.toJson(productModel, MPOptionsTableProductModel::class.java))
            // Both filter ids are nullable and are sent as they are, null included.
            intent.putExtra("category.key", categoryId)
            intent.putExtra("manufacturer.key", manufacturerId)
            startActivityForResult(intent, 16)
            requireActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.hold)
        }
    }

    /**
     * Starts the brand selection for one category with request code 15. Dealer uses 17 and product
     * uses 16.
     */
    override fun onBrandSelected(categoryId: Long, brandModel: MPOptionsTableBrandModel) {
        fragment.run {
            val intent = Intent(requireContext(), BrandSelectionActivity::class.java)
            intent.putExtra(BaseSingleSelectionActivity.SELECTED_ITEM_EXTRA, GsonFactory.gson.toJson(brandModel, MPOptionsTableBrandModel::class.java))
            intent.putExtra("category.key", categoryId)
            startActivityForResult(intent, 15)
            requireActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.hold)
        }
    }

    override fun openImagePicker() {
        fragment.run {
            // The CoefficiencyEditFragment can only be pushed through a BaseRootFragment parent.
            // With any other parent, nothing happens.
            val targetFragment = parentFragment as? BaseRootFragment ?: return
            val ballisticDataModel = viewModel.ammoEditViewModel.parameterModel.value
            val dateFragment = CoefficiencyEditFragment().apply {
                // A freshly built fragment has no arguments, so a new Bundle is used. The
                // ballistic parameter model goes under "DataKey", even when it is null.
                arguments = (arguments ?: Bundle()).apply {
                    putSerializable("DataKey", ballisticDataModel)
                }
            }

            // Added to the back stack, so Back returns to the editor.
            targetFragment.navigateToFragment(dateFragment, BaseRootFragment.TransactionOptions.AddToBackStack)
        }
    }

    /**
     * Starts the bullet selection, which needs type, producer and caliber. The current bullet is
     * optional, and request code 20 identifies the result.
     */
    override fun openDatePicker() {
        fragment.run {
            val model = viewModel.ammoEditViewModel
            val selectedAmmoType = model.ammunitionType.value
            val selectedAmmoProducer = model.ammoProducer.value
            val selectedAmmoCaliber = model.ammoCaliber.value

            // The caliber is required here as well because its id is part of the bullet search.
            if (selectedAmmoType == null || selectedAmmoProducer == null || selectedAmmoCaliber == null) {
                Timber.e("Illegal state. Could not show selection for incomplete data")
            } else {
                val selectedAmmoBullet = model.ammoBullet.value
                val bulletSearchModel = BulletSearchParams(selectedAmmoType, selectedAmmoProducer.id, selectedAmmoCaliber.id)

                val intent = BallisticBulletSelectionActivity.createIntent(requireContext(), selectedAmmoBullet, bulletSearchModel)
                startActivityForResult(intent, 20)
                requireActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.hold)
            }
        }
    }

    /**
     * Starts the producer selection with request code 18. Only the ammunition type is required,
     * and the current producer may be null.
     */
    override fun openAmmoProducerSelection() {
        fragment.run {
            val model = this.viewModel.ammoEditViewModel
            val selectedAmmoType = model.ammunitionType.value

            if (selectedAmmoType == null) {
                Timber.e("Illegal state. Could not show selection for incomplete data")
            } else {
                val selectedAmmoProducer = model.ammoProducer.value
                val requestCode = 18

                val intent = BallisticBrandSelectionActivity.createIntent(requireContext(), selectedAmmoProducer, selectedAmmoType)
                startActivityForResult(intent, requestCode)
                requireActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.hold)
            }
        }
    }

    /**
     * Shows the media type picker, titled with the add-photo text, offering local images and a
     * camera photo but no devices. openProductTable shows the same picker.
     */
    override fun openBrandTable() {
        fragment.run {
            val text = getString(R.string.add_photo)
            val mediaTypes = EnumSet.of(MediaType.LocalImages, MediaType.Photo)

            HuntingMediaPicker.showMediaTypePickerWithoutDevices(fragment, text, mediaTypes)
        }

    }

    override fun openProductTable() {
        fragment.run {
            val text = getString(R.string.add_photo)
            val mediaTypes = EnumSet.of(MediaType.LocalImages, MediaType.Photo)

            HuntingMediaPicker.showMediaTypePickerWithoutDevices(fragment, text, mediaTypes)
        }
    }

    /**
     * Shows an AlternativeInfoDialogFragment with the no-internet message and no title, tagged
     * with InfoDialogFragment's class name in the child fragment manager.
     */
    override fun closeEditor() {
        fragment.run {
            val data = MessageDataModel(title = null, message = getString(R.string.my_products_no_internet_message))
            AlternativeInfoDialogFragment.newInstance(data).show(childFragmentManager, InfoDialogFragment.getClassName())
        }
    }
}
