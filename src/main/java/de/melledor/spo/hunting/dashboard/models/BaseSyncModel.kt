/*
 * Three mutable lists, each starting empty, that sort items into created, deleted and updated.
 */
package de.melledor.spo.hunting.dashboard.models

import java.util.ArrayList

open class BaseSyncModel<T>
{
    val created = ArrayList<T>()
    val deleted = ArrayList<T>()
    val updated = ArrayList<T>()
}
