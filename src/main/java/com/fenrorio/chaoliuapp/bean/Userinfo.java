package com.fenrorio.chaoliuapp.bean;

import java.io.Serializable;

/**
 * The "userinfo" object of a reply; no screen reads its fields.
 */
public class Userinfo implements Serializable {

	private static final long serialVersionUID = 1L;

}
