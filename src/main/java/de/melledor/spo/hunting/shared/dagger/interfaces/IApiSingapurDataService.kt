/*
 * Declares a paged remote fetch that takes a Singapur screen model and a page number, and resolves
 * to that same model type.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.connectivity.models.singapur.api.SingapurApiDataScreenModel
import org.jdeferred.Promise

interface IApiSingapurDataService {
    fun fetchSingapurDataScreen(
        screen: SingapurApiDataScreenModel,
        page: Int
    ): Promise<SingapurApiDataScreenModel, Throwable, Int>
}
