package de.melledor.spo.hunting.connectivity.adapter.singapur

import androidx.databinding.ObservableArrayList

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.singapur.presentation.SingapurMediaGalleryItemViewModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter

/**
 * Each item in data is bound to the BR.model variable of a listview_connected_products_media_item row.
 */
class CPSingapurMediaGalleryItemsAdapter(data:ObservableArrayList<SingapurMediaGalleryItemViewModel>) : SimpleRecyclerViewAdapter<SingapurMediaGalleryItemViewModel>(data, R.layout.listview_connected_products_media_item, BR.model)
