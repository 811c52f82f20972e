/*
 * News filter whose label is an Android string resource id.
 */
package de.melledor.spo.hunting.news.models.consts

interface INewsFilterTranslatable: INewsFilter {
    val nameId: Int
}
