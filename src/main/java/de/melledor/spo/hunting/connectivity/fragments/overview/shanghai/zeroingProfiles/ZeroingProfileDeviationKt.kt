package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles
