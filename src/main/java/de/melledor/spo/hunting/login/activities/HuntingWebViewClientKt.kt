package de.melledor.spo.hunting.login.activities
