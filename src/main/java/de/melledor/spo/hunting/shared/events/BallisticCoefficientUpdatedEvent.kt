/*
 * Event carrying a ballistic-coefficient parameter model to listeners after it changes.
 */
package de.melledor.spo.hunting.shared.events

import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel

class BallisticCoefficientUpdatedEvent(val bcModel: BCV0ParameterModel)
