/*
 * Logs a rejected upload promise at debug level with the error's message and does nothing else.
 * Kind only picks the log text: 12 writes the ballistic variant, and every other value, including
 * those outside 0 to 15, writes the generic one. The callback changes no cache and tracks no
 * analytics event, so it leaves any cached upload record as the failure found it.
 */
package de.melledor.spo.hunting.shared.api.services;

import org.jdeferred.FailCallback;

import timber.log.Timber;

public final class UploadFailCallback implements FailCallback {

    public final int kind;

    public UploadFailCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFail(Object result) {

        // Each case casts the rejection value to Throwable, so a value of another type throws
        // ClassCastException, and a null value throws NullPointerException at getMessage.
        switch (kind) {
            case 0:
                Throwable err = (Throwable)result;
                // A Throwable without a message is logged with the text null, because the format
                // placeholder renders a null argument that way.
                Timber.d("upload fails %s", err.getMessage());
                break;
            case 1:
                Throwable err2 = (Throwable)result;
                Timber.d("upload fails %s", err2.getMessage());
                break;
            case 2:
                Throwable err3 = (Throwable)result;
                Timber.d("upload fails %s", err3.getMessage());
                break;
            case 3:
                Throwable err4 = (Throwable)result;
                Timber.d("upload fails %s", err4.getMessage());
                break;
            case 4:
                Throwable err5 = (Throwable)result;
                Timber.d("upload fails %s", err5.getMessage());
                break;
            case 5:
                Throwable err6 = (Throwable)result;
                Timber.d("upload fails %s", err6.getMessage());
                break;
            case 6:
                Throwable err7 = (Throwable)result;
                Timber.d("upload fails %s", err7.getMessage());
                break;
            case 7:
                Throwable err8 = (Throwable)result;
                Timber.d("upload fails %s", err8.getMessage());
                break;
            case 8:
                Throwable err9 = (Throwable)result;
                Timber.d("upload fails %s", err9.getMessage());
                break;
            case 9:
                Throwable err10 = (Throwable)result;
                Timber.d("upload fails %s", err10.getMessage());
                break;
            case 10:
                Throwable err11 = (Throwable)result;
                Timber.d("upload fails %s", err11.getMessage());
                break;
            case 11:
                Throwable err12 = (Throwable)result;
                Timber.d("upload fails %s", err12.getMessage());
                break;
            case 12:
                Throwable err13 = (Throwable)result;
                // The only case with different text, prefixing the message with ballistic so these
                // failures can be told apart in the log.
                Timber.d("ballistic upload fails %s", err13.getMessage());
                break;
            case 13:
                Throwable err14 = (Throwable)result;
                Timber.d("upload fails %s", err14.getMessage());
                break;
            case 14:
                Throwable err15 = (Throwable)result;
                Timber.d("upload fails %s", err15.getMessage());
                break;
            case 15:
                Throwable err16 = (Throwable)result;
                Timber.d("upload fails %s", err16.getMessage());
                break;
            default:
                Throwable err17 = (Throwable)result;
                Timber.d("upload fails %s", err17.getMessage());
                break;
        }
    }
}
