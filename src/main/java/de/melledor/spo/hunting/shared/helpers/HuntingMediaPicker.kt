/*
 * Shows a media-type chooser dialog, starts the matching camera, gallery, content-chooser or
 * connected-device picker, and routes the activity result back to the calling fragment. The source
 * fragment is cast to the library callback for each type. When it does not implement that
 * callback, launching stops early and results go nowhere. Launch and result handling meet only
 * through request codes, so the code passed to startActivityForResult must match a branch in
 * handlePickerResult. The camera types also need the string returned by pickMedia kept and passed
 * back as filePath, because handlePickerResult builds a new picker instance for each result.
 */
package de.melledor.spo.hunting.shared.helpers

import android.content.Intent
import android.os.Bundle
import com.kbeanie.multipicker.api.CameraImagePicker
import com.kbeanie.multipicker.api.CameraVideoPicker
import com.kbeanie.multipicker.api.ImagePicker
import com.kbeanie.multipicker.api.MediaPicker
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.callbacks.MediaPickerCallback
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback
import com.kbeanie.multipicker.api.exceptions.PickerException
import com.kbeanie.multipicker.utils.FileUtils
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPGalleryItemModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.diary.activities.DeviceMediaPickerActivity
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.fragments.IConnectedDeviceMediaPickerCallback
import de.melledor.spo.hunting.shared.fragments.MediaTypePicker
import de.melledor.spo.hunting.shared.fragments.MediaTypePickerModel
import java.util.EnumSet

object HuntingMediaPicker {

    /**
     * Adds the chooser as a child dialog of source. The model is stored as JSON in the fragment
     * arguments under the ".data" key.
     */
    fun showMediaTypePicker(source: BaseFragment<*>,
                            message: String,
                            availableTypes: EnumSet<MediaType>,
                            connectedDevicesNames: List<String>) {
        // A fragment that is not added has no usable childFragmentManager, so the call is dropped
        // instead of throwing.
        if(!source.isAdded) {
            return
        }

        val fragmentManager = source.childFragmentManager
        val transaction = fragmentManager.beginTransaction()

        val model = MediaTypePickerModel(message, availableTypes, connectedDevicesNames)
        val typePicker = MediaTypePicker()
        // Keeps any arguments the new fragment already has and adds the JSON entry to them.
        typePicker.arguments = (typePicker.arguments
            ?: Bundle()).apply {
            putString(
                ".data",
                GsonFactory.gson.toJson(model, MediaTypePickerModel::class.java)
            )
        }

        // The tag is the class name, so a second call while a chooser is still attached adds
        // nothing; the empty transaction is still committed.
        if(source.childFragmentManager.findFragmentByTag(typePicker.getClassName()) == null) {
            transaction.add(typePicker, typePicker.getClassName())
        }

        transaction.commit()
    }

    // Request codes: 3111 gallery image, 4222 camera photo, 6444 camera video,
    // 10888 gallery images and videos, 700 connected device media
    fun isPickerRequestCode(requestCode:Int): Boolean {
        return requestCode == 3111 ||
                requestCode == 4222 ||
                requestCode == 6444 ||
                requestCode == 10888 ||
                requestCode == 700
    }

