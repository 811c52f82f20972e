/*
 * Shows the product a save returned by assigning it to the view model's selectedModel;
 * SaveFunction invokes it on each successful save result.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa

import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.core.extensions.value

internal class SaveModelFunction(
    private val viewModel: CPOverviewSentosaRootViewModel
) : Function1<SentosaModel, Unit> {

    override fun invoke(model: SentosaModel) {
        // ...update ui model
        viewModel.selectedModel.value = model
    }
}
