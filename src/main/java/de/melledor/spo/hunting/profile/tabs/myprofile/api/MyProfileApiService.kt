/*
 * Implements the profile API service over ApiMyProfileEndpoint. Each method creates its own
 * ApiService for that endpoint and issues one endpoint call with authorizationHeader from
 * ApiBaseService. It hands userProvider to callWithProvider and returns the resulting jdeferred
 * Promise.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.api

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.profile.tabs.myprofile.api.services.IMyProfileApiService
import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileImageModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileUploadImageModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileApiModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.jdeferred.Promise

class MyProfileApiService(userProvider: IUserProvider) : ApiBaseService(userProvider), IMyProfileApiService {
    override fun uploadImage(imageModel: ProfileUploadImageModel): Promise<ProfileImageModel, Throwable, Int> {


        // The image file is wrapped as a request body and then as a form part whose field name is
        // "file" and whose file name is "image.jpg".
        val requestFile = imageModel.image.asRequestBody("image/png".toMediaType())
        val body = MultipartBody.Part.createFormData("file", "image.jpg", requestFile)


        // Like the other two methods, this passes null as the second ApiService argument and
        // builds the call inside the lambda given to callWithProvider.
        return ApiService(ApiMyProfileEndpoint::class.java, null).callWithProvider({ it.uploadProfileImage(authorizationHeader, body) }, userProvider)
    }

    override fun getProfile(): Promise<MyProfileApiModel, Throwable, Int> {
        return ApiService(ApiMyProfileEndpoint::class.java, null).callWithProvider({
            it.getProfile(authorizationHeader)
        }, userProvider)
    }

    override fun updateProfile(updatedProfile: MyProfileApiModel): Promise<MyProfileApiModel, Throwable, Int> {
        return ApiService(ApiMyProfileEndpoint::class.java, null)
            .callWithProvider({ it.updateProfile(authorizationHeader, updatedProfile) }, userProvider)
    }
}
