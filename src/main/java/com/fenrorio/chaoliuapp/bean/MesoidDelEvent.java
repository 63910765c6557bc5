package com.fenrorio.chaoliuapp.bean;

/**
 * EventBus event of a message or login change; the receivers read only the type.
 */
public class MesoidDelEvent {

	private String name;
	private int type;

	public MesoidDelEvent(String name, int type) {
		this.name = name;
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
