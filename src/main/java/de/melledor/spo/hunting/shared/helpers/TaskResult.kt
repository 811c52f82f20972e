package de.melledor.spo.hunting.shared.helpers

/**
 * Used to save results for multiple tasks. Each successful
 * task will be stored in 'success' container otherwise in 'failed'
 *
 * @param E entity which is used for the tasks
 */
class TaskResult<E>() {
    /**
     * Both lists start empty, and callers append one entry per finished task.
     */
    val success: MutableList<E> = ArrayList()
    val failed: MutableList<E> = ArrayList()

    /** Starts with the given successes; null starts empty. */
    constructor(success: List<E>?) : this() {
        success?.let { this.success.addAll(it) }
    }
}
