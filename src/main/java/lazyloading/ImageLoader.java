package lazyloading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Loads an image off the main thread, keeping it in a file of the cache folder so that a second
 * call for the same name reads that file, and sets it on an ImageView on the main thread.
 */
public class ImageLoader {

	private File cacheDir;
	/**
	 * Bound to the main looper so that setImageBitmap runs on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
		cacheDir = context.getCacheDir();
	}

	public void DisplayImage(final String url, final ImageView imageView, final String name) {
		// Every call starts its own thread, even for the same name.
		new Thread(new Runnable() {

			@Override
			public void run() {
				// The name alone is the cache key: a later call with the same name reads the file
				// whatever its url.
				final Bitmap bitmap = getBitmap(url, new File(cacheDir, name));
				handler.post(new Runnable() {

					@Override
					public void run() {
						if (bitmap != null)
							imageView.setImageBitmap(bitmap);
					}
				});
			}
		}).start();
	}

	// Returns null when the image can be neither read from the cache nor fetched.
	private Bitmap getBitmap(String url, File file) {
		try {
			// The network is used only when no file of this name exists yet.
			if (!file.exists()) {
				InputStream is = new URL(url).openStream();
				OutputStream os = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				for (int count; (count = is.read(buffer)) != -1;)
					os.write(buffer, 0, count);
				os.close();
				is.close();
			}
			// decodeFile gives null for an undecodable file, and the view is then left unchanged.
			return BitmapFactory.decodeFile(file.getPath());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
