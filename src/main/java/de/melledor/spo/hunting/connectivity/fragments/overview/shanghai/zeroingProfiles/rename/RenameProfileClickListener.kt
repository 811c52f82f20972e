package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.rename

import android.view.View

/**
 * Index 0 shows the name conflict. Any other index saves.
 */
class RenameProfileClickListener(val fragment: CPShanghaiZeroingProfilesRenameFragment,
                                 val index: Int) : View.OnClickListener {
    @ExperimentalUnsignedTypes
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                fragment.navigator.showNameConflict()
            }
            else -> {
                // All four field texts are always sent in fixed order, itemOne to itemFour. Empty
                // fields are passed as empty strings.
                fragment.viewModel.saveProfileNameCommand.execute(listOf(
                        fragment.binding.itemOne.editText.text.toString(),
                        fragment.binding.itemTwo.editText.text.toString(),
                        fragment.binding.itemThree.editText.text.toString(),
                        fragment.binding.itemFour.editText.text.toString()
                ))
            }
        }
    }

}
