/*
 * Shows the current profile's shot pictures in a swipeable pager with a dot indicator, and opens
 * an editor to change them. The injected view model is initialised with the profile from the
 * nearest IProfileDetailsCallback and given an optional start mode from the arguments. The pager
 * and the dots bind to the same images list and current index, so swiping and the dot state stay
 * in step.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentBallisticShotPicturesBinding
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.bindCurrentIndex
import de.melledor.spo.hunting.shared.gallery.BigImagesAdapter
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticShotPicturesViewModel
import javax.inject.Inject

class BallisticShotPicturesFragment : BaseCalculationNestedFragment<FragmentBallisticShotPicturesBinding>() {

    @Inject
    lateinit var viewModel: BallisticShotPicturesViewModel

    override fun getLayoutResId() = R.layout.fragment_ballistic_shot_pictures

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate so that viewModel is set before the rest of onCreate reads
        // it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // The profile may be null here if no callback is found, and it is passed on as is.
        viewModel.initCommand.execute(profileCallback?.currentProfile)

        // A missing argument and JSON that fails to parse both leave the start mode null instead
        // of breaking creation.
        viewModel.startMode.setFieldValue(
                arguments?.getString(KEY_START_MODE)?.let {
                    try {
                        GsonFactory.gson.fromJson(it, BallisticDetailsStartMode::class.java)
                    } catch (ignored: Exception) {
                        null
                    }
                })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding.setViewModel(viewModel)

        // The regular action button and the one in the no-photos layout open the same editor.
        binding.actionButton.setOnClickListener { showShotPictureEditor() }
        binding.noPhotosBinding.actionButton.setOnClickListener { showShotPictureEditor() }

        binding.photoPager.adapter = BigImagesAdapter(childFragmentManager, viewModel.images)
        binding.dotsIndicator.setObserveList(viewModel.images)

        viewModel.currentIndex.bindCurrentIndex(binding.photoPager)
        binding.dotsIndicator.setupWith(viewModel.currentIndex)

        return view
    }

    fun showShotPictureEditor() {
        // The tag is this class's name, not the editor's, and the same name labels the back-stack
        // entry.
        val name = BallisticShotPicturesFragment.getClassName()
        val fragment = BallisticEditShotPictureFragment.newInstance()
        // Skips the transaction when the fragment is detached or an editor with that tag already
        // exists, so repeated taps add only one.
        if (isAdded && childFragmentManager.findFragmentByTag(name) == null) {
            // Replaces the photo container's content and pushes a back-stack entry so that back
            // returns to the pager. commitAllowingStateLoss lets the transaction run even after
            // state has been saved.
            childFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left,
                            R.anim.slide_in_left,
                            R.anim.slide_out_right
                    )
                    .replace(binding.photoContainer.id, fragment, name)
                    .addToBackStack(name)
                    .commitAllowingStateLoss()
        }
    }

    companion object {

        private const val KEY_START_MODE = "BallisticShotPicturesFragment.Mode"
    }
}
