/*
 * Shows one image from the injected overview view model, chosen by the index in its arguments. The
 * view model is injected in onCreate, where a list listener is also registered to refresh the
 * binding when images change. onCreateView does the first lookup, and onDestroy removes the
 * listener.
 */
package de.melledor.spo.hunting.products.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.databinding.FragmentMyProductsPreviewImageBinding
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductOverviewViewModel
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.models.image.IImageModel

import javax.inject.Inject

import kotlin.jvm.JvmField

class MPPreviewImageFragment : Fragment() {
    @Inject
    @JvmField
    var viewModel: MPProductOverviewViewModel? = null

    var binding: FragmentMyProductsPreviewImageBinding? = null

    private var imagesCallback: ListChangedSingleHandler<IImageModel>? = null


    companion object {
        val argumentKey = "MyProductsImageModel"

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the view model is available for the listener
        // registration below.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        imagesCallback = object : ListChangedSingleHandler<IImageModel>() {
            override fun onChanged(sender: ObservableList<IImageModel>?) {
                // Changes can arrive before the view exists or after the fragment is detached, so
                // the update is skipped in those cases.
                if (!isAdded) return
                viewModel ?: return
                binding ?: return

                // A missing argument becomes -1, and getOrNull returns null for any out-of-range
                // index. For example, index 3 in a two-image list clears the model instead of
                // throwing.
                binding!!.model = viewModel!!.images?.getOrNull(arguments?.getInt(argumentKey) ?: -1)
            }

        }
        viewModel?.images?.addOnListChangedCallback(imagesCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMyProductsPreviewImageBinding.inflate(inflater, container, false)
        val models: ObservableList<IImageModel>? = viewModel?.images

        binding?.model = models?.getOrNull(arguments?.getInt(argumentKey) ?: -1)
        // Taps go to the parent fragment (the product overview) or else the host activity, whichever
        // implements MyProductsPreviewImageCallback; otherwise they are ignored.
        binding?.root?.setOnClickListener { (parentFragment as? MyProductsPreviewImageCallback ?: activity as? MyProductsPreviewImageCallback)?.onPreviewClick() }

        return binding?.root
    }

    override fun onDestroy() {
        viewModel?.images?.removeOnListChangedCallback(imagesCallback)
        imagesCallback = null
        super.onDestroy()
    }
}
