/*
 * Sealed marker type implemented by the tutorial page and summary enums.
 */
package de.melledor.spo.hunting.tutorial.models

sealed interface TutorialModel
