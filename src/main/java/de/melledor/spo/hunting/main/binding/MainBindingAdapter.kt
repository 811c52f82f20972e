package de.melledor.spo.hunting.main.binding
