/*
 * Lets a parent fragment react when a preview image is clicked.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry

interface DiaryPreviewImageCallback {
    fun onPreviewClicked()
}
