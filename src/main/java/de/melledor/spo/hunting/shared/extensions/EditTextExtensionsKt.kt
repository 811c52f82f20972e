package de.melledor.spo.hunting.shared.extensions
