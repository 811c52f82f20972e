/*
 * Implements the shot placement service, taking an injected Android string provider and exposing
 * it as a StringProvider.
 */
package de.melledor.spo.hunting.diary.services

import de.melledor.spo.hunting.shared.common.AndroidStringProvider
import de.melledor.spo.hunting.shared.helpers.StringProvider
import javax.inject.Inject

class ShotPlacementService @Inject constructor(stringProvider: AndroidStringProvider) :
    IShotPlacementService {

    val stringProvider: StringProvider = stringProvider

}
