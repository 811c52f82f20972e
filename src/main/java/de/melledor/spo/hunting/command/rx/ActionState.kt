package de.melledor.spo.hunting.command.rx

/**
 * State of an RxCommand: Executing when an execution starts, Finished when it ends, whether with
 * results, with an error or cancelled.
 */
enum class ActionState {
    Executing,
    Finished
}
