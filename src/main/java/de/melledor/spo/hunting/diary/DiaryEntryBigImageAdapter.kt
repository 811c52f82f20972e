/*
 * Builds one pager page per diary media item. Videos get a player fragment and all other media
 * types a full-size image fragment. Each page receives its item serialised as JSON in its
 * arguments, and items are read from the images list inherited from the preview adapter.
 */
package de.melledor.spo.hunting.diary

import android.os.Bundle

import androidx.databinding.ObservableArrayList
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.diary.adapters.DiaryEntryPreviewImageAdapter
import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryBigImageFragment
import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryVideoPlayerFragment
import de.melledor.spo.hunting.diary.models.DiaryImageModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory

class DiaryEntryBigImageAdapter(fm: FragmentManager, photos: ObservableArrayList<DiaryImageModel>) : DiaryEntryPreviewImageAdapter(fm, photos) {

    override fun getItem(position: Int): Fragment {
        val diaryImage = images[position]
        val fragment: Fragment
        if (diaryImage.type == MediaTypeApiModel.Video) {
            fragment = DiaryVideoPlayerFragment()
            // A new fragment has no arguments yet, so a fresh Bundle is made; the elvis keeps any
            // arguments already present.
            val bundle: Bundle = fragment.arguments ?: Bundle()
            // Video pages store the JSON under the literal key ".data", while image pages below
            // use DiaryBigImageFragment.argumentKey.
            bundle.putString(".data", GsonFactory.gson.toJson(diaryImage, DiaryImageModel::class.java))

            fragment.arguments = bundle
        } else {
            fragment = DiaryBigImageFragment()
            val bundle: Bundle = fragment.arguments ?: Bundle()
            bundle.putString(DiaryBigImageFragment.argumentKey, GsonFactory.gson.toJson(diaryImage, DiaryImageModel::class.java))

            fragment.arguments = bundle
        }

        return fragment
    }
}
