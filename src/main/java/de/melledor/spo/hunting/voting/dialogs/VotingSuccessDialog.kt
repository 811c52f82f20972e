/*
 * Confirmation dialog built from the voting success layout. It loads no data, and its dismiss
 * button closes it through the click handler set in initViews.
 */
package de.melledor.spo.hunting.voting.dialogs

import android.os.Bundle
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.voting.databinding.DialogVotingSuccessBinding

class VotingSuccessDialog : BaseDialogFragment<DialogVotingSuccessBinding>() {

    override fun getLayoutId() = R.layout.dialog_voting_success

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.dismissButton.setOnClickListener { dismiss() }
    }
}
