package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel

/**
 * Filter list of Singapur models without duplicates.
 */
internal object GetAllSingapurFilter : (List<SingapurModel>) -> List<SingapurModel> {
    /**
     * Invokes the mapper.
     */
    operator override fun invoke(input: List<SingapurModel>): List<SingapurModel> {
        // Keeps the first model per product number, then drops null or empty ones: A, null, A
        // gives A.
        return input.distinctBy { it.productNumber }
                .filterNot { it.productNumber.isNullOrEmpty() }
    }
}
