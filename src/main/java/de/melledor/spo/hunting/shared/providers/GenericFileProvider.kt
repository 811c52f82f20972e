/*
 * Subclasses AndroidX FileProvider without overriding anything, so it behaves exactly as
 * FileProvider does.
 */
package de.melledor.spo.hunting.shared.providers

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider() {
}
