/*
 * Callback contract that lets a demo-notice view report a cancellation.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers;

public interface CPDemoNoticeHandler {
    void onCancel();
}
