// Replacement for the ad library's image downloader.
package com.nvnewvinny.adstatistics;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageDownloader {
	public void download(String url, ImageView view, int defaultId) {
		view.setImageResource(defaultId);
		new Thread(() -> {
			try (InputStream in = new URL(url).openStream()) {
				var bitmap = BitmapFactory.decodeStream(in);
				if (bitmap != null)
					view.post(() -> view.setImageBitmap(bitmap));
			} catch (Exception e) {
			}
		}).start();
	}
}
