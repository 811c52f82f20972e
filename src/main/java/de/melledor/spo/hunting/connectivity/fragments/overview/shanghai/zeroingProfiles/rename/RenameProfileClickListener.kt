/*
 * Index 0 shows the name-conflict prompt. Any other index runs the save command with the text of
 * the four name inputs, from item one to item four.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.rename

import android.view.View

class RenameProfileClickListener(val fragment: CPShanghaiZeroingProfilesRenameFragment,
                                 val index: Int) : View.OnClickListener {
    @ExperimentalUnsignedTypes
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                fragment.navigator.showNameConflict()
            }
            else -> {
                // The names are read at click time, so the command gets whatever the fields hold
                // then, and an empty field gives an empty string.
                fragment.viewModel.saveCommand.execute(listOf(
                        fragment.binding.itemOne.profileNameInput.text.toString(),
                        fragment.binding.itemTwo.profileNameInput.text.toString(),
                        fragment.binding.itemThree.profileNameInput.text.toString(),
                        fragment.binding.itemFour.profileNameInput.text.toString()
                ))
            }
        }
    }

}
