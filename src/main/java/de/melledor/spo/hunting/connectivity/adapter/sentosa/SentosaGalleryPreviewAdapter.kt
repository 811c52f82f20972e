/*
 * ViewPager2 adapter that makes one preview page fragment per gallery item. The page is a video
 * fragment when isVideo is set and an image fragment otherwise, and each is built from the item's
 * galleryItemModel. A list-changed callback registered at construction passes changes to the
 * observable list on to this adapter.
 */
package de.melledor.spo.hunting.connectivity.adapter.sentosa

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryPreviewImageFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryPreviewVideoFragment
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryItemPreviewViewModel
import de.melledor.spo.hunting.shared.binding.ListChangedRecyclerViewHandler

class SentosaGalleryPreviewAdapter(
        fragment: Fragment,
        data: ObservableArrayList<SentosaGalleryItemPreviewViewModel>)
    : FragmentStateAdapter(fragment) {

    val items: ObservableList<SentosaGalleryItemPreviewViewModel> = data

    init {
        data.addOnListChangedCallback(ListChangedRecyclerViewHandler<SentosaGalleryItemPreviewViewModel>(0, this))
    }

    override fun getItemCount(): Int = items.size
    /**
     * FragmentStateAdapter keys kept and restored fragments by these ids. The id is the item's
     * hashCode, so two items with equal hashes share an id.
     */
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    /**
     * This must agree with getItemId, so it uses the same hashCode rule. It scans the whole list
     * on each call.
     */
    override fun containsItem(itemId: Long): Boolean = items.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        return if (items[position].isVideo) {
            CPSentosaGalleryPreviewVideoFragment.newInstance(items[position].galleryItemModel)
        } else {
            CPSentosaGalleryPreviewImageFragment.newInstance(items[position].galleryItemModel)
        }
    }
}
