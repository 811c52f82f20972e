package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurDetailsModel

// Wraps a Kotlin function as an RxJava Function4; kind selects the expected result type
class Function4Adapter(
    val function: (Any, Any, Any, Any) -> Any?,
    val kind: Int
) : io.reactivex.functions.Function4<Any, Any, Any, Any, Any?> {

    override fun apply(item: Any, s1: Any, s2: Any, s3: Any): Any
    {
        // Kinds 0 and 1 both expect SingapurDetailsModel, and any other kind expects SentosaModel.
        // A result of another type throws ClassCastException; Rx takes no null here.
        when (this.kind) {
            0 -> return function(item, s1, s2, s3) as SingapurDetailsModel
            1 -> return function(item, s1, s2, s3) as SingapurDetailsModel
            else -> return function(item, s1, s2, s3) as SentosaModel
        }
    }
}
