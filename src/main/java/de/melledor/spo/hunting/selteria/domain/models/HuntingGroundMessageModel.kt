/*
 * Holds one message posted to a hunting ground, together with its author's info and a flag marking
 * it as new.
 */
package de.melledor.spo.hunting.selteria.domain.models

import de.melledor.spo.hunting.shared.models.UserInfoModel
import org.joda.time.DateTime
import java.io.Serializable

data class HuntingGroundMessageModel(
    val id: Long,
    val huntingGroundId: Long,
    val content: String,
    val created: DateTime = DateTime(),
    val modified: DateTime = DateTime(),
    val userInfo: UserInfoModel,
    val isNew: Boolean,
) : Serializable
