/*
 * Profile of the current user, exposed to avatar code through IUserAvatar. Only imageModel can be
 * replaced after construction. AnonymousProfileModel subclasses it to stand for a user who is not
 * logged in.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.models

import de.melledor.spo.hunting.location.models.Country
import de.melledor.spo.hunting.profile.tabs.myprofile.consts.Passion
import de.melledor.spo.hunting.shared.interfaces.IUserAvatar
import org.joda.time.DateTime

open class MyProfileModel(
    val id: String,
    val email: String?,
    val isProfileComplete: Boolean,
    override val firstName: String,
    override val lastName: String,
    override var imageModel: ProfileImageModel?,
    val country: Country?,
    val birth: DateTime?,
    val passion: Passion?
) : IUserAvatar {

    /**
     * Joins the names with one space, so an empty first or last name leaves a leading or trailing
     * space.
     */
    val fullName: String
        get() = "$firstName $lastName"

    /**
     * Returns null for the anonymous subclass, letting callers treat a null result as "not logged
     * in".
     */
    fun asLoggedUser(): MyProfileModel? {
        return if (this is AnonymousProfileModel) null
        else this
    }

}
