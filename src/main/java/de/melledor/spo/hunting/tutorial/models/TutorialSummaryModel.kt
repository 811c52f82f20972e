/*
 * Single-constant enum that adds the summary entry to the TutorialModel family.
 */
package de.melledor.spo.hunting.tutorial.models

enum class TutorialSummaryModel : TutorialModel {
    Summary
}
