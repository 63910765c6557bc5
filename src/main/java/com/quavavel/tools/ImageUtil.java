package com.quavavel.tools;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.Matrix;

/**
 * Bitmap helpers for the filter screen: scaling, square clipping and the five filters.
 * Each filter runs a colour matrix over every pixel into a new bitmap; the input is kept.
 */
public class ImageUtil {

	/** Scales the bitmap to exactly w by h pixels. */
	public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
		Matrix matrix = new Matrix();
		matrix.postScale((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/** Scales the bitmap to exactly w by h pixels. */
	public static Bitmap zoomImage(Bitmap bitmap, int w, int h) {
		return zoomBitmap(bitmap, w, h);
	}

	/** Cuts the largest centred square out of the bitmap. */
	public static Bitmap clipImage1(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int side = Math.min(w, h);
		return Bitmap.createBitmap(bitmap, (w - side) / 2, (h - side) / 2, side, side);
	}

	/** 黑白: each pixel becomes its luminance grey. */
	public static Bitmap convertToBlackWhite(Bitmap bitmap) {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);
		return applyMatrix(bitmap, matrix);
	}

	/** 色调: muted colours with a cool grey-blue cast. */
	public static Bitmap grey(Bitmap bitmap) {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0.4f);
		ColorMatrix tint = new ColorMatrix();
		tint.setScale(0.95f, 1f, 1.1f, 1f);
		matrix.postConcat(tint);
		return applyMatrix(bitmap, matrix);
	}

	/** 怀旧: sepia tone. */
	public static Bitmap oldRemeber(Bitmap bitmap) {
		ColorMatrix matrix = new ColorMatrix(new float[] {
				0.393f, 0.769f, 0.189f, 0, 0,
				0.349f, 0.686f, 0.168f, 0, 0,
				0.272f, 0.534f, 0.131f, 0, 0,
				0, 0, 0, 1, 0 });
		return applyMatrix(bitmap, matrix);
	}

	/** 淡雅: lighter, softer and less saturated. */
	public static Bitmap danya(Bitmap bitmap) {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0.6f);
		ColorMatrix light = new ColorMatrix(new float[] {
				0.8f, 0, 0, 0, 50,
				0, 0.8f, 0, 0, 50,
				0, 0, 0.8f, 0, 50,
				0, 0, 0, 1, 0 });
		matrix.postConcat(light);
		return applyMatrix(bitmap, matrix);
	}

	/** 梦幻: brighter with a pink-violet glow. */
	public static Bitmap menghuan(Bitmap bitmap) {
		ColorMatrix matrix = new ColorMatrix(new float[] {
				1.1f, 0, 0, 0, 30,
				0, 0.9f, 0, 0, 20,
				0, 0, 1.2f, 0, 40,
				0, 0, 0, 1, 0 });
		return applyMatrix(bitmap, matrix);
	}

	/** Runs every pixel through the 4x5 colour matrix, clamping each channel to 0..255. */
	private static Bitmap applyMatrix(Bitmap bitmap, ColorMatrix colorMatrix) {
		float[] m = colorMatrix.getArray();
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] in = new int[4];
		int[] out = new int[4];
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			in[0] = (p >> 16) & 0xff;
			in[1] = (p >> 8) & 0xff;
			in[2] = p & 0xff;
			in[3] = p >>> 24;
			for (int c = 0; c < 4; c++) {
				float v = m[c * 5] * in[0] + m[c * 5 + 1] * in[1] + m[c * 5 + 2] * in[2]
						+ m[c * 5 + 3] * in[3] + m[c * 5 + 4];
				out[c] = Math.max(0, Math.min(255, Math.round(v)));
			}
			pixels[i] = (out[3] << 24) | (out[0] << 16) | (out[1] << 8) | out[2];
		}
		Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, w, 0, 0, w, h);
		return result;
	}
}
