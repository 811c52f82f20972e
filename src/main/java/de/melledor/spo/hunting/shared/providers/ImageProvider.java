/*
 * Stores diary photos as JPEG files named image-<fileName> in a photos folder under the app's
 * files directory. resizeImageAsync reads a file's dimensions and has Glide load it at a size
 * whose sides fit within 1920. It saves the result through saveBitmap and can then delete the
 * source. saveBitmapAsync saves a given bitmap and then recycles it. Both run on AsyncTask's
 * thread pool and return a jdeferred promise that resolves with the written file. getImageFile
 * builds the same path that saveBitmap writes to.
 */
package de.melledor.spo.hunting.shared.providers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.util.Executors;

import de.melledor.spo.hunting.GlobalConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import org.jdeferred.Promise;
import org.jdeferred.android.DeferredAsyncTask;

/**
 * Image feature
 */
public class ImageProvider {

	public final Context context;

	@Inject
	public ImageProvider(Context context) {
		this.context = context;
	}

	public static File getImageFile(Context context, String fileName) {
		if (context == null) throw new IllegalArgumentException("context cannot be null");

		// Uses the same directory and image-%s pattern as saveBitmap, so fileName "42.jpg" maps to
		// image-42.jpg.
		File file = new File(context.getFilesDir() + GlobalConstants.Path.diaryPhotosPath, String.format("image-%s", fileName));

		return file;
	}

	/**
	 * Resize and save image
	 */
	public Promise<File, Throwable, Integer> resizeImageAsync(File imageFile, String fileName, Boolean deleteOnTransform) {
		DeferredAsyncTask<File, Integer, File> task =
			new DeferredAsyncTask<File, Integer, File>() {
				@Override
				protected File doInBackgroundSafe(File... files) throws IOException, InterruptedException, ExecutionException {
					File file = files[0];

					InputStream in = context.getContentResolver().openInputStream(Uri.fromFile(file));
					BitmapFactory.Options options = new BitmapFactory.Options();
					// Decodes only the header, so outWidth and outHeight are filled without
					// allocating pixels.
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeStream(in, null, options);
					in.close();

					int imageWidth = options.outWidth;
					int imageHeight = options.outHeight;

					float maxWidth = 1920;
					float maxHeight = 1920;

					float scaleWidth = maxWidth / (float) imageWidth;
					float scaleHeight = maxHeight / (float) imageHeight;
					// The smaller factor keeps the aspect ratio and puts both sides within 1920.
					// For a 4000x3000 image the factors are 0.48 and 0.64, so 0.48 wins and the
					// target is 1920x1440.
					float scale = (scaleWidth < scaleHeight) ? scaleWidth : scaleHeight;
					Pair<Integer, Integer> size = new Pair<>((int) ((float) imageWidth * scale), (int) ((float) imageHeight * scale));

					RequestBuilder<android.graphics.Bitmap> bitmapTarget = Glide.with(context)
						.asBitmap()
						.load(file)
						.skipMemoryCache(true)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.dontTransform()
						;

					// blocks until the scaled bitmap has been loaded
					RequestFutureTarget<Bitmap> futureTarget = (RequestFutureTarget<Bitmap>) bitmapTarget.submit(size.first, size.second);

					// get() blocks this background thread until Glide delivers the bitmap. A
					// failed load throws ExecutionException, which rejects the returned promise.
					Bitmap sourceBitmap = futureTarget.get();

					file = saveBitmap(ImageProvider.this, sourceBitmap, fileName);

					if (deleteOnTransform) {
						try {
							// Deletes the original through files[0], because file now points at
							// the saved copy.
							files[0].delete();
						} catch (Exception e) {
						}
					}

					// The target is cleared only after saving, because compress still needs the
					// bitmap's pixels. Clearing hands the bitmap back to the image library.
					Glide.with(context).clear(futureTarget);

					return file;
				}
			};

		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imageFile);

		return task.promise();
	}

	public static File saveBitmap(ImageProvider _this, Bitmap sourceBitmap, String fileName) throws IOException {
		File directory = new File(_this.context.getFilesDir() + GlobalConstants.Path.diaryPhotosPath);
		if (!directory.exists()) {
			// mkdir creates only the last folder level of the path.
			directory.mkdir();
		}

		File imageFile = new File(directory, String.format("image-%s", fileName));
		FileOutputStream out = new FileOutputStream(imageFile);
		// Writes JPEG at quality 80, and an existing file with the same name is overwritten.
		sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		out.close();
		return imageFile;
	}

	/**
	 * Save image
	 */
	public Promise<File, Throwable, Integer> saveBitmapAsync(Bitmap bitmap, String fileName) {
		DeferredAsyncTask<File, Integer, File> task =
			new DeferredAsyncTask<File, Integer, File>() {
				@Override
				protected File doInBackgroundSafe(File... files) throws IOException {
					File imageFile = saveBitmap(ImageProvider.this, bitmap, fileName);

					// Recycled right after saving, so callers must not draw or reuse the bitmap
					// once this task has run.
					bitmap.recycle();

					return imageFile;
				}
			};

		// Runs with no parameters, because the bitmap and fileName come from the enclosing
		// method's arguments.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		return task.promise();
	}
}
