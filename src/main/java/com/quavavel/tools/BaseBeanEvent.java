/*
 * Event carrying one position; MyAddImageLayout posts -1 for its add tile.
 */
package com.quavavel.tools;

public class BaseBeanEvent {

	private int pos = -1;

	public BaseBeanEvent(int pos) {
		this.pos = pos;
	}

	public int getPos() {
		return pos;
	}

}
