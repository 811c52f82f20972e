/*
 * Writes a given TokioModel into the view model's observable model field when invoked as a
 * function.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.core.extensions.setFieldValue

internal class SaveModelAction(private val viewModel: CPOverviewTokioRootViewModel) : (TokioModel) -> Unit {
    override fun invoke(tokioModel: TokioModel) : Unit = viewModel.model.setFieldValue(tokioModel)
}
