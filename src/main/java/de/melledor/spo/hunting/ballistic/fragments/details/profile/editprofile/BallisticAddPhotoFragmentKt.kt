package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile
