package de.melledor.spo.hunting.diary.fragments.tabs.entry
