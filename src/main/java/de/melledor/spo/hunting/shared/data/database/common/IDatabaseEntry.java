/*
 * An entry exposes a document type and a text.
 */
package de.melledor.spo.hunting.shared.data.database.common;

public interface IDatabaseEntry {
    String getDocumentType();

    String getText();
}
