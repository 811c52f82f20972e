/*
 * Shows one gallery item as an image page. newInstance serializes the model to JSON in the
 * fragment arguments, and onViewCreated parses it back into the binding's item variable. Because
 * the model lives in the arguments, the framework restores it when it recreates the fragment.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery

import android.os.Bundle
import android.view.View
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSentosaGalleryPreviewImageBinding
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseFragment

class CPSentosaGalleryPreviewImageFragment :
    BaseFragment<FragmentConnectedProductsSentosaGalleryPreviewImageBinding>() {

    companion object {

        /**
         * Written by newInstance and read in onViewCreated; both must use this same key.
         */
        private const val KEY_GALLERY_PREVIEW_IMAGE_MODEL = "huntingapp:sentosa_gallery_preview_image_model"

        /**
         * Builds the fragment for one pager page; the model is stored as a JSON string, not as an
         * object reference.
         */
        @JvmStatic
        fun newInstance(model: ICPSentosaGalleryItemModel) =
            CPSentosaGalleryPreviewImageFragment()
                .apply {
                    // A newly built fragment has null arguments, so a new Bundle is created; if
                    // arguments already existed, they would be kept and this key added to them.
                    arguments = (arguments ?: Bundle()).apply {
                        putString(
                            KEY_GALLERY_PREVIEW_IMAGE_MODEL,
                            GsonFactory.gson.toJson(model, ICPSentosaGalleryItemModel::class.java)
                        )
                    }
                }
    }

    override fun getLayoutResId() = R.layout.fragment_connected_products_sentosa_gallery_preview_image

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing or Gson throws while parsing, item is bound as null and the
        // fragment does not crash.
        binding.item = arguments?.getString(KEY_GALLERY_PREVIEW_IMAGE_MODEL)
            ?.let {
                try {
                    GsonFactory.gson.fromJson(it, ICPSentosaGalleryItemModel::class.java)
                } catch (ex: Exception) {
                    null
                }
            }
    }
}
