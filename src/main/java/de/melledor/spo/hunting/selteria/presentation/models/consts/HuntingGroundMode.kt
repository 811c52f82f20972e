package de.melledor.spo.hunting.selteria.presentation.models.consts

/**
 * Mode of the HuntingGround screens; the constants carry no data of their own.
 */
enum class HuntingGroundMode {
    /**
     * Default entries mode.
     */
    Entries,

    /**
     * Shared only mode.
     */
    Shared,

    /**
     * Detail mode for HuntingGround.
     */
    Detail,

    /**
     * Detail mode after an error.
     */
    DetailError,

    /**
     * Create new HuntingGround entry.
     */
    NewEntry
}
