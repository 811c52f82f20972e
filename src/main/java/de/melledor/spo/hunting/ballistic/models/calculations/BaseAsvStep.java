/*
 * Empty base that AsvLinearStep and AsvRegularStep extend, so either fits one type.
 */
package de.melledor.spo.hunting.ballistic.models.calculations;

public abstract class BaseAsvStep {
}
