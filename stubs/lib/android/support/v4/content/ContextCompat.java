// Stand-in for the old support library's ContextCompat (com.android.support:support-v4, which no registry serves):
// kbeanie multipicker 1.1.31 (the newest served) calls its checkSelfPermission; the androidx class does the work.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
