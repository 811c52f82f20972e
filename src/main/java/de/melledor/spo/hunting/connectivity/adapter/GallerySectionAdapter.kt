/*
 * Binds gallery sections, each holding a nested list of gallery items shown either as a list or as
 * a grid, depending on the adapter's galleryType. Each bind sets the section view model, builds a
 * fresh layout manager and GalleryItemsAdapter for the nested list, shows or hides the section
 * icon and adds the type's decoration the first time. All nested lists share one recycled view
 * pool owned by this adapter.
 */
package de.melledor.spo.hunting.connectivity.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.helpers.ui.GridSpacingItemDecoration
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GallerySectionViewModel
import de.melledor.spo.hunting.databinding.ListviewConnectedProductsOverviewGallerySectionBinding
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter

class GallerySectionAdapter(context: Context, data: ObservableArrayList<GallerySectionViewModel>, val galleryType: GalleryType) : SimpleRecyclerViewAdapter<GallerySectionViewModel>(
    data,
    R.layout.listview_connected_products_overview_gallery_section,
    BR.viewModel
) {

    val sections: ObservableList<GallerySectionViewModel> = data
    /**
     * One pool serves every section's nested list, so item views scrolled out of one section can
     * be reused by another.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onBindViewHolder(holder: ListItemViewHolder<GallerySectionViewModel>, position: Int) {
        // The holder's current adapter position is used instead of the position argument. A
        // position outside sections gives null and ends in the exception below.
        val currentPosition = holder.adapterPosition

        val section = sections.getOrNull(currentPosition)
        val binding = holder.binding as ListviewConnectedProductsOverviewGallerySectionBinding

        if (section != null) {
            binding.viewModel = section
            val layoutManager: LinearLayoutManager
            val adapter: GalleryItemsAdapter

            val sectionIconVisibility: Int

            when (galleryType) {
                GalleryType.List -> {
                    layoutManager = LinearLayoutManager(binding.root.context)
                    adapter = GalleryItemsAdapter(R.layout.listview_connected_products_overview_gallery_item_list, section.items)
                    sectionIconVisibility = View.VISIBLE
                }
                GalleryType.Grid -> {
                    // With span count 1 the grid places one item per row.
                    val spanCount = 1
                    layoutManager = GridLayoutManager(binding.root.context, spanCount)
                    adapter = GalleryItemsAdapter(R.layout.listview_connected_products_overview_gallery_item_grid, section.items)
                    // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
                    sectionIconVisibility = View.INVISIBLE
                }
            }

            binding.sectionIcon.visibility = sectionIconVisibility

            val productListView = binding.productList

            productListView.layoutManager = layoutManager
            // A new adapter replaces the previous one on each bind, so a recycled row shows this
            // section's items.
            productListView.adapter = adapter

            // Decorations are added only once, since the list view is reused across binds
            if (productListView.itemDecorationCount < 1) {
                when (galleryType) {
                    GalleryType.List -> {
                        val divider = DividerItemDecoration(productListView.context, LinearLayoutManager.VERTICAL)
                        // The non-null assertion throws if the drawable cannot be loaded.
                        divider.setDrawable(ContextCompat.getDrawable(productListView.context, R.drawable.divider_no_margins)!!)
                        productListView.addItemDecoration(divider)
                    }
                    GalleryType.Grid -> {
                        val spacing = productListView.context.resources.getDimensionPixelSize(R.dimen.spacing_s)
                        val cellSize = productListView.context.resources.getDimensionPixelSize(R.dimen.spacing_l)
                        // Spacing and cell size are read in pixels from dimension resources.
                        productListView.addItemDecoration(GridSpacingItemDecoration(spacing, cellSize))
                    }
                }
            }

            productListView.setRecycledViewPool(recycledViewPool)
        } else {
            throw IllegalStateException("Gallery item section should not be null")
        }
    }
}
