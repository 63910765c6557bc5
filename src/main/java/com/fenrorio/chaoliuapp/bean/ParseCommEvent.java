package com.fenrorio.chaoliuapp.bean;

/**
 * EventBus event about a praise, comment or login change: type says which, count the change
 * (or a comment id), id the post.
 */
public class ParseCommEvent {

	private int type;
	private int count;
	private String id;

	public ParseCommEvent(int type, int count, String id) {
		this.type = type;
		this.count = count;
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public int getCount() {
		return count;
	}

	public String getId() {
		return id;
	}
}
