/*
 * Adapts a Kotlin lambda to RxJava's Function interface; apply returns mapper(t) for every caseId.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa

import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.data.CPDataSentosaViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.livestream.CPSentosaLivestreamViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPSingapurLivestreamViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel
import io.reactivex.functions.Function

class RxFunctionWrapper<T : Any, R : Any>(private val caseId: Int, private val mapper: (T) -> R) : Function<T, R> {

    /**
     * Before mapping, the when reads one view model constant chosen by caseId. Branches are
     * checked in order, so caseId 27 reads DEFAULT_STREAM before the 0..28 range is tested, caseId
     * 5 yields Unit, and caseId 40 or -1 reads CPOverviewTokioRootViewModel.DEFAULT_ID.
     */
    override fun apply(t: T): R {

        // reads the constant of the view model the case belongs to
        val value = when (caseId) {
            2, 3 -> CPDataSentosaViewModel.defaultCode
            19, 20, 21, 22 -> CPSentosaLivestreamViewModel.DEFAULT_INDEX
            26, 27, 28 -> CPSingapurLivestreamViewModel.DEFAULT_STREAM
            in 0..28 -> Unit
            else -> CPOverviewTokioRootViewModel.DEFAULT_ID
        }

        return mapper(t)
    }
}
