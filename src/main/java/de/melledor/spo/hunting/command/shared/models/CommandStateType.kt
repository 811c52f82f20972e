package de.melledor.spo.hunting.command.shared.models

/**
 * Only two states exist; neither one separates success from failure.
 */
enum class CommandStateType {
    /** The command is being executed. */
    Executing,
    /** The command has finished. */
    Finished
}
