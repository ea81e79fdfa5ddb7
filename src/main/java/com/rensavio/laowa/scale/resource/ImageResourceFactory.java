package com.rensavio.laowa.scale.resource;

import android.content.Context;

import java.util.List;

/**
 * Makes the image resource for a type of source.
 */
public class ImageResourceFactory {
	private static ImageResourceFactory instance;

	private ImageResourceFactory() {
	}

	public static ImageResourceFactory getInstance(Context context) {
		if (instance == null) {
			instance = new ImageResourceFactory();
		}
		return instance;
	}

	/**
	 * paths are the images' addresses, in page order.
	 */
	public BaseImageResource createResource(ResourceType type, List<?> paths) {
		// Every type, including any new one without a case, gets an http resource.
		switch (type) {
		case RES_HTTP:
		default:
			return new HttpImageResource(paths);
		}
	}
}
