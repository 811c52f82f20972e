package de.melledor.spo.hunting.diary.fragments
