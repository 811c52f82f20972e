/*
 * Pages through diary images, with one DiaryPreviewImageFragment per image. Each fragment gets its
 * image serialized as JSON under the fragment's argumentKey. Any change to the image list calls
 * notifyDataSetChanged.
 */
package de.melledor.spo.hunting.diary.adapters

import android.os.Bundle

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryPreviewImageFragment
import de.melledor.spo.hunting.diary.models.DiaryImageModel
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.extensions.GsonFactory

open class DiaryEntryPreviewImageAdapter(
    fm: FragmentManager,
    animalPhotos: ObservableArrayList<DiaryImageModel>
) : FragmentStatePagerAdapter(fm) {

    /**
     * Protected so subclasses read the same list that drives the page count.
     */
    protected val images: ObservableList<DiaryImageModel> = animalPhotos

    init {
        animalPhotos.addOnListChangedCallback(object : ListChangedSingleHandler<DiaryImageModel>() {
            override fun onChanged(mediaModels: ObservableList<DiaryImageModel>) {
                notifyDataSetChanged()
            }
        })
    }

    override fun getItem(position: Int): Fragment {
        val entity = images[position]
        val fragment = DiaryPreviewImageFragment()
        with(DiaryPreviewImageFragment) {
            // Reuses any existing arguments bundle and only adds the image entry.
            val arguments = (fragment.arguments ?: Bundle()).apply {
                putString(
                    argumentKey, GsonFactory.gson.toJson(
                        entity,
                        DiaryImageModel::class.java
                    )
                )
            }
            fragment.arguments = arguments
        }
        return fragment
    }

    final override fun getCount(): Int {
        return images.size
    }

    final override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager rebuild every page after a change, so removed or reordered
        // images don't leave stale fragments.
        return PagerAdapter.POSITION_NONE
    }
}
