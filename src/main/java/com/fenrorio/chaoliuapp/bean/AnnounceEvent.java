/*
 * Immutable event that bundles a map of files keyed by name, a text body, a type and a share
 * choice; all of them are set in the constructor.
 */
package com.fenrorio.chaoliuapp.bean;

import java.io.File;
import java.util.Map;

public class AnnounceEvent {

	/**
	 * The map reference is stored as passed, so later changes the sender makes to it show up here.
	 */
	private Map<String, File> map;

	private String content;
	private String type;
	private int shareChoice;//分享选择

	public int getShareChoice() {
		return shareChoice;
	}

	public AnnounceEvent(Map<String, File> map, String content, String type, int shareChoice) {
		this.map = map;
		this.content = content;
		this.type = type;
		this.shareChoice = shareChoice;
	}

	public Map<String, File> getMap() {
		return map;
	}

	public String getContent() {
		return content;
	}

	public String getType() {
		return type;
	}

}
