package de.melledor.spo.hunting.shared.common.appevents;

/**
 * This is a marker interface for debug events
 */
public interface IDebugEvent  {}
