/*
 * Sets a url's image on an ImageView, taken from a process-wide memory cache when present,
 * otherwise downloaded on a shared pool of three threads and posted back to the main looper.
 * DisplayImage records the url for each view first, and the posted callback checks that record, so
 * a view asked for a newer url in the meantime ignores the older download. A failed download
 * leaves the view as it was and is not cached, so a later call tries again.
 */
package com.renritec;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image url into an ImageView: downloaded off the UI thread and kept in memory by url.
 */
public class ImageLoader {

	/**
	 * Static, so every loader shares it, and nothing removes its entries.
	 */
	private static final Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	/**
	 * The url each view was last asked for; a row recycled for another url drops the older result.
	 */
	private final Map<ImageView, String> views = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final Handler handler;

	public ImageLoader(Context context) {
		// Posting to the main looper lets background results change the view, which may only be
		// changed on the UI thread.
		handler = new Handler(context.getMainLooper());
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		// Recorded before the cache check so that a pending download of an earlier url for this
		// view sees that it has been superseded.
		views.put(imageView, url);
		Bitmap bitmap = cache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		executor.execute(new Runnable() {
			public void run() {
				final Bitmap loaded = download(url);
				// Null means an error, a non-200 status or undecodable data; the task ends without
				// caching anything.
				if (loaded == null)
					return;
				cache.put(url, loaded);
				handler.post(new Runnable() {
					public void run() {
						if (url.equals(views.get(imageView)))
							imageView.setImageBitmap(loaded);
					}
				});
			}
		});
	}

	/**
	 * Returns null instead of throwing for any failure, including a non-200 status, a connect or
	 * read taking over 10 s, or bytes BitmapFactory cannot decode.
	 */
	private static Bitmap download(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			try {
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
					return null;
				InputStream is = conn.getInputStream();
				try {
					return BitmapFactory.decodeStream(is);
				} finally {
					is.close();
				}
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
