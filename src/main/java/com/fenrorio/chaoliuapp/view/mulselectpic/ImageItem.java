package com.fenrorio.chaoliuapp.view.mulselectpic;

import java.io.Serializable;

/**
 * One picture of an ImageBucket. ImageBucket only holds a list of them, so it carries no fields.
 */
public class ImageItem implements Serializable {
}
