package de.melledor.spo.hunting.shared.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableArrayList

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.databinding.SheetMediaTypePickerBinding
import de.melledor.spo.hunting.diary.adapters.ConnectedDevicesMediaAdapter
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.helpers.MediaType

/**
 * Each pick goes to the nearest callback on a parent fragment, then the activity, then the
 * application.
 */
class MediaTypePicker: BottomSheetDialogFragment(), SimpleRecyclerViewAdapter.Callback<Any?> {

  companion object

  lateinit var binding: SheetMediaTypePickerBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)

    // Inflate the layout for this fragment
    binding = SheetMediaTypePickerBinding.inflate(inflater, container, false).apply {
      // A missing or unparsable argument gives a null model and an empty device list.
      setModel(readModelArgument())

      // Each option reports its type before Q3 runs. With no callback found, the pick is dropped.
      photoOption.setOnClickListener {
        findMediaTypeCallback()?.onMediaTypePicked(MediaType.Photo)
        dismiss()
      }

      videoOption.setOnClickListener {
        findMediaTypeCallback()?.onMediaTypePicked(MediaType.Video)
        dismiss()
      }

      localImagesOption.setOnClickListener {
        findMediaTypeCallback()?.onMediaTypePicked(MediaType.LocalImages)
        dismiss()
      }

      localImagesAndVideosOption.setOnClickListener {
        findMediaTypeCallback()?.onMediaTypePicked(MediaType.LocalImagesAndVideos)
        dismiss()
      }

      mediaTypeList.adapter = ConnectedDevicesMediaAdapter(
          ObservableArrayList<String>().apply {
            replaceAll(readModelArgument()?.connectedDevicesNames ?: emptyList())
          },
          this@MediaTypePicker as SimpleRecyclerViewAdapter.Callback<String>
      )
    }

    return binding.root
  }

  override fun onItemClick(item: Any?) {
    // A non-String item throws here. A null item still runs Q3 but reports nothing.
    val filePath = item as String?
    dismiss()
    if (filePath != null) {
      var parent = parentFragment
      // Stops at the nearest ancestor implementing the callback. The activity and application are
      // only fallbacks.
      while (parent != null && parent !is IConnectedDeviceMediaPickerCallback) {
        parent = parent.parentFragment
      }
      ((parent as? IConnectedDeviceMediaPickerCallback) ?: (activity as? IConnectedDeviceMediaPickerCallback)
          ?: (activity?.application as? IConnectedDeviceMediaPickerCallback))
          ?.onDeviceFilePicked(filePath)
    }
  }

  fun findMediaTypeCallback(): IMediaTypePickerCallback? {
    var parent = parentFragment
    while (parent != null && parent is IMediaTypePickerCallback == false) {
      parent = parent.parentFragment
    }
    return (parent as? IMediaTypePickerCallback) ?: (activity as? IMediaTypePickerCallback) ?: (activity?.application as? IMediaTypePickerCallback)
  }

  fun readModelArgument(): MediaTypePickerModel? {
    // Any parse exception yields a null model rather than a crash.
    val json = arguments?.getString(".data")
    return try {
      GsonFactory.gson.fromJson(json, MediaTypePickerModel::class.java)
    } catch (e: Exception) {
      null
    }
  }
}
