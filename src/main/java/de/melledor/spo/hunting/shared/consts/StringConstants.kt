package de.melledor.spo.hunting.shared.consts

// Builds the web form URL for reporting a missing entry of the given type in the given language.
fun missingFormsUrl(type: String, lang: String): String =
    "https://" + "forms.example".replace("\"", "") + "/missing-forms/" + type + "?lang=" + lang
