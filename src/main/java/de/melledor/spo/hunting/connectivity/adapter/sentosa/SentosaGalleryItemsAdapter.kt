/*
 * Item adapter for the gallery's nested lists.
 */
package de.melledor.spo.hunting.connectivity.adapter.sentosa

import androidx.annotation.LayoutRes
import androidx.databinding.ObservableList
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryItemViewModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter

/**
 * The row layout is chosen by the caller, so the same adapter serves both the list and grid item
 * layouts.
 */
class SentosaGalleryItemsAdapter(@LayoutRes defaultItemLayoutRes: Int, data: ObservableList<SentosaGalleryItemViewModel>) :
        SimpleRecyclerViewAdapter<SentosaGalleryItemViewModel>(
                data,
                defaultItemLayoutRes,
                // id of the bound data binding variable
                101)
