/*
 * Shows one diary image as a small preview. The image model is parsed from JSON under argumentKey
 * and handed to the binding. A click on the preview is forwarded to the parent fragment, but only
 * if that parent implements DiaryPreviewImageCallback. A fragment with no such parent ignores
 * clicks. Invalid JSON leaves the binding with a null image.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.databinding.FragmentDiaryPreviewImageBinding
import de.melledor.spo.hunting.diary.models.DiaryImageModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory

/**
 * Simple [Fragment] subclass.
 *
 */
class DiaryPreviewImageFragment : Fragment() {

    companion object {
        /**
         * This key differs from the one DiaryBigImageFragment uses, so each fragment needs its own
         * argument key.
         */
        val argumentKey = "DiaryImageModel"
    }

    lateinit var binding: FragmentDiaryPreviewImageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDiaryPreviewImageBinding.inflate(inflater, container, false)
        val imageString = arguments?.getString(argumentKey)
        // Invalid JSON yields no model
        val imageModel: DiaryImageModel? = try {
            GsonFactory.gson.fromJson(imageString, DiaryImageModel::class.java)
        } catch (e: Exception) {
            null
        }

        binding.image = imageModel
        binding.root.setOnClickListener {
            val parent = parentFragment
            // With no parent, or a parent that does not implement the callback, the click does
            // nothing.
            if (parent is DiaryPreviewImageCallback) {
                parent.onPreviewClicked()
            }
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

}
