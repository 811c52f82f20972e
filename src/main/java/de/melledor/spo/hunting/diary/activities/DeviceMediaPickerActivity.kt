/*
 * Lets the user pick one media item from a device folder and returns it to the caller. onCreate
 * injects the view model, wires the gallery list with a divider, starts loading when the launching
 * intent carries a folder path, and observes the selection. A chosen item is sent back as JSON and
 * the activity finishes. The BundleKey constants define both the incoming path and the outgoing
 * result.
 */
package de.melledor.spo.hunting.diary.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.DividerItemDecoration

import dagger.android.AndroidInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.adapter.singapur.CPSingapurMediaGalleryItemsAdapter
import de.melledor.spo.hunting.databinding.ActivityDeviceMediaPickerBinding
import de.melledor.spo.hunting.diary.viewmodels.DeviceMediaPickerViewModel
import de.melledor.spo.hunting.shared.activities.BaseToolbarActivity
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.observeSelected

import javax.inject.Inject

class DeviceMediaPickerActivity : BaseToolbarActivity() {
    @Inject
    lateinit var viewModel: DeviceMediaPickerViewModel
    lateinit var binding: ActivityDeviceMediaPickerBinding

    override fun inflateToolbarLayout() {
        // binding is only assigned here, so this has to have run before onCreate reads
        // binding.resultList after super.onCreate; the content is attached inside the base
        // layout's frameLayout.
        binding = ActivityDeviceMediaPickerBinding.inflate(layoutInflater, super.binding.frameLayout, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate so viewModel is set before anything reads it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding.resultList.adapter = CPSingapurMediaGalleryItemsAdapter(viewModel.items)
        binding.resultList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(this@DeviceMediaPickerActivity.getDrawable(R.drawable.list_divider_background)!!)
        })

        binding.viewModel = viewModel

        val bundle = intent.extras
        if (bundle != null && bundle.containsKey(BundleKey.path)) {
            // Without a path extra nothing is loaded; if the key is present but holds null, the
            // return leaves onCreate early and skips the selection observer below.
            viewModel.loadCommand.execute(bundle.getString(BundleKey.path) ?: return)
        }

        // A selection returns RESULT_OK with the item as JSON under selectedItem and closes the
        // picker. The JSON holds the item's own fields, which callers read as a CPGalleryItemModel.
        observeSelected(viewModel.selectedItem) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(BundleKey.selectedItem, GsonFactory.gson.toJson(it))
            })

            this@DeviceMediaPickerActivity.finish()
        }

        binding.viewModel = viewModel
    }

    companion object {
        /**
         * Namespaced extra keys; callers must use these same constants to pass the folder path and
         * to read the selected item.
         */
        object BundleKey {
            const val path = "huntingapp:activity_device_media_picker.folder_path"
            const val selectedItem = "huntingapp:activity_device_media_picker.selected_media"
        }
    }
}
