package de.melledor.spo.hunting.selteria.presentation.models.consts

/**
 * Mode in which the Edit Area Screen is currently working.
 */
enum class EditAreaScreenMode {
    /**
     * Creating a new NoGo area.
     */
    NewNoGoArea,

    /**
     * Editing an existing NoGo area
     */
    EditNoGoArea,

    /**
     * Editing an existing HuntingGround
     */
    EditHuntingGround
}
