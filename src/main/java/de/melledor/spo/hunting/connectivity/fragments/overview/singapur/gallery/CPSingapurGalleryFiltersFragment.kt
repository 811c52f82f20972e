/*
 * Lets the user choose which gallery items to show and how to sort them, and stores that choice
 * when the done action is picked. The view model's checked flags are bound to the layout through
 * the binding. On done, the flags are read and turned into a GalleryFilterModel, which is handed
 * to galleryFiltersProvider before the screen closes through the navigator.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.domain.GalleryFilterModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSorting
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSortingDirection
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.gallery.ICPSingapurGalleryRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery.CPSingapurGalleryFiltersViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.databinding.FragmentSingapurGalleryFiltersBinding
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import javax.inject.Inject

class CPSingapurGalleryFiltersFragment : BaseFragment<FragmentSingapurGalleryFiltersBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_singapur_gallery_filters

    @Inject
    lateinit var viewModel: CPSingapurGalleryFiltersViewModel

    @Inject
    lateinit var navigator: ICPSingapurGalleryRootNavigator

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the view model is available by the time the
        // view is bound in onViewCreated.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        this.menuInflater = inflater

        inflateMenu(R.menu.menu_gallery)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> {
                // The flags are read in priority order: allChecked wins over imagesChecked, and
                // Video is chosen only when both are false. For example, all=false and
                // images=false gives Video, because no separate video flag is read.
                val type = when {
                    viewModel.allChecked.getBooleanValue() -> GalleryItemFilterType.All
                    viewModel.imagesChecked.getBooleanValue() -> GalleryItemFilterType.Image
                    else -> GalleryItemFilterType.Video
                }

                // Any state other than dateSortingChecked being true falls back to FileName
                // sorting.
                val sorting = when {
                    viewModel.dateSortingChecked.getBooleanValue() -> GalleryItemSorting.Date
                    else -> GalleryItemSorting.FileName
                }

                // Descending is the fallback whenever ascendingChecked is false.
                val direction = when {
                    viewModel.ascendingChecked.getBooleanValue() -> GalleryItemSortingDirection.Ascending
                    else -> GalleryItemSortingDirection.Descending
                }

                // The filters are saved only on this done action; the sorting-row clicks below go
                // back without saving anything.
                viewModel.galleryFiltersProvider.saveFilters(GalleryFilterModel(type, sorting, direction))
                navigator.goBack()
            }
        }

        // All items count as handled, including ids other than action_done.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // The toolbar title is posted once the view exists, after the binding has its view model.
        postToolbarTitle(getString(R.string.title_filters))

        // Tapping either sorting row closes the screen through navigator.goBack without calling
        // saveFilters.
        binding.sortingFirst.rootLayout.setOnClickListener {
            navigator.goBack()
        }

        binding.sortingSecond.rootLayout.setOnClickListener {
            navigator.goBack()
        }
    }

    companion object
}
