package com.fenrorio.chaoliuapp.bean;

/**
 * EventBus event of a profile or follow change: name is the new value, type what changed.
 */
public class ModifyEvent {

	private String name;
	private int type;

	public ModifyEvent(String name, int type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}
}
