/*
 * Single-constant enum that marks the closing summary entry of the list.
 */
package de.melledor.spo.hunting.whatsnew.models

enum class WhatsNewSummaryModel : WhatsNewModel {
    Summary
}
