/*
 * Carries the injected rating settings so the rating dialog can reach them.
 */
package de.melledor.spo.hunting.rating.viewmodels

import de.melledor.spo.hunting.shared.dagger.interfaces.IRatingSettings
import javax.inject.Inject

class RatingDialogViewModel @Inject constructor(val ratingSettings: IRatingSettings)
