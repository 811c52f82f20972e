package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model

/**
 * Filter list of Dti4 models without duplicates.
 */
internal object GetAllDti4Filter : (List<Dti4Model>) -> List<Dti4Model> {
    /**
     * Invokes the mapper.
     */
    operator override fun invoke(input: List<Dti4Model>): List<Dti4Model> {
        // Keeps the first model per product number, then drops empty ones: A, A, "" gives A.
        return input.distinctBy { it.productNumber }
                .filter { it.productNumber.isNotEmpty() }
    }
}
