/*
 * The image-pick and confirm actions that the add-photo binding calls on its handler.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile

interface BallisticAddPhotoHandler
{
    fun onPickImage()
    fun onConfirm()
}
