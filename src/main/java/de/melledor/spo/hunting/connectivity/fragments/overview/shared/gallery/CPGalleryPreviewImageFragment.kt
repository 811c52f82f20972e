/*
 * Shows one gallery item as an image preview through data binding. newInstance serialises the
 * model to JSON with the shared Gson instance and stores it in the fragment arguments.
 * onViewCreated decodes that string and assigns the model to the layout's item variable.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shared.gallery

import android.os.Bundle
import android.view.View

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsGalleryPreviewImageBinding
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseFragment

class CPGalleryPreviewImageFragment : BaseFragment<FragmentConnectedProductsGalleryPreviewImageBinding>() {
    companion object {
        const val EXTRA_MODEL_KEY = "huntingapp:gallery_preview_image_model"

        fun newInstance(model: ICPGalleryItemModel): CPGalleryPreviewImageFragment {
            return CPGalleryPreviewImageFragment().apply {
                // Keeps any arguments bundle that already exists and only adds the JSON string
                // under EXTRA_MODEL_KEY.
                arguments = (arguments ?: Bundle()).apply {
                    putString(EXTRA_MODEL_KEY, GsonFactory.gson.toJson(model, ICPGalleryItemModel::class.java))
                }
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_gallery_preview_image

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any decoding exception is swallowed, so a bad argument leaves binding.item set to null
        // instead of crashing the view.
        val itemModel = try {
            GsonFactory.gson.fromJson(arguments?.getString(EXTRA_MODEL_KEY), ICPGalleryItemModel::class.java)
        } catch (ex: Exception) {
            null
        }

        binding.item = itemModel
    }
}
