/*
 * Converts user info between API and domain models in both directions, photo included, and wraps
 * API sharing members into SharingMemberModel lists; reading API data asserts required ids with
 * !!.
 */
package de.melledor.spo.hunting.shared.mappers

import de.melledor.spo.hunting.data.models.shared.media.MediaApiModel
import de.melledor.spo.hunting.data.models.shared.media.MediaLinksApiModel
import de.melledor.spo.hunting.shared.models.UserInfoImageModel
import de.melledor.spo.hunting.shared.models.UserInfoModel
import de.melledor.spo.hunting.shared.models.api.SharingMemberApiModel
import de.melledor.spo.hunting.shared.models.api.UserInfoApiModel
import de.melledor.spo.hunting.shared.models.sharing.SharingMemberModel

object UserInfoMapper {

    /**
     * A null id, or a photo that lacks an id, links or content, throws NullPointerException. Null
     * texts become empty strings, and a null photo gives a null image model.
     */
    fun toUserInfoModel(param: UserInfoApiModel): UserInfoModel {
        return with(param) {
            UserInfoModel(
                    id!!,
                    email ?: "",
                    firstName ?: "",
                    lastName ?: "",
                    photo?.let {
                        UserInfoImageModel().apply {
                            modelID = it.id!!
                            url = it.links?.content!!
                        }
                    })
        }
    }

    /**
     * Copies the values as they are; an image becomes a MediaApiModel that holds only its id and
     * content link.
     */
    fun toUserInfoApiModel(param: UserInfoModel): UserInfoApiModel {
        return with(param) {
            UserInfoApiModel(
                    id,
                    email,
                    firstName,
                    lastName,
                    imageModel?.let {
                        MediaApiModel().apply {
                            id = it.modelID
                            links = MediaLinksApiModel().apply {
                                content = it.url
                            }
                        }
                    })
        }
    }

    /**
     * A null list gives null; each member goes through toUserInfoModel, so one malformed member
     * makes the whole call fail.
     */
    fun toSharingMemberModels(sharedMembers: List<SharingMemberApiModel>?): ArrayList<SharingMemberModel>? {
        return sharedMembers?.map {
            SharingMemberModel(toUserInfoModel(it.member))
        }?.toCollection(arrayListOf())
    }
}
