/*
 * A data class whose equality covers id, name and both timestamps. When created or modified is
 * omitted, it defaults to the time of construction.
 */
package de.melledor.spo.hunting.ballistic.models

import de.melledor.spo.hunting.shared.models.GroupModel
import org.joda.time.DateTime

data class BallisticGroupModel(override val id: Long,
                               override val name: String?,
                               val created: DateTime? = DateTime.now(),
                               val modified: DateTime? = DateTime.now()
) : GroupModel()
