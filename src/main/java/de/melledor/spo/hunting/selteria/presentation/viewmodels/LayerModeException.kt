/*
 * Exception carrying the HuntingGroundLayerMode it concerns, with no message or cause.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerMode

class LayerModeException(val layerMode: HuntingGroundLayerMode) : Exception()
