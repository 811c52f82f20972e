/*
 * Describes an informational dialog: its texts, icon, request code and whether it can be
 * cancelled.
 */
package de.melledor.spo.hunting.shared.dialogs

interface IInfoModel {
    val isCancelable: Boolean
    val requestCode: Long
    val title: String?
    val subtitle: String?
    val message: String
    val iconRes: Int
}
