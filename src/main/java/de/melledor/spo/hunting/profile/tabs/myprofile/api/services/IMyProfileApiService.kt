/*
 * Declares the profile API calls as jdeferred promises that fail with a Throwable and report
 * progress as an Int.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.api.services

import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileImageModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileUploadImageModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileApiModel
import org.jdeferred.Promise

/**
 * The three calls of /api/me/profile: read, update and the photo upload.
 */
interface IMyProfileApiService {
    /**
     * Resolves with the image model of the uploaded photo.
     */
    fun uploadImage(imageModel: ProfileUploadImageModel): Promise<ProfileImageModel, Throwable, Int>
    fun getProfile(): Promise<MyProfileApiModel, Throwable, Int>
    /**
     * Sends the whole edited profile and resolves with the server's version of it.
     */
    fun updateProfile(updatedProfile: MyProfileApiModel): Promise<MyProfileApiModel, Throwable, Int>
}
