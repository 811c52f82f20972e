/*
 * Dispatches on caseIndex. Case 0 builds a Single for the map filter view model. Any other case
 * deletes the selected own grounds through the service and passes the result through two mapping
 * steps that both receive the selected list.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single
import io.reactivex.functions.Function

class ViewModelMapper(
		val viewModel: BaseViewModel,
		val caseIndex: Int
) : Function<Any?, Any?> {
	override fun apply(value: Any?): Any? = when (caseIndex) {
		0 -> (value as Unit?).let {
			(viewModel as HuntingGroundMapFilterViewModel).run {
				Single.create(com.polidea.rxandroidble2.internal.operations.a_2(3, this))
			}
		}
		else -> (value as Unit?).let {
			(viewModel as SelteRiaTabsViewModel).run {
				// only the grounds currently marked in edit mode are removed
				val selectedGrounds = ownGrounds.filter { it.editing.getBooleanValue() }
				// filter builds a new list, so both later steps work on this same set of grounds.
				selteRiaService.removeSelteRia(
					selectedGrounds.asSequence()
						.map(deleteSelectedItems1)
						.toList()
				)
					.map(deleteSelectedItems2(selectedGrounds, this))
					.map(deleteSelectedItems3(selectedGrounds, this))
			}
		}
	}
}
