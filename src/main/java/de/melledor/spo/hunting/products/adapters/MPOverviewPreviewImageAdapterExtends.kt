/*
 * Pages through a list of images, creating one preview fragment per position and passing it only
 * its index; the fragment looks up the image itself. Any change to the feed calls
 * notifyDataSetChanged, so the page count follows the list.
 */
package de.melledor.spo.hunting.products.adapters

import android.os.Bundle

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.models.image.IImageModel

class MPOverviewPreviewImageAdapterExtends(fm: FragmentManager, feed: ObservableArrayList<IImageModel>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val items: ObservableList<IImageModel> = feed

    init {
        feed.addOnListChangedCallback(object : ListChangedSingleHandler<IImageModel>() {
            override fun onChanged(sender: ObservableList<IImageModel>?) {
                notifyDataSetChanged()
            }
        })
    }

    override fun getItem(position: Int): Fragment {
        return MPPreviewImageFragment().apply {
            // Existing arguments are reused when present, so only the position key is added.
            val bundle: Bundle = arguments ?: Bundle()

            bundle.putInt(MPPreviewImageFragment.argumentKey, position)
            arguments = bundle
        }
    }

    override fun getCount() = items.size
}
