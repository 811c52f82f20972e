/*
 * Shows a single receipt image full size. newInstance stores the image model as JSON in the
 * fragment arguments, and onCreateView parses it back and hands it to the data-bound layout.
 */
package de.melledor.spo.hunting.products.fragments.detail.overviewEdit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.melledor.spo.hunting.databinding.FragmentMyProductsBigImageBinding
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory

class MPBigImageFragment : Fragment() {

    lateinit var binding: FragmentMyProductsBigImageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentMyProductsBigImageBinding.inflate(inflater, container, false)
        // A missing argument or JSON that fails to parse sets imageModel to null instead of
        // crashing, so the layout is bound with no image.
        binding.imageModel = arguments?.getString(DATA_KEY)?.let {
            try {
                GsonFactory.gson.fromJson(it, MyProductReceiptImageModel::class.java)
            } catch (e: Exception) {
                null
            }
        }
        return binding.root
    }

    companion object {
        const val DATA_KEY = ".data"

        fun newInstance(image: MyProductReceiptImageModel): MPBigImageFragment {
            val fragment = MPBigImageFragment()
            // A newly built fragment has no arguments yet, so a new Bundle is created. Any
            // existing bundle would be reused with the key added.
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                putString(DATA_KEY, GsonFactory.gson.toJson(image, MyProductReceiptImageModel::class.java))
            }
            return fragment
        }
    }
}
