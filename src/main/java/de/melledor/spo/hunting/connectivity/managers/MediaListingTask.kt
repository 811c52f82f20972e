/*
 * Lists every picture and video on the connected device, downloads the bytes for each one and
 * returns them as gallery models. It first runs a picture search through the JNA SDK binding, then
 * a video search through the HCNetSDK wrapper, with each search capped at 1001 steps and limited
 * to the same date window. Both results are turned into SentosaMedia entries; video names are
 * rewritten from .MP4 to .thm. Each entry is then fetched with NET_DVR_GetPicture_V30. SDK
 * failures close any open search handle and throw a Sentosa exception that carries the SDK error
 * code.
 */
package de.melledor.spo.hunting.connectivity.managers

import com.hcnetsdk.jna.HCNetSDKByJNA
import com.hcnetsdk.jna.HCNetSDKJNAInstance
import com.hikvision.netsdk.HCNetSDK
import com.hikvision.netsdk.NET_DVR_FILECOND
import com.hikvision.netsdk.NET_DVR_FINDDATA_V30
import com.sun.jna.Memory
import com.sun.jna.Pointer
import com.sun.jna.ptr.IntByReference

import de.melledor.spo.hunting.connectivity.exceptions.SentosaFindNextPictureException
import de.melledor.spo.hunting.connectivity.exceptions.SentosaFindNextVideoException
import de.melledor.spo.hunting.connectivity.exceptions.SentosaFindPictureException
import de.melledor.spo.hunting.connectivity.exceptions.SentosaFindVideoException
import de.melledor.spo.hunting.connectivity.exceptions.SentosaPictureDownloadException
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.CPSentosaGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryModel
import de.melledor.spo.hunting.shared.models.consts.domain.FileType

import java.util.concurrent.Callable

import kotlin.text.Charsets

import org.joda.time.DateTime

/**
 * Runs the whole listing on the calling thread; it reads the connection manager from the given
 * media manager.
 */
class MediaListingTask : Callable<ArrayList<SentosaGalleryModel>> {

    val manager: CPSentosaMediaManager

    constructor(manager: CPSentosaMediaManager) {
        this.manager = manager
    }

