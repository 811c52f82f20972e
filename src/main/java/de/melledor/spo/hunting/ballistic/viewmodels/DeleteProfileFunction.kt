/*
 * Turns the view model's ballistic service into a function value: given a profile, it returns
 * whatever requestProfileSync yields, typed only as Any.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel

internal class DeleteProfileFunction(private val deetailsViewModel: BallisticDetailsViewModel) : (IBallisticProfileModel) -> Any {
    override fun invoke(input: IBallisticProfileModel): Any {
        return deetailsViewModel.ballisticService.requestProfileSync(input)
    }
}
