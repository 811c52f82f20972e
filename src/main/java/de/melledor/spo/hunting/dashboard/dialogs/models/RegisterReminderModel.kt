/*
 * Three counts passed to the register reminder dialog as JSON.
 */
package de.melledor.spo.hunting.dashboard.dialogs.models

data class RegisterReminderModel(
        val ballisticCount: Int,
        val diaryCount: Int,
        val productsCount: Int
)
