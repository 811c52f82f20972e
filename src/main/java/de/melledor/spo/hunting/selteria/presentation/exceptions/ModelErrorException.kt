/*
 * Checked exception with no message, raised for model errors.
 */
package de.melledor.spo.hunting.selteria.presentation.exceptions

class ModelErrorException  : Exception();
