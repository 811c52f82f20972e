package de.melledor.spo.hunting.core.utils
