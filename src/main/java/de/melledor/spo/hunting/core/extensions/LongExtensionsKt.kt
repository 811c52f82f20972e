package de.melledor.spo.hunting.core.extensions
