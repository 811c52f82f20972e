/*
 * Serves one preview page per observable item, choosing a video fragment when the item is a video
 * and an image fragment otherwise. Page ids come from item hash codes, and containsItem checks the
 * same ids so the state adapter can match kept fragments to items.
 */
package de.melledor.spo.hunting.connectivity.adapter

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.melledor.spo.hunting.connectivity.fragments.overview.shared.gallery.CPGalleryPreviewImageFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shared.gallery.CPGalleryPreviewVideoFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.GalleryItemPreviewViewModel
import de.melledor.spo.hunting.shared.binding.ListChangedRecyclerViewHandler
import de.melledor.spo.hunting.shared.fragments.BaseFragment

class GalleryPreviewAdapter(fragment: Fragment, data: ObservableArrayList<GalleryItemPreviewViewModel>) : FragmentStateAdapter(fragment) {
    val items: ObservableList<GalleryItemPreviewViewModel> = data

    init {
        // This is registered once at construction, so later changes to data are handed to a
        // handler built on this adapter.
        data.addOnListChangedCallback(ListChangedRecyclerViewHandler<GalleryItemPreviewViewModel>(0, this))
    }

    override fun createFragment(position: Int): Fragment {
        val fragment: BaseFragment<*> = if (items[position].isVideo) {
            CPGalleryPreviewVideoFragment.newInstance(items[position].galleryItemModel)
        } else {
            CPGalleryPreviewImageFragment.newInstance(items[position].galleryItemModel)
        }
        return fragment
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // containsItem must derive ids the same way, or pages that are still present would be
        // dropped and created again.
        return items[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return items.any { it.hashCode().toLong() == itemId }
    }

}
