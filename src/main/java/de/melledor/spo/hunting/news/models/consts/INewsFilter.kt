/*
 * Empty marker interface that the news filter enums implement through its two subinterfaces.
 */
package de.melledor.spo.hunting.news.models.consts

interface INewsFilter
