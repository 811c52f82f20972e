/*
 * Sealed base of firmware update steps; each step carries its subtitle string resource.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai

import androidx.annotation.StringRes

sealed class CPShanghaiUpdateState(@StringRes val subtitleRes: Int) {
}
