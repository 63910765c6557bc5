package com.fenrorio.chaoliuapp.utils;

public class ImageOption {

	public static final int ROUND_CORNER_PIX = 30;
	
}
