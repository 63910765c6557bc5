package com.fenrorio.chaoliuapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrorio.chaoliuapp.view.RoundedImageView;

/**
 * Glide loads used by the screens. Width and height, where given, are the size to decode to;
 * a size of 0 or less loads at the view's size.
 */
public class BitmapUtil {

	private static DrawableRequestBuilder<String> load(Context context, String url, int width, int height) {
		DrawableRequestBuilder<String> request = Glide.with(context).load(url);
		if (width > 0 && height > 0) {
			request = request.override(width, height);
		}
		return request;
	}

	public static void setGlide(Context context, String url, ImageView imageView) {
		Glide.with(context).load(url).into(imageView);
	}

	public static void setGlide(Context context, String url, ImageView imageView, int width, int height) {
		load(context, url, width, height).into(imageView);
	}

	/** Cropped to fill the view. */
	public static void setGlide2(Context context, String url, ImageView imageView, int width, int height) {
		load(context, url, width, height).centerCrop().into(imageView);
	}

	/** Goods tiles: cropped to fill, shown without fading in. */
	public static void setGlide3(Context context, String url, ImageView imageView, int width, int height) {
		load(context, url, width, height).centerCrop().dontAnimate().into(imageView);
	}

	/** Avatars; no fade, which rounded views cannot draw. */
	public static void setHeadGlide(Context context, String url, RoundedImageView imageView, int width, int height) {
		load(context, url, width, height).centerCrop().dontAnimate().into(imageView);
	}

	/** resId shows while loading and when the load fails. */
	public static void setIdGlide(Context context, String url, ImageView imageView, int resId) {
		Glide.with(context).load(url).placeholder(resId).error(resId).into(imageView);
	}

	/** Carousel page, loaded fresh each time. */
	public static void setLunBoGlide(Context context, String url, ImageView imageView, int width, int height) {
		load(context, url, width, height).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
				.into(imageView);
	}

	/** Carousel page, from the cache when it is there. */
	public static void setLunBoGlide2(Context context, String url, ImageView imageView, int width, int height) {
		load(context, url, width, height).into(imageView);
	}

	/** Never cached: for images that change under the same URL, e.g. the captcha. */
	public static void setNoCacheGlide(Context context, String url, ImageView imageView) {
		Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
				.into(imageView);
	}

	/** Never cached; resId shows while loading and on failure. */
	public static void setNoCache2Glide(Context context, String url, ImageView imageView, int resId) {
		Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
				.placeholder(resId).error(resId).into(imageView);
	}

	/** A post's picture shown whole inside the view. */
	public static void setSocialGlide(Context context, String url, ImageView imageView) {
		Glide.with(context).load(url).fitCenter().into(imageView);
	}

	/**
	 * The largest centred square of the bitmap.
	 */
	public static Bitmap clipImage1(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int side = Math.min(w, h);
		return Bitmap.createBitmap(bitmap, (w - side) / 2, (h - side) / 2, side, side);
	}
}
