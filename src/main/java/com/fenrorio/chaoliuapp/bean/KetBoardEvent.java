package com.fenrorio.chaoliuapp.bean;

/**
 * EventBus event asking to open the comment keyboard: height is the touched screen y, position
 * the list row, id the post and type its content type.
 */
public class KetBoardEvent {

	private String name;
	private int height;
	private int position;
	private String id;
	private String type;

	public KetBoardEvent(String name, int height, int position, String id, String type) {
		this.name = name;
		this.height = height;
		this.position = position;
		this.id = id;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public int getHeight() {
		return height;
	}

	public int getPosition() {
		return position;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}
}
