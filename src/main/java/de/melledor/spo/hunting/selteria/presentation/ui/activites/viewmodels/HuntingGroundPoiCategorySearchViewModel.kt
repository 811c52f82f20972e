/*
 * Builds the category search list by turning every HuntingGroundPoiCategory constant into a
 * HuntingGroundPoiCategoryName, in enum declaration order. Each name's text is resolved through
 * the injected string provider.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.activites.viewmodels

import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory
import de.melledor.spo.hunting.selteria.presentation.ui.activites.HuntingGroundPoiCategoryName
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.common.AndroidStringProvider
import de.melledor.spo.hunting.shared.helpers.StringProvider
import javax.inject.Inject
import org.jdeferred.Promise

class HuntingGroundPoiCategorySearchViewModel @Inject constructor(
    stringProvider: AndroidStringProvider
): BaseSingleSearchViewModel<HuntingGroundPoiCategoryName>() {

    /**
     * Held under the StringProvider type, so the rest of the class uses only that interface.
     */
    private val stringProvider: StringProvider = stringProvider

    override fun fetchItems(): Promise<List<HuntingGroundPoiCategoryName>, Throwable, Int> {
        val items = HuntingGroundPoiCategory.values().map {
            HuntingGroundPoiCategoryName(it.apiValue, stringProvider.getString(it.nameId))
        }

        // The list is built at once; toDeferred wraps it in a promise to fit the base class's
        // asynchronous contract.
        return items.toDeferred()
    }

}
