/*
 * Subclasses ArrayList so Gson gets a concrete FirmwareListEntryModel element type.
 */
package de.melledor.spo.hunting.dashboard.models

import java.util.ArrayList

class FirmwareListModel : ArrayList<FirmwareListEntryModel>()
