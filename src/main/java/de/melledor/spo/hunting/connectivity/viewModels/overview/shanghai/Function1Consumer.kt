/*
 * Lets a Kotlin lambda that returns Unit be used where RxJava expects a Consumer, for example in
 * doAfterSuccess.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai

import io.reactivex.functions.Consumer

class Function1Consumer(
    val kind: Int,
    val action: Function1<Any, Unit>
) : Consumer<Any> {

    /**
     * Whatever kind holds, the value goes once to action; ShanghaiActionFunction builds one with
     * kind 15, which falls to the else branch.
     */
    override fun accept(it: Any) = when (kind) {
        1 -> action.invoke(it)
        2 -> action.invoke(it)
        3 -> action.invoke(it)
        4 -> action.invoke(it)
        5 -> action.invoke(it)
        6 -> action.invoke(it)
        7 -> action.invoke(it)
        8 -> action.invoke(it)
        9 -> action.invoke(it)
        10 -> action.invoke(it)
        11 -> action.invoke(it)
        12 -> action.invoke(it)
        13 -> action.invoke(it)
        14 -> action.invoke(it)
        0 -> action.invoke(it)
        else -> action.invoke(it)
    }

}
