/*
 * Downloads the resource at a URL into a named file in the app's cache directory as a background
 * task, publishing percentage progress as bytes arrive. The constructor captures the cache
 * directory, URL and file name. doInBackgroundSafe then connects, deletes any cache entry with
 * that name, streams the body into a new file, and returns whether the written size equals the
 * length the server reported.
 */
package de.melledor.spo.hunting.shared.api.services.common;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.jdeferred.android.DeferredAsyncTask;

public class DownloadFileFromUrl extends DeferredAsyncTask<Void, Integer, Boolean> {
    public final String targetFileName;
    public final String fileUrl;
    public final File cacheDir;

    public DownloadFileFromUrl(Context context, String url, String fileName) {
        this.cacheDir = context.getCacheDir();
        this.fileUrl = url;
        this.targetFileName = fileName;
    }

    @Override
    public final Boolean doInBackgroundSafe(@Nullable Void... result) throws IOException {
        File rootDirectory = cacheDir;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            URL url = new URL(this.fileUrl);
            URLConnection conn = url.openConnection();
            // Both timeouts are in milliseconds: 10 seconds to connect and 30 seconds per read. If
            // connect() throws IOException, no cached file has been deleted yet.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.connect();
            File[] fileList = rootDirectory.listFiles();
            if (fileList != null) {
                for (File fileEntry : fileList) {
                    if (fileEntry.getName().equals(targetFileName)) {
                        fileEntry.delete();
                    }
                }
            }
            inputStream = new BufferedInputStream(conn.getInputStream(), 8192);
            fileOutputStream = new FileOutputStream(rootDirectory + File.separator + targetFileName, false);
            byte data[] = new byte[1024];
            int count;
            while ((count = inputStream.read(data)) != -1) {
                fileOutputStream.write(data, 0, count);
                // Progress is published only when the server sent a positive length. For example,
                // 512 of 2048 bytes written gives round(0.25 * 100) = 25.
                if (conn.getContentLength() > 0) {
                    publishProgress(Math.round((float) fileOutputStream.getChannel().size() / conn.getContentLength() * 100));
                }
            }
            // When the server reports no length, this is -1, which a file size never equals, so
            // the result is false.
            return fileOutputStream.getChannel().size() == conn.getContentLength();
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }
}
