/*
 * Shows one diary image full size. It reads the image model as JSON from the argument under
 * argumentKey and hands the parsed model, or null if the string is absent or invalid, to the
 * layout binding, which does the rendering.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.melledor.spo.hunting.databinding.FragmentDiaryBigImageBinding
import de.melledor.spo.hunting.diary.models.DiaryImageModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory

/**
 * Simple [Fragment] subclass.
 *
 */
class DiaryBigImageFragment : Fragment() {

    companion object {
        /**
         * Whoever creates this fragment must store the model's JSON under this key in its
         * arguments.
         */
        val argumentKey = ".data"
    }

    lateinit var binding: FragmentDiaryBigImageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDiaryBigImageBinding.inflate(inflater, container, false)

        val imageString = arguments?.getString(argumentKey)
        // Invalid JSON yields no model
        val imageModel: DiaryImageModel? = imageString?.let {
            try {
                GsonFactory.gson.fromJson(it, DiaryImageModel::class.java)
            } catch (e: Exception) {
                null
            }
        }

        binding.image = imageModel

        return binding.root
    }

}
