/*
 * Lists the Singapur update dialog states, with the same constants and ordinals as
 * CPDti4UpdateState. The numbered steps use sc_singapur captions.
 */
package de.melledor.spo.hunting.connectivity.models.enums

import de.melledor.spo.hunting.R

/**
 *  Update dialog states; [step] is the string resource of the step caption.
 */
enum class CPSingapurUpdateState(val step:Int){
        /**
         * The unnumbered states and CloseDialog still use the eam_ placeholder caption, so only
         * the step captions differ from the Dti4 dialog.
         */
        ConfirmOnDevice(R.string.eam_sc_update_placeholder),
        Loader(R.string.eam_sc_update_placeholder),
        ConfirmOnDeviceStep1(R.string.sc_singapur_update_step_1),
        LoaderStep1(R.string.sc_singapur_update_step_1),
        MiddleReconnecting(R.string.sc_singapur_update_step_1),
        ConfirmOnDeviceStep2(R.string.sc_singapur_update_step_2),
        LoaderStep2(R.string.sc_singapur_update_step_2),
        CloseDialog(R.string.eam_sc_update_placeholder)
    }
