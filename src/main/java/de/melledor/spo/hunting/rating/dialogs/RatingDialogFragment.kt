/*
 * Shows the rating dialog. The fragment gets its view model from Dagger and records in the rating
 * settings that the dialog was rated. Each of the three buttons gets a RatingDialogClickListener
 * bound to this fragment and an index.
 */
package de.melledor.spo.hunting.rating.dialogs

import android.os.Bundle
import app.rating.RatingDialogClickListener
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogRatingBinding
import de.melledor.spo.hunting.rating.viewmodels.RatingDialogViewModel
import javax.inject.Inject

class RatingDialogFragment : BaseDialogFragment<DialogRatingBinding>() {

    companion object {
        const val TAG = "RatingDialogFragment"
    }

    @Inject
    lateinit var viewModel: RatingDialogViewModel

    override fun getLayoutId() = R.layout.dialog_rating

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before viewModel is read, or the lateinit field would throw.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including when the fragment is recreated.
        viewModel.ratingSettings.markRated()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The indices do not follow the button names: the third button gets 0, the first gets 1
        // and the second gets 2.
        binding.thirdButton.setOnClickListener(RatingDialogClickListener(this, 0))
        binding.firstButton.setOnClickListener(RatingDialogClickListener(this, 1))
        binding.secondButton.setOnClickListener(RatingDialogClickListener(this, 2))
    }

    override fun initData() {
    }
}
