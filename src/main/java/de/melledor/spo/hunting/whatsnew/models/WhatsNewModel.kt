/*
 * Empty marker type that lets intro, page and summary entries share one list.
 */
package de.melledor.spo.hunting.whatsnew.models

interface WhatsNewModel {
}
