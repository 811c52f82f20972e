/*
 * Converts between the profile API model, the domain MyProfileModel, media API models and
 * UserInfoModel. Enums travel as codes: country as Country.code and passion as Passion.value. Each
 * code is resolved by a linear search over the enum's constants, and the result is null when no
 * constant matches. The photo object is passed through as-is in both directions between the API
 * and domain profile models.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.models.api

import de.melledor.spo.hunting.data.models.shared.media.MediaApiModel
import de.melledor.spo.hunting.data.models.shared.media.MediaLinksApiModel
import de.melledor.spo.hunting.location.models.Country
import de.melledor.spo.hunting.profile.tabs.myprofile.consts.Passion
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileImageModel
import de.melledor.spo.hunting.shared.models.UserInfoImageModel
import de.melledor.spo.hunting.shared.models.UserInfoModel
import org.joda.time.DateTime
import java.util.UUID
import javax.inject.Inject

class MyProfileMapper @Inject constructor() {

    private fun getCountryFrom(country: String?): Country? {
        return if (country != null) {
            Country.values().find { it.code == country }
        } else null
    }

    private fun getPassionFrom(passion: Int?): Passion? {
        return if (passion != null) {
            Passion.values().find { it.value == passion }
        } else null
    }

    /**
     * Treats the input as Unix seconds, so 1500 becomes 1,500,000 ms after the epoch.
     */
    private fun getBirthFrom(birth: Long?): DateTime? {
        return if (birth != null) DateTime(birth * 1000L) else null
    }

    /**
     * birth arrives already converted by the Gson adapter. An unknown country code or passion
     * value becomes null instead of causing an error.
     */
    fun map(param: MyProfileApiModel): MyProfileModel {
        return MyProfileModel(param.entryId,
                param.email,
                param.isProfileComplete,
                param.firstName,
                param.lastName,
                param.photo,
                getCountryFrom(param.country),
                param.birth,
                getPassionFrom(param.passion))
    }

    fun map(param: MediaApiModel): ProfileImageModel {
        return ProfileImageModel().also { model ->
            model.entryId = param.entryId
            model.deleted = false
            model.modelID = param.id
            // The negated current time in milliseconds gives a negative local id; two calls within
            // the same millisecond produce the same id.
            model.id = -DateTime.now().millis
            model.syncId = UUID.randomUUID().toString()
            model.url = param.links?.content
            model.offline = false
        }
    }

    /**
     * created is not passed, so it stays null, and the cached entry's date falls back to the
     * current time.
     */
    fun mapApi(param: MyProfileModel) = MyProfileApiModel(
            entryId = param.id,
            email = param.email,
            firstName = param.firstName,
            lastName = param.lastName,
            photo = param.imageModel,
            isProfileComplete = param.isProfileComplete,
            country = param.country?.code,
            birth = param.birth,
            passion = param.passion?.value
    )

    /**
     * Copies only the modelID and the content link.
     */
    private fun map(image: ProfileImageModel): MediaApiModel {
        val media = MediaApiModel()
        media.id = image.modelID
        val links = MediaLinksApiModel()
        links.content = image.url
        media.links = links
        return media
    }

    private fun mapToUserImage(image: ProfileImageModel): UserInfoImageModel {
        val userInfoModel = UserInfoImageModel()
        userInfoModel.modelID = image.modelID
        userInfoModel.url = image.url
        return userInfoModel
    }

    /**
     * A null email becomes an empty string, and the image is reduced to its modelID and url.
     */
    fun mapToUserInfo(param: MyProfileModel): UserInfoModel {
        return UserInfoModel(param.id,
                param.email ?: "",
                param.firstName,
                param.lastName,
                param.imageModel?.let { mapToUserImage(it) })
    }
}