    /**
     * Builds a fresh library picker for the request code and submits the result intent to it. Only
     * the camera codes 4222 and 6444 read filePath, which must be the value pickMedia returned for
     * Photo or Video. If source lacks the matching callback interface, the cast yields null and
     * the picker has no callback to report to.
     */
    fun handlePickerResult(source: BaseFragment<*>, requestCode:Int, data: Intent?, filePath:String?) {
        when(requestCode) {
            3111 -> {
                val imagePicker = ImagePicker(source.requireActivity())
                imagePicker.setImagePickerCallback(source as? ImagePickerCallback)
                imagePicker.submit(data)
            }
            4222 -> {
                val cameraPicker = CameraImagePicker(source.requireActivity())
                // The new picker instance does not know where the camera wrote its file, so the
                // path saved at launch is restored first.
                cameraPicker.reinitialize(filePath)
                cameraPicker.setImagePickerCallback(source as? ImagePickerCallback)
                cameraPicker.submit(data)
            }
            6444 -> {
                val cameraPicker = CameraVideoPicker(source.requireActivity())
                cameraPicker.reinitialize(filePath)
                cameraPicker.setVideoPickerCallback(source as? VideoPickerCallback)
                cameraPicker.submit(data)
            }
            10888 -> {
                val picker = MediaPicker(source.requireActivity())
                picker.setMediaPickerCallback(source as? MediaPickerCallback)
                picker.submit(data)
            }
            700 -> {
                val callback = source as? IConnectedDeviceMediaPickerCallback

                // Nothing happens when source does not implement the device callback.
                callback?.let { callback ->
                    val result = data?.getStringExtra("huntingapp:activity_device_media_picker.selected_media")
                    // A missing extra or malformed JSON ends in onGalleryItemPicked(null), so the
                    // callback must accept a null item.
                    val item = try {
                        GsonFactory.gson.fromJson(result, CPGalleryItemModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                            callback.onGalleryItemPicked(item)
                }
            }
        }
    }

    /**
     * Does nothing when the fragment has no context. Slashes become underscores so the device name
     * forms one folder segment, e.g. "Cam/1" gives "Cam_1". The result returns with code 700 and
     * is parsed in handlePickerResult.
     */
    fun launchDeviceMediaPicker(source: BaseFragment<*>, deviceName: String) {
        val context = source.context ?: return
        val targetFolder = FileUtils.getExternalFilesDir(deviceName.replace('/', '_'), context)
        val intent = Intent(context, DeviceMediaPickerActivity::class.java)

        intent.putExtra("huntingapp:activity_device_media_picker.folder_path", targetFolder)
        source.startActivityForResult(
            intent,
            700
        )
    }

    /**
     * For Photo and Video it returns the string from the camera picker call, which the caller must
     * keep as filePath. A missing callback gives "" for camera types and null for the others. A
     * PickerException is reported through onError and gives null.
     */
    fun pickMedia(source: BaseFragment<*>, mediaType: MediaType): String? {
        when(mediaType) {
            MediaType.Photo -> {
                val callback = source as? ImagePickerCallback ?:
                    return ""
                val cameraPicker = CameraImagePicker(source.requireActivity())
                cameraPicker.shouldGenerateThumbnails(false)
                cameraPicker.shouldGenerateMetadata(false)
                cameraPicker.setImagePickerCallback(callback)
                return try {
                    cameraPicker.pickImage()
                } catch (e: PickerException) {
                    e.printStackTrace()
                    callback.onError(e.message)
                    null
                }
            }
            MediaType.Video -> {
                val callback = source as? VideoPickerCallback ?:
                    return ""
                val cameraPicker = CameraVideoPicker(source.requireActivity())
                cameraPicker.shouldGeneratePreviewImages(false)
                cameraPicker.shouldGenerateMetadata(false)
                cameraPicker.setVideoPickerCallback(callback)
                return try {
                    cameraPicker.pickVideo()
                } catch (e: PickerException) {
                    e.printStackTrace()
                    callback.onError(e.message)
                    null
                }
            }
            MediaType.LocalImages -> {
                val callback = source as? ImagePickerCallback ?:
                    return null
                val picker = ImagePicker(source.requireActivity())
                picker.shouldGenerateThumbnails(false)
                picker.shouldGenerateMetadata(false)
                picker.setImagePickerCallback(callback)
                return try {
                    // Gallery results need no saved path, so the call's result is not kept and
                    // null is returned.
                    picker.pickImage()
                    null
                } catch (e: PickerException) {
                    e.printStackTrace()
                    callback.onError(e.message)
                    null
                }
            }
            // The content chooser is started from the fragment itself, so the result reaches its
            // onActivityResult with code 10888. There a new MediaPicker in handlePickerResult
            // processes it.
            MediaType.LocalImagesAndVideos -> {
                val callback = source as? MediaPickerCallback ?:
                    return null
                val picker = MediaPicker(source.requireActivity())
                picker.shouldGenerateThumbnails(false)
                picker.shouldGenerateMetadata(false)
                picker.shouldGeneratePreviewImages(false)
                picker.setMediaPickerCallback(callback)
                return try {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    // The wildcard type together with EXTRA_MIME_TYPES limits the chooser to
                    // images and videos.
                    intent.type = "*/*"
                    intent.putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        arrayOf("image/*", "video/*")
                    )
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // Starts the content chooser with the media list request code
                    source.startActivityForResult(intent, 10888)
                    null
                } catch (e: PickerException) {
                    e.printStackTrace()
                    null
                }
            }
            else -> {
                return null
            }
        }
    }

    /**
     * Same chooser with an empty device list.
     */
    fun showMediaTypePickerWithoutDevices(source: BaseFragment<*>,
                                         message: String,
                                         availableTypes: EnumSet<MediaType>) {
        showMediaTypePicker(source, message, availableTypes, emptyList())
    }
}
