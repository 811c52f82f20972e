/*
 * Three display states a progress indicator moves between for a command.
 */
package de.melledor.spo.hunting.corecommand.rx

enum class ProgressState { Progress, Content, Error, }
