/*
 * Class with no members.
 */
package de.melledor.spo.hunting.shared.data.database.helpers;

public class DatabaseHelper {
}
