/*
 * Event carrying one keyboard-hiding flag; the no-argument constructor leaves it false.
 */
package com.fenrorio.chaoliuapp.bean;

public class ToolBean { 
	
	private boolean isHideKeyBord;

	public ToolBean() {
		
	}
	
	public ToolBean(boolean isHideKeyBord) {
		this.isHideKeyBord = isHideKeyBord;
	}

	public boolean isHideKeyBord() {
		return isHideKeyBord;
	}
	
	
}
