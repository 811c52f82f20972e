/*
 * Outer adapter for gallery sections, where each section row holds a nested RecyclerView of that
 * section's items. The galleryType set at construction picks the layout manager, the item layout
 * and the section icon's visibility for every section. All nested lists share one view pool, so
 * item views can be reused across sections.
 */
package de.melledor.spo.hunting.connectivity.adapter.sentosa

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.helpers.ui.GridSpacingItemDecoration
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGallerySectionViewModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.databinding.ListviewConnectedProductsSentosaOverviewGallerySectionBinding
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter

class SentosaGallerySectionAdapter(context: Context,
                                   data: ObservableArrayList<SentosaGallerySectionViewModel>,
                                   val galleryType: GalleryType) :
        SimpleRecyclerViewAdapter<SentosaGallerySectionViewModel>(
                data,
                R.layout.listview_connected_products_sentosa_overview_gallery_section,
                // id of the bound data binding variable
                101) {

    val sections: ObservableList<SentosaGallerySectionViewModel> = data

    /**
     * This single pool is handed to every nested RecyclerView this adapter binds.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onBindViewHolder(holder: ListItemViewHolder<SentosaGallerySectionViewModel>, position: Int) {
        // This uses holder.adapterPosition rather than position. getOrNull returns null for
        // NO_POSITION (-1) or an index past the end, and checkNotNull then throws
        // IllegalStateException with the given message.
        val item = sections.getOrNull(holder.adapterPosition)
        val binding = (holder.binding as ListviewConnectedProductsSentosaOverviewGallerySectionBinding)

        checkNotNull(item) { "Gallery item section should not be null" }
        binding.viewModel = item

        // Each bind builds a new layout manager and item adapter for the section's items. For
        // Grid, the GridLayoutManager gets a span count of 1, so it lays items out in a single
        // column.
        val (layoutManager, adapter, visibilityIcon) = when (galleryType) {
            GalleryType.List -> Triple(
                    LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false),
                    SentosaGalleryItemsAdapter(R.layout.listview_connected_products_sentosa_overview_gallery_item_list, item.items),
                    View.VISIBLE)

            GalleryType.Grid -> Triple(
                    GridLayoutManager(binding.root.context, 1),
                    SentosaGalleryItemsAdapter(R.layout.listview_connected_products_sentosa_overview_gallery_item_grid, item.items),
                    View.INVISIBLE)
        }

        // INVISIBLE, unlike GONE, hides the icon but keeps its space, so section headers line up
        // the same in both modes.
        binding.sectionIcon.visibility = visibilityIcon
        binding.productList.also { recyclerView ->
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter

            // Recycled section views keep the decorations from earlier binds. Without this check,
            // each bind would add another divider or spacing decoration on top. Because
            // galleryType never changes, any decoration already present is of the right kind.
            if (recyclerView.itemDecorationCount < 1) {
                when (galleryType) {
                    GalleryType.List -> DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL).apply {
                        setDrawable(ContextCompat.getDrawable(recyclerView.context, R.drawable.divider_gallery_list)!!)
                    }

                    GalleryType.Grid -> GridSpacingItemDecoration(
                            recyclerView.context.resources.getDimensionPixelSize(R.dimen.gallery_grid_spacing_horizontal),
                            recyclerView.context.resources.getDimensionPixelSize(R.dimen.gallery_grid_spacing_vertical))


                }.also { itemDecoration -> recyclerView.addItemDecoration(itemDecoration) }
            }

            // Setting the shared pool on each bind makes sure every nested list, new or recycled,
            // draws from the same cache.
            recyclerView.setRecycledViewPool(recycledViewPool)
        }
    }
}
