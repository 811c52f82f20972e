// Stand-in for the old support library's FileProvider (com.android.support:support-v4, which no registry serves):
// kbeanie multipicker 1.1.31 (the newest served) was built against it; the androidx class does the work.
package android.support.v4.content;

public class FileProvider extends androidx.core.content.FileProvider {
}
