/*
 * Lets layouts bind a nullable permission to a TextView through the huntingGroundPermissionText
 * attribute, showing its name resource or clearing the text when null.
 */
package de.melledor.spo.hunting.selteria.presentation.adapters

import android.widget.TextView

import androidx.databinding.BindingAdapter

import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundPermission

@BindingAdapter("huntingGroundPermissionText")
fun bindPermissionText(view: TextView, huntingGroundPermission: HuntingGroundPermission?) {
    huntingGroundPermission?.let { view.setText(it.nameRes) }
            ?: view.setText("")
}
