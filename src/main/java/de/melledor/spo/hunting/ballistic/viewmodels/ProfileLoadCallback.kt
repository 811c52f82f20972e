/*
 * Handles loaded results by kind. Kind 0 binds the matching ammunition product, kind 1 applies the
 * matching riflescope product, and any other kind stores rating-reminder preferences from a
 * profile list. The target is cast to ProductSearchListener, RiflescopeSearchListener or
 * BallisticDetailsViewModel to suit the kind, and the result must be a list in each branch.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import com.annimon.stream.Stream
import de.melledor.spo.hunting.products.models.MPProductModel
import org.jdeferred.DoneCallback

class ProfileLoadCallback(val kind: Int, val target: Any) : DoneCallback<Any> {
    override fun onDone(result: Any?) {
        when(kind) {
            0 -> {
                val listener = target as ProductSearchListener
                // Picks the first product whose id equals the ammunition product id; the binder
                // then copies that product's ammunition data.
                val optional = Stream.of(result as List<MPProductModel>).filter(AmmunitionBinder(listener)).findFirst()
                // filter and ifPresent each take their own AmmunitionBinder over the same
                // listener. When no product matches, nothing is bound and no recalculation
                // happens.
                val binder = AmmunitionBinder(listener)

                optional.ifPresent(binder)
            }
            1 -> {
                val listener = target as RiflescopeSearchListener
                // Takes the first product accepted by RiflescopeProductFilter, or null when none
                // is accepted.
                val result = Stream.of(result as List<MPProductModel>).filter(RiflescopeProductFilter(listener)).findFirst().orElse(null)

                result?.let {
                    val details = it.productDetails
                    val model = listener.viewModel

                    details?.let { productDetails ->
                        val riflescope = model.riflescopeDatabase.getRiflescopeByName(productDetails.name)

                        if (riflescope != null) {
                            model.useRiflescope.set(true)
                            model.selectedRiflescopeDatabase.set(riflescope)
                            model.profileNotes.set(null)
                        } else {
                            model.useRiflescope.set(false)
                            model.selectedRiflescopeDatabase.set(null)
                            model.profileNotes.set(productDetails.name)
                        }
                    }

                    // Recalculation runs for any matched product, including one without
                    // productDetails, whose riflescope fields stay as they were.
                    model.recalculateCommand.execute(null)
                }
            }
            else -> {
                val profiles = result as List<*>
                // The reminder is shown whenever the profile count is a non-zero multiple of three
                val condition = (profiles.isNotEmpty() && profiles.size % 3 == 0) && true
                val model = target as BallisticDetailsViewModel

                model.preferenceHelper.putBoolean("reminder_flag", condition)
                // The rating flag is set to true on every pass through this branch, whatever the
                // profile count.
                model.preferenceHelper.putBoolean("huntingapp:rating.settings.ratingFlag", true)
                return
            }
        }
    }
}
