/*
 * Shows a loading dialog described by a LoadingDataModel stored as JSON in its arguments, and
 * reports back when its action completes. initData creates the view model, fills its texts from
 * string resources and subscribes to the action event. initViews binds the view model and loads
 * the image with Glide. On success the dialog dismisses itself and passes the request code to the
 * nearest LoadingDataCallback.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.core.extensions.setIntValue
import de.melledor.spo.hunting.databinding.DialogShanghaiZeroingProfilesLoadingBinding
import de.melledor.spo.hunting.shared.dialogs.viewmodels.LoadingDataDialogViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.observeEvent

open class LoadingDataDialog : BaseDialogFragment<DialogShanghaiZeroingProfilesLoadingBinding>() {
    private lateinit var viewModel: LoadingDataDialogViewModel

    override fun getLayoutId(): Int {
        return R.layout.dialog_shanghai_zeroing_profiles_loading
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        // The model is parsed again here because no parsed copy is kept in a field.
        Glide.with(requireActivity()).load(getLoadingDataModel()?.image).into(binding.iconView)
    }

    override fun initData() {
        viewModel = LoadingDataDialogViewModel()
        observeEvent(viewModel.action.success) {
            if (isAdded) {
                dismiss()
                // Look for the callback in the parent fragments, then in the activity, then in the application
                var callback: LoadingDataCallback? = null
                var f: Fragment? = parentFragment
                while (f != null) {
                    if (f is LoadingDataCallback) {
                        callback = f
                        break
                    }
                    f = f.parentFragment
                }
                if (callback == null) {
                    callback = activity as? LoadingDataCallback
                        ?: activity?.application as? LoadingDataCallback
                }
                if (callback != null) {
                    // Without arguments the code is -1; with arguments that lack requestCodeKey,
                    // Bundle.getLong gives 0.
                    callback.onDataLoaded(arguments?.getLong(requestCodeKey) ?: -1L)
                }
            }
        }
        val model = getLoadingDataModel()
        if (model != null) {
            viewModel.title.setFieldValue(model.title?.let { getString(it) })
            viewModel.message.setFieldValue(model.message)
            // imageSubtitle is converted with toInt() and used as a string resource id.
            viewModel.subtitle.setFieldValue(model.imageSubtitle?.toInt()?.let { getString(it) })
            viewModel.buttonText.setFieldValue(model.buttonText?.let { getString(it) })
            // -1 marks a missing image.
            viewModel.iconResId.setIntValue(model.image ?: -1)
        }
    }

    /**
     * Parses the arguments on every call; missing arguments or unparsable JSON return null.
     */
    fun getLoadingDataModel(): LoadingDataModel? {
        val json = arguments?.getString(dataKey)
        return try {
            GsonFactory.gson.fromJson(json, LoadingDataModel::class.java)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        @JvmField
        val dataKey: String = LoadingDataDialog.getClassName() + ".data"
        @JvmField
        val requestCodeKey: String = LoadingDataDialog.getClassName() + ".requestCode"
    }
}
