/*
 * Builds, by kind, the Single that saves zeroing profile names and then reloads the profiles. Both
 * branches read the product id from the shared profiles root view model and build one
 * ZeroingProfileRowItem per name, with isSelected marking the active index. They then save the row
 * through the repository and flatMap into refreshData, so the reload starts only after the save
 * succeeds. Missing state becomes a Single.error rather than a thrown exception.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles

import de.melledor.spo.hunting.connectivity.exceptions.ZeroingProfileException
import de.melledor.spo.hunting.connectivity.mappers.toZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.NewNameRequestInfo
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItem
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItemModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * kind 0: renames the active profile of a [CPShanghaiZeroingProfileViewModel];
 * any other kind: saves all profile names of a [CPShanghaiZeroingProfilesRenameViewModel].
 */
class ProfileNameSaveFunction(val viewModel: BaseViewModel, val kind: Int) : Function<Any, Any> {

    override fun apply(r: Any): Any {

        return when (kind) {

            0 -> {
                // The bare cast smart-casts viewModel for the rest of the branch; a view model of
                // another type makes apply throw ClassCastException instead of returning an error
                // Single.
                viewModel as CPShanghaiZeroingProfileViewModel
                val requestModel = r as NewNameRequestInfo
                val newName = requestModel.newName
                (viewModel.profilesRoot.shanghaiModel.getFieldValue()?.let { productDataModel ->
                    val productId = productDataModel.id.toInt()
                    // Only the active row gets the new name: rows [A, B, C] with active index 1
                    // and newName X give [A, X (selected), C]. A null profiles state or rowItems
                    // yields RowItemNullPointerException.
                    viewModel.profilesRoot.profilesState.getFieldValue()?.data?.rowItems?.let { rowItems ->
                        val columns = rowItems.mapIndexed { index, item ->
                            val active = viewModel.profilesRoot.profilesState.get()?.data?.index == index
                            val current = ZeroingProfileRowItem(
                                    name = item,
                                    isSelected = active
                            )
                            if (index == viewModel.profilesRoot.profilesState.get()?.data?.index) {
                                return@mapIndexed current.copy(name = newName)
                            }

                            return@mapIndexed current
                        }

                        // The save must finish before refreshData runs; a save failure skips the
                        // refresh and reaches the outer map as an error, and so do the two
                        // null-state error Singles.
                        viewModel.profilesRoot.repository
                                .saveProfileRow(ZeroingProfileRowItemModel(productId, columns).toZeroingProfileRowItemDataModel())
                                .flatMap { viewModel.profilesRoot.refreshData() }

                    } ?: Single.error(ZeroingProfileException.RowItemNullPointerException())
                } ?: Single.error(ZeroingProfileException.ProductIdNullPointerException()))
                        .map(SaveProfileNameKeyFunction(requestModel))

            }

            else -> {
                viewModel as CPShanghaiZeroingProfilesRenameViewModel
                r as List<String>
                // Here the names come from r, so the row count follows the input list, not the
                // stored rows. A missing product gives ProductIdNullPointerException, and no extra
                // map step follows in this branch.
                viewModel.rootVm.shanghaiModel.getFieldValue()?.let { productDataModel ->
                    val productId = productDataModel.id.toInt()
                    val columns = r.mapIndexed { index, item ->
                        val active = viewModel.rootVm.profilesState.getFieldValue()?.data?.index == index
                        return@mapIndexed ZeroingProfileRowItem(
                                name = item,
                                isSelected = active
                        )
                    }


                    viewModel.rootVm.repository
                            .saveProfileRow(ZeroingProfileRowItemModel(productId, columns).toZeroingProfileRowItemDataModel())
                            .flatMap { viewModel.rootVm.refreshData() }

                } ?: Single.error(ZeroingProfileException.ProductIdNullPointerException())
            }
        }
    }
}
