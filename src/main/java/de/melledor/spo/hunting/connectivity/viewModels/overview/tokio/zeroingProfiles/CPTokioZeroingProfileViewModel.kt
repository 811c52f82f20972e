package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles
