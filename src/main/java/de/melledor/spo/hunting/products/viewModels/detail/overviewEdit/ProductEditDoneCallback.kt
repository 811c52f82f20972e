/*
 * Reacts to a finished product edit in two stages picked by mode. Mode 0 asks the service for
 * products only when the edited product lacks an id or a creation date, then chains a mode 1
 * instance of itself. Mode 1 writes two preference flags based on the size of that result.
 */
package de.melledor.spo.hunting.products.viewModels.detail.overviewEdit

import org.jdeferred.DoneCallback

class ProductEditDoneCallback<T>(private val editViewModel: MPProductEditViewModel, private val mode: Int) : DoneCallback<T> {

    override fun onDone(from: T) {
        when(mode) {

            0 -> {
                /*is new product?*/
                editViewModel.apply {

                    val current = product

                    if (current != null) {
                        // When both values are set there is no follow-up; if either one is
                        // missing, the fetch runs.
                        if (current.id != null && current.created != null) {
                            return
                        }

                        service.getProducts().then(ProductEditDoneCallback(this, 1))
                    }
                }
            }
            else -> {
                val allFriends = from as List<*>

                editViewModel.apply {

                    preferenceHelper.putBoolean(
                        "reminder_flag",
                        allFriends.isNotEmpty() && allFriends.size % 3 == 0
                    )

                    preferenceHelper.putBoolean(
                        "huntingapp:rating.settings.ratingFlag",
                        true
                    )
                }
            }
        }
    }
}
