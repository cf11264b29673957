/*
 * Serves a 7 by 5 PNG at /photo.png and a 404 for every other path from a local HTTP server on a
 * free port. It checks that ImageLoader sets the decoded bitmap on one view, and leaves another
 * view's existing drawable untouched when its url fails. Downloads run on the loader's background
 * threads and their results are posted to the main looper, so the test sleeps and idles the looper
 * repeatedly instead of waiting on a callback.
 */
package com.renritec;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

	@Test
	public void showsTheDownloadedImageAndLeavesTheViewOnAFailure() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// Encoding a blank bitmap gives real PNG bytes, and its 7 by 5 size shows that decoding
		// happened.
		Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		final byte[] body = png.toByteArray();
		// Port 0 lets the system choose a free port, which is read back when building the base
		// url.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				boolean found = exchange.getRequestURI().getPath().equals("/photo.png");
				// A length of -1 tells the server that no body follows, which suits the 404.
				exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
				OutputStream out = exchange.getResponseBody();
				if (found)
					out.write(body);
				out.close();
			}
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
			ImageLoader loader = new ImageLoader(RuntimeEnvironment.getApplication());
			ImageView photo = new ImageView(RuntimeEnvironment.getApplication());
			loader.DisplayImage(base + "photo.png", photo);
			// setImageBitmap wraps the bitmap in a BitmapDrawable, which is how it is read back
			// here.
			Bitmap bitmap = ((BitmapDrawable) waitForDrawable(photo)).getBitmap();
			assertEquals(7, bitmap.getWidth());
			assertEquals(5, bitmap.getHeight());

			ImageView missing = new ImageView(RuntimeEnvironment.getApplication());
			// A known drawable, whose identity can be checked after the failed load.
			Drawable before = new ColorDrawable();
			missing.setImageDrawable(before);
			loader.DisplayImage(base + "missing.png", missing);
			// A fixed wait, because a failed load posts nothing to wait for; 500 ms is taken to
			// cover a local 404.
			Thread.sleep(500);
			shadowOf(getMainLooper()).idle();
			assertSame(before, missing.getDrawable());
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}

	private static Drawable waitForDrawable(ImageView view) throws InterruptedException {
		// Polls up to 100 times, 50 ms apart (about 5 seconds), running posted callbacks each
		// time; if nothing arrives it returns the view's null drawable.
		for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
		}
		return view.getDrawable();
	}
}
