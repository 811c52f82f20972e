/*
 * Holds a single name so it can serve as an untranslatable news filter.
 */
package de.melledor.spo.hunting.shared.models

import de.melledor.spo.hunting.news.models.consts.INewsFilterUntranslatable

data class UserInfoFilterModel(
    override val name: String
) :
    INewsFilterUntranslatable
