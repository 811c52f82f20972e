/*
 * Screen for picking one hunting-ground POI category, built on the shared single-selection
 * activity. The injected view model supplies the category list. A category passed in as JSON is
 * turned back into a searchable entry with its localized name. Typed free text never becomes an
 * item here.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.activites

import android.os.Bundle
import dagger.android.AndroidInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory
import de.melledor.spo.hunting.selteria.presentation.ui.activites.viewmodels.HuntingGroundPoiCategorySearchViewModel
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import javax.inject.Inject

class HuntingGroundPoiCategorySearchActivity: BaseSingleSelectionActivity() {

    companion object {

    }

    @Inject
    lateinit var viewModel: HuntingGroundPoiCategorySearchViewModel

    /**
     * Always yields null, whatever text is typed.
     */
    override fun createSearchable(text: String): ISearchable? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel is already assigned when the base
        // class's onCreate runs.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        binding.toolbarBinding?.toolbar?.setNavigationIcon(R.drawable.transparent_back_arrow)
    }

    override fun getScreenTitle(): String {
        return getString(R.string.hunting_grounds_poi_category)
    }

    /**
     * Decodes the JSON of a HuntingGroundPoiCategory and rebuilds the display item with its
     * localized name. A null string or any parse failure gives null instead of throwing.
     */
    override fun parseSearchable(category: String?): ISearchable? {
        val searchable = category?.let {
            val item = try { GsonFactory.gson.fromJson(it, HuntingGroundPoiCategory::class.java) }
            catch (_: Exception) { null }

            item?.let {
                HuntingGroundPoiCategoryName(it.apiValue, getString(it.nameId))
            }
        }

        return searchable
    }

    /**
     * Narrows the shared search contract to the injected category view model.
     */
    override fun getSearchViewModel(): BaseSingleSearchViewModel<HuntingGroundPoiCategoryName> {
        return viewModel
    }

}
