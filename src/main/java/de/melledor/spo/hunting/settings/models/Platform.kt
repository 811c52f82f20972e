/*
 * Platforms that a notification setting can name: android, ios or web.
 */
package de.melledor.spo.hunting.settings.models

enum class Platform {

    android,
    ios,
    web
}
