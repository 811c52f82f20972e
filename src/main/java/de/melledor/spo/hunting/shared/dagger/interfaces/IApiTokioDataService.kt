/*
 * Declares a paged remote fetch that takes a Tokio screen model and a page number, and resolves to
 * that model type.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioApiDataScreenModel
import org.jdeferred.Promise

interface IApiTokioDataService {
    fun fetchTokioDataScreen(
        screen: TokioApiDataScreenModel,
        page: Int
    ): Promise<TokioApiDataScreenModel, Throwable, Int>
}
