/*
 * Immutable event carrying one integer status, fixed at construction.
 */
package com.fenrorio.chaoliuapp.bean;

public class ChangeAvatar {

	private int statue;

	public ChangeAvatar(int statue) {
		this.statue = statue;
	}

	public int getStatue() {
		return statue;
	}
	
}
