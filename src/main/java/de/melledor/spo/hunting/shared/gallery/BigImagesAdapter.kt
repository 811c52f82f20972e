/*
 * Feeds a ViewPager with one BigImageFragment per image in an observable list, passing each image
 * to its page as JSON in the fragment arguments. A list-change callback registered at construction
 * calls notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, the pager rebuilds
 * every page on each change instead of keeping stale ones.
 */
package de.melledor.spo.hunting.shared.gallery

import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.models.image.IImageModel

class BigImagesAdapter<T : IImageModel>(fm: FragmentManager, photos: ObservableArrayList<T>) :
    FragmentStatePagerAdapter(fm, 0) {

    private val photos: ObservableList<T> = photos

    init {
        this.photos.addOnListChangedCallback(object : ListChangedSingleHandler<T>() {
            override fun onChanged(diaryImageModels: ObservableList<T>) {
                notifyDataSetChanged()
            }
        })
    }

    override fun getItem(position: Int): Fragment {
        val model = photos[position]
        val fragment = BigImageFragment()
        val args = fragment.arguments ?: Bundle()

        // Serializing against IImageModel rather than the concrete type matches the type
        // BigImageFragment deserializes into.
        val data = GsonFactory.gson.toJson(model, IImageModel::class.java)
        args.putString(BigImageFragment.argumentKey, data)
        fragment.arguments = args

        return fragment
    }

    override fun getCount(): Int {
        return photos.size
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

}
