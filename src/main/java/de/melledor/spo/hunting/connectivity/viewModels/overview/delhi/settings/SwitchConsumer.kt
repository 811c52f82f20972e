/*
 * Adapts a Kotlin lambda to an RxJava Consumer. The index selects a branch of the when, but every
 * branch calls the same action with the same value, as does else for values above 28 or below 0.
 * The index therefore never changes what happens.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings

import io.reactivex.functions.Consumer

class SwitchConsumer<T>(
    private val index: Int,
    private val action: (T) -> Unit
) : Consumer<T> {

    /**
     * With SwitchConsumer(6) from the settings view model, index 6 matches its own branch, which
     * calls action exactly as the other branches do.
     */
    override fun accept(value: T) {
        when (index) {
            0 -> action(value)
            1 -> action(value)
            2 -> action(value)
            3 -> action(value)
            4 -> action(value)
            5 -> action(value)
            6 -> action(value)
            7 -> action(value)
            8 -> action(value)
            9 -> action(value)
            10 -> action(value)
            11 -> action(value)
            12 -> action(value)
            13 -> action(value)
            14 -> action(value)
            15 -> action(value)
            16 -> action(value)
            17 -> action(value)
            18 -> action(value)
            19 -> action(value)
            20 -> action(value)
            21 -> action(value)
            22 -> action(value)
            23 -> action(value)
            24 -> action(value)
            25 -> action(value)
            26 -> action(value)
            27 -> action(value)
            28 -> action(value)
            else -> action(value)
        }
    }
}
