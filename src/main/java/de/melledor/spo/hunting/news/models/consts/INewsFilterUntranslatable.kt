/*
 * News filter that exposes a plain String name instead of a resource id.
 */
package de.melledor.spo.hunting.news.models.consts

interface INewsFilterUntranslatable: INewsFilter {
    val name: String
}
