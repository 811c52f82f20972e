package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel

/**
 * Filter list of Shanghai models without duplicates.
 */
internal object GetAllShanghaiFilter : (List<ShanghaiModel>) -> List<ShanghaiModel> {
    /**
     * Invokes the mapper.
     */
    operator override fun invoke(input: List<ShanghaiModel>): List<ShanghaiModel> {
        // Keeps the first model per product number, then drops empty ones: A, "", A, B gives A, B.
        return input.distinctBy { it.productNumber }
                .filter { it.productNumber.isNotEmpty() }
    }
}
