/*
 * Lets the user pick the Delhi gallery's category filter, sort key and sort direction, which are
 * held as observable booleans in the view model and bound into the layout. Tapping the done menu
 * item turns those booleans into a `GalleryFilterModel`, saves it through the view model's filters
 * provider and pops back, notifying the previous screen.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.databinding.ObservableBoolean

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.domain.GalleryFilterModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSorting
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSortingDirection
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery.ICPDelhiGalleryRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryFiltersViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiGalleryFiltersBinding
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import javax.inject.Inject

/**
 * Fragment that lets the user choose the filter, sorting and sorting direction
 * of the Delhi gallery
 */
class CPDelhiGalleryFiltersFragment : BaseFragment<FragmentConnectedProductsDelhiGalleryFiltersBinding>() {

	@Inject
	lateinit var viewModel: CPDelhiGalleryFiltersViewModel

	@Inject
	lateinit var navigator: ICPDelhiGalleryRootNavigator

	override fun getLayoutResId(): Int = R.layout.fragment_connected_products_delhi_gallery_filters

	override fun onAttach(context: Context) {
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
		// Without this, the done menu from `onCreateOptionsMenu` would not be shown.
		setHasOptionsMenu(true)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.setFiltersViewModel(viewModel)

		postToolbarTitle(getString(R.string.filter))

		// Only the first two sorting rows get click handlers here; any other choice depends on
		// what the layout binds itself.
		binding.sortingFirst.rootLayout.setOnClickListener { setRadio(viewModel.allChecked) }

		binding.sortingSecond.rootLayout.setOnClickListener { setRadio(viewModel.imagesChecked) }
	}

	// A tapped row selects its radio; tapping it again leaves it selected.
	private fun setRadio(radio: ObservableBoolean) = radio.set(true)

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.done -> {
				// Checks run in order, and the first true flag wins. If `allChecked` and
				// `imagesChecked` are both true the result is All. If neither is true it is Video,
				// even when no video option was chosen.
				val categoryType = if (viewModel.allChecked.getBooleanValue()) GalleryItemFilterType.All
				else if (viewModel.imagesChecked.getBooleanValue()) GalleryItemFilterType.Image
				else GalleryItemFilterType.Video

				// Anything other than a checked date sorting gives FileName.
				val sortingType = if (viewModel.dateSortingChecked.getBooleanValue()) GalleryItemSorting.Date
				else GalleryItemSorting.FileName

				// Anything other than a checked descending flag gives Ascending.
				val sortingSecondaryType = if (viewModel.descendingChecked.getBooleanValue()) GalleryItemSortingDirection.Descending
				else GalleryItemSortingDirection.Ascending

				// The filters are saved before popping, so the notified screen can read the new
				// values.
				viewModel.filtersProvider.saveFilters(GalleryFilterModel(categoryType, sortingType, sortingSecondaryType))
				navigator.popBackAndNotify()
			}
		}
		// Returns true for every item, so menu handling never passes on to other handlers.
		return true
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		// The menu and inflater are stored first because `inflateMenu` inflates into these fields.
		this.menu = menu
		this.menuInflater = inflater
		inflateMenu(R.menu.menu_toolbar_done)
	}

	companion object
}
