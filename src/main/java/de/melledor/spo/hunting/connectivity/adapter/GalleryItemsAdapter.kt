package de.melledor.spo.hunting.connectivity.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.ObservableList
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GalleryItemViewModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter

/**
 * The layout is a parameter so one adapter serves both list and grid rows; each item binds to the
 * layout's viewModel variable.
 */
class GalleryItemsAdapter(@LayoutRes layoutRes: Int, data: ObservableList<GalleryItemViewModel>) : SimpleRecyclerViewAdapter<GalleryItemViewModel>(
    data,
    layoutRes,
    BR.model
)
