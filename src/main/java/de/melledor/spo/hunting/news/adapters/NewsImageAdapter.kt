/*
 * Supplies ViewPager pages, one inflated image binding per NewsImageModel, and rebuilds every page
 * whenever the observed images list changes.
 */
package de.melledor.spo.hunting.news.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.viewpager.widget.PagerAdapter

import de.melledor.spo.hunting.databinding.FragmentNewsImageBinding
import de.melledor.spo.hunting.news.models.NewsImageModel
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler

class NewsImageAdapter(newsImages: ObservableArrayList<NewsImageModel>): PagerAdapter() {

    // Model
    val images = newsImages

    init {
        // Any change to the list triggers notifyDataSetChanged; because getItemPosition returns
        // POSITION_NONE, the pager then recreates every existing page instead of matching the old
        // ones.
        images.addOnListChangedCallback(object : ListChangedSingleHandler< NewsImageModel >() {
            override fun onChanged(diaryImageModels: ObservableList<NewsImageModel>) {

                this@NewsImageAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater: LayoutInflater = LayoutInflater.from(container.context)
        val binding: FragmentNewsImageBinding = FragmentNewsImageBinding.inflate(inflater, container, false)

        // When links is null, the binding receives a null URL.
        binding.imageUrl = this.images[position].links?.content

        container.addView(binding.root)
        // The root view also serves as the page key, and both isViewFromObject and destroyItem
        // rely on that.
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return this.images.size
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
