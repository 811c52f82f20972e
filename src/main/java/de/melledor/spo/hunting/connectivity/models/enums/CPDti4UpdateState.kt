/*
 * Lists the states of a two-step update dialog, declared from confirming on the device, through
 * loading and reconnecting, to closing.
 */
package de.melledor.spo.hunting.connectivity.models.enums

import de.melledor.spo.hunting.R

/**
 *  Update dialog states; [step] is the string resource of the step caption.
 */
enum class CPDti4UpdateState(val step:Int){
        /**
         * The placeholder caption is shared by the two unnumbered states and CloseDialog. Each
         * step caption is shared by its confirm and loader states, and step 1 also by
         * MiddleReconnecting.
         */
        ConfirmOnDevice(R.string.eam_sc_update_placeholder),
        Loader(R.string.eam_sc_update_placeholder),
        ConfirmOnDeviceStep1(R.string.eam_sc_update_step_1),
        LoaderStep1(R.string.eam_sc_update_step_1),
        MiddleReconnecting(R.string.eam_sc_update_step_1),
        ConfirmOnDeviceStep2(R.string.eam_sc_update_step_2),
        LoaderStep2(R.string.eam_sc_update_step_2),
        CloseDialog(R.string.eam_sc_update_placeholder)
    }
