/*
 * Declares an empty singleton object with no members or state.
 */
package de.melledor.spo.hunting.products.helpers

object MyProductShareHelper
