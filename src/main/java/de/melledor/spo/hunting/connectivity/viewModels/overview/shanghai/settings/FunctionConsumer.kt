package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPSingapurLivestreamViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.livestream.CPTokioLivestreamViewModel

import io.reactivex.functions.Consumer

import kotlin.jvm.functions.Function1

/**
 * The kind never changes behaviour. The wrapped function's result is discarded, so only its side
 * effects count.
 */
internal class FunctionConsumer<in T>(val kind: Int, val function: Function1<T, Any>) : Consumer<T> {
    // Every kind forwards the value to the wrapped function.
    override fun accept(t: T) {
        when (kind) {
            0    -> function(t)
            1    -> function(t)
            2    -> function(t)
            3    -> function(t)
            4    -> function(t)
            5    -> function(t)
            6    -> function(t)
            // The constant is only the receiver of let and is not passed on. The function still
            // receives t.
            7    -> CPSingapurLivestreamViewModel.DEFAULT_INDEX.let { function(t) }
            8    -> function(t)
            9    -> function(t)
            10   -> function(t)
            // The same applies here: DEFAULT_ID is ignored and t is forwarded unchanged.
            11   -> CPOverviewTokioRootViewModel.DEFAULT_ID.let { function(t) }
            12   -> CPOverviewTokioViewModel.NO_INDEX.let { function(t) }
            13   -> CPOverviewTokioViewModel.NO_INDEX.let { function(t) }
            14   -> CPOverviewTokioViewModel.NO_INDEX.let { function(t) }
            15   -> function(t)
            16   -> function(t)
            17   -> function(t)
            18   -> function(t)
            19   -> function(t)
            20   -> CPTokioLivestreamViewModel.DEFAULT_INDEX.let { function(t) }
            21   -> function(t)
            22   -> function(t)
            23   -> function(t)
            24   -> function(t)
            25   -> function(t)
            26   -> function(t)
            27   -> function(t)
            28   -> function(t)
            else -> function(t)
        }
    }
}
