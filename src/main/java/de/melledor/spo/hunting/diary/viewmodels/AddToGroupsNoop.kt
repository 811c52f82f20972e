package de.melledor.spo.hunting.diary.viewmodels

/**
 * Zip combiner that ignores the combined results.
 */
internal object AddToGroupsNoop : (Array<Any>) -> Unit {
    /**
     * The results are discarded; only that every call emitted matters.
     */
    override fun invoke(results: Array<Any>) {
    }
}
