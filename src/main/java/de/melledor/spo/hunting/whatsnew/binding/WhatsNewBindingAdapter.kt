package de.melledor.spo.hunting.whatsnew.binding
