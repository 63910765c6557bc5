/*
 * Groups images under a bucket name, with a count and item list.
 */
package com.fenrorio.chaoliuapp.view.mulselectpic;

import java.util.List;

public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
}
