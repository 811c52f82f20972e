/*
 * Shows one image full-size. The fragment reads a JSON string from its arguments under
 * argumentKey, deserializes it into an IImageModel with the shared Gson instance, and hands the
 * result to the data binding. BigImagesAdapter is what writes that argument.
 */
package de.melledor.spo.hunting.shared.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.melledor.spo.hunting.databinding.FragmentBigImageBinding
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.models.image.IImageModel

class BigImageFragment : Fragment() {
    companion object {
        //key for passing the image as argument
        const val argumentKey = ".data"
    }

    lateinit var binding: FragmentBigImageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBigImageBinding.inflate(inflater, container, false)

        //Get data argument, deserialize it and set it to binding
        val arg = arguments
        val data = arg?.getString(argumentKey)
        var model: IImageModel? = null
        if (arg != null && data != null) {
            // Missing arguments, a missing string or JSON that fails to parse all leave the model
            // null, so the binding receives null instead of the fragment crashing.
            model = try {
                GsonFactory.gson.fromJson(data, IImageModel::class.java)
            } catch (e: Exception) {
                null
            }
        }
        binding.setImageModel(model)

        return binding.root
    }


}