    /**
     * The result holds all pictures first, then all videos, each in the order the SDK returned
     * them.
     */
    public override fun call(): ArrayList<SentosaGalleryModel> {
        val instance : HCNetSDKByJNA = HCNetSDKJNAInstance.getInstance()
        val connectionManager : ICPSentosaConnectionManager = this.manager.connectionManager
        // The value from getFirmwareVersion is passed to the SDK as the user ID, here and in every
        // later SDK call.
        val iUserID : Int = connectionManager.getFirmwareVersion()
        val imageFiles : ArrayList<HCNetSDKByJNA.NET_DVR_FIND_PICTURE_V40> = ArrayList()
        val findParam : HCNetSDKByJNA.NET_DVR_FIND_PICTURE_PARAM = HCNetSDKByJNA.NET_DVR_FIND_PICTURE_PARAM()
        // getSignalStrength supplies the channel number for the search.
        findParam.lChannel = connectionManager.getSignalStrength()
        findParam.byFileType = (-1).toByte()
        // The search window runs from 2020-01-01 to 2035-12-31; files dated outside it are not
        // listed.
        findParam.struStartTime.dwYear = 2020
        findParam.struStartTime.dwMonth = 1
        findParam.struStartTime.dwDay = 1
        findParam.struStopTime.dwYear = 2035
        findParam.struStopTime.dwMonth = 12
        findParam.struStopTime.dwDay = 31
        // JNA structures must be written to native memory before their pointer is handed over; the
        // nested times are written as well as the outer structure.
        findParam.struStartTime.write()
        findParam.struStopTime.write()
        findParam.write()
        // A handle of -1 means the search could not start, which leads to
        // SentosaFindPictureException.
        val findKey : Int = instance.NET_DVR_FindPicture(iUserID, findParam.pointer)
        if (findKey != -1) {
            var i = 0
            while (true) {
                // Counts every step, including Continue steps, so at most 1001 results are taken
                // before the handle is closed.
                if (i >= 1001) {
                    HCNetSDKJNAInstance.getInstance().NET_DVR_CloseFindPicture(findKey)
                    break
                }
                // A new structure on each step keeps every stored result in its own native buffer.
                val fileData : HCNetSDKByJNA.NET_DVR_FIND_PICTURE_V40 = HCNetSDKByJNA.NET_DVR_FIND_PICTURE_V40()
                val findState : Int = HCNetSDKJNAInstance.getInstance().NET_DVR_FindNextPicture_V40(findKey, fileData.pointer)
                var materialFindType : MaterialFindType

                // A -1 result is a hard failure: the last SDK error is read, and the handle is
                // closed before throwing.
                if (findState == -1) {
                    val errorCode : Int = HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
                    HCNetSDKJNAInstance.getInstance().NET_DVR_CloseFindPicture(findKey)
                    throw SentosaFindNextPictureException(
                        CPSentosaMediaManager.getErrorMessage(errorCode), errorCode
                    )
                }

                // Maps the SDK search status to the search state
                materialFindType = if (findState != 1000) {
                    // The status mapping is: 1000 is Next, 1001 or 1003 is End, 1002 is Continue
                    // and anything else is Failed.
                    if (findState != 1001 && findState != 1003) {
                        if (findState != 1002) {
                            MaterialFindType.Failed
                        } else {
                            MaterialFindType.Continue
                        }
                    } else {
                        MaterialFindType.End
                    }
                } else {
                    MaterialFindType.Next
                }

                when (materialFindType) {
                    MaterialFindType.Next -> {
                        // Copies the native result into the Java fields before the structure is
                        // kept.
                        fileData.read()
                        imageFiles.add(fileData)
                    }
                    MaterialFindType.End -> {
                        HCNetSDKJNAInstance.getInstance().NET_DVR_CloseFindPicture(findKey)
                        break
                    }
                    MaterialFindType.Failed -> {
                        val errorCode : Int = HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
                        HCNetSDKJNAInstance.getInstance().NET_DVR_CloseFindPicture(findKey)
                        throw SentosaFindNextPictureException(
                            CPSentosaMediaManager.getErrorMessage(errorCode), errorCode
                        )
                    }
                    else -> {

                    }
                }
                // Continue steps do nothing but still use up one of the 1001 steps.
                i++
            }
        }
        else
        {
            // Only the error code from the SDK is reported; no handle exists to close.
            val errorCode : Int = HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
            throw SentosaFindPictureException(
                CPSentosaMediaManager.getErrorMessage(errorCode), errorCode
            )
        }

        val listCapacity : Int = imageFiles.size
        val pictures : ArrayList<SentosaMedia> = ArrayList<SentosaMedia>(listCapacity)
        for (file in imageFiles) {
            val fileName: ByteArray = file.sFileName
            val fileSize : Int = file.dwFileSize
            val fileType : FileType = FileType.Image
            val year : Int = file.struTime.dwYear
            val month : Int = file.struTime.dwMonth
            val day : Int = file.struTime.dwDay
            val hour : Int = file.struTime.dwHour
            val minute : Int = file.struTime.dwMinute
            val second : Int = file.struTime.dwSecond
            // Seconds precision with milliseconds set to 0; Joda throws IllegalFieldValueException
            // for an invalid field, such as month 0.
            val time : DateTime = DateTime(year, month, day, hour, minute, second, 0)
            val media: SentosaMedia = SentosaMedia(fileName, fileSize, fileType, time)
            pictures.add(media)
        }

        // The video search goes through the HCNetSDK wrapper, not the JNA binding used for
        // pictures.
        val sdkInstance : HCNetSDK = HCNetSDK.getInstance()
        val firmwareVersion : Int = connectionManager.getFirmwareVersion()
        val condinfo : NET_DVR_FILECOND = NET_DVR_FILECOND()
        condinfo.lChannel = connectionManager.getSignalStrength()
        condinfo.dwFileType = 255
        condinfo.struStartTime.dwYear = 2020
        condinfo.struStartTime.dwMonth = 1
        condinfo.struStartTime.dwDay = 1
        condinfo.struStopTime.dwYear = 2035
        condinfo.struStopTime.dwMonth = 12
        condinfo.struStopTime.dwDay = 31
        val videoKey : Int = sdkInstance.NET_DVR_FindFile_V30(
            firmwareVersion,
            condinfo
        )
        val videoFiles : ArrayList<NET_DVR_FINDDATA_V30> = ArrayList()
        if (videoKey != -1) {
            // The range 0..1000 is inclusive, which gives the same 1001-step cap as the picture
            // loop.
            for (j in 0..1000) {
                val videoData : NET_DVR_FINDDATA_V30 = NET_DVR_FINDDATA_V30()
                val findFileState : Int = HCNetSDK.getInstance().NET_DVR_FindNextFile_V30(videoKey, videoData)
                var materialFindType : MaterialFindType?
                if (findFileState == -1) {
                    val errorCode : Int = HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
                    sdkInstance.NET_DVR_FindClose_V30(videoKey)
                    throw SentosaFindNextVideoException(
                        CPSentosaMediaManager.getErrorMessage(errorCode), errorCode
                    )
                }

                materialFindType = if (findFileState != 1000) {
                    if (findFileState != 1001 && findFileState != 1003) {
                        if (findFileState != 1002) {
                            MaterialFindType.Failed
                        } else {
                            MaterialFindType.Continue
                        }
                    } else {
                        MaterialFindType.End
                    }
                } else {
                    MaterialFindType.Next
                }
                when (materialFindType) {
                    MaterialFindType.Next -> {
                        videoFiles.add(videoData)
                    }
                    // Leaving the loop, whether by End or by reaching the cap, reaches the single
                    // close call after the loop.
                    MaterialFindType.End -> {
                        break
                    }
                    MaterialFindType.Failed -> {
                        val errorCode : Int = HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
                        sdkInstance.NET_DVR_FindClose_V30(videoKey)
                        throw SentosaFindNextVideoException(
                            CPSentosaMediaManager.getErrorMessage(errorCode), errorCode
                        )
                    }
                    else -> {

                    }
                }
            }
            // Closes the video handle after a normal end; failure paths close it themselves before
            // throwing.
            sdkInstance.NET_DVR_FindClose_V30(videoKey)
        }
        else
        {
            val errorCode : Int = HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
            throw SentosaFindVideoException(
                CPSentosaMediaManager.getErrorMessage(errorCode), errorCode
            )
        }
        val listCapacityVideo : Int = videoFiles.size
        val videos : ArrayList<SentosaMedia> = ArrayList<SentosaMedia>(listCapacityVideo)
        for (file in videoFiles) {
            val fileName : ByteArray = file.sFileName
            val fileNameString: String = CPSentosaMediaManager.bytesToString(fileName)
            // A zero-filled array of the original length, so the rewritten name keeps the size of
            // the SDK name field.
            val emptyBytes : ByteArray = ByteArray(fileName.size) { 0 }

            // Videos are fetched by the file name of their .thm thumbnail
            val bytes : ByteArray = fileNameString.replace(".MP4", ".thm", false).toByteArray(
                Charsets.UTF_8
            )
            // copyInto writes the new bytes at the start and returns the padded array. ".MP4" and
            // ".thm" are both four characters, so an ASCII name keeps its length. A longer UTF-8
            // result would exceed the array and throw.
            val thmBytes : ByteArray = bytes.copyInto(emptyBytes)

            val fileSize : Int = file.dwFileSize
            val fileType : FileType = FileType.Video
            // Videos are dated by their start time.
            val fileTimeYear : Int = file.struStartTime.dwYear
            val fileTimeMonth : Int = file.struStartTime.dwMonth
            val fileTimeDay : Int = file.struStartTime.dwDay
            val fileTimeHour : Int = file.struStartTime.dwHour
            val fileTimeMinute : Int = file.struStartTime.dwMinute
            val fileTimeSecond : Int = file.struStartTime.dwSecond
            val fileTimeDateTime : DateTime = DateTime(fileTimeYear, fileTimeMonth, fileTimeDay, fileTimeHour, fileTimeMinute, fileTimeSecond, 0)
            val media : SentosaMedia = SentosaMedia(thmBytes, fileSize, fileType, fileTimeDateTime)
            videos.add(media)
        }

        // Pictures come before videos in the combined list.
        val allMedia : List<SentosaMedia> = pictures.plus(videos)
        val collectionSizeOrDefault : Int = allMedia.size
        val destination : ArrayList<SentosaGalleryModel> = ArrayList<SentosaGalleryModel>(collectionSizeOrDefault)
        for (item in allMedia) {
            val fileName: ByteArray = item.fileName
            val fileType : FileType = item.fileType
            val dateTime : DateTime = item.date
            // The receive buffer is the reported file size plus 1024 bytes, e.g. 50000 gives
            // 51024. Only the length the SDK returns is copied out below.
            val size : Int = item.fileSize + 1024
            // Native receive buffer that the SDK fills with the file contents.
            val buffer: Pointer = Memory(size.toLong())
            // Native copy of the name bytes, including any zero padding, passed as the file to
            // fetch.
            val memory: Memory = Memory(fileName.size.toLong())
            memory.write(0L, fileName, 0, fileName.size)
            val returnedSize : IntByReference = IntByReference()
            // Every item is fetched this way, videos through their .thm name. A single failure
            // aborts the whole listing; no search handle is open at this point.
            if (!HCNetSDKJNAInstance.getInstance().NET_DVR_GetPicture_V30(connectionManager.getFirmwareVersion(), memory, buffer, size, returnedSize)) {
                val errorCode : Int = HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
                throw SentosaPictureDownloadException(
                    CPSentosaMediaManager.getErrorMessage(errorCode), errorCode
                )
            }

            // Only the byte count the SDK reports is copied out of the buffer.
            val byteArray: ByteArray = buffer.getByteArray(0L, returnedSize.value)
            // Turns .thm names back into .MP4 for display; picture names without ".thm" stay
            // unchanged.
            val fileNameToString : String = CPSentosaMediaManager.bytesToString(fileName).replace(".thm", ".MP4", false)
            val galleryItem : CPSentosaGalleryItemModel = CPSentosaGalleryItemModel(
                "",
                fileNameToString,
                dateTime,
                fileType
            )
            destination.add(
                SentosaGalleryModel(
                    byteArray,
                    galleryItem
                )
            )
        }

        return destination
    }

}
