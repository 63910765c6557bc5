/*
 * Holds a category's id and the name shown on its tab, with a fixed version id so it serializes
 * stably.
 */
package com.fenrorio.chaoliuapp.bean;

import java.io.Serializable;

/**
 * A news category tab.
 */
public class Type_list implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String type_name;

	public String getId() {
		return id;
	}

	public String getType_name() {
		return type_name;
	}
}
