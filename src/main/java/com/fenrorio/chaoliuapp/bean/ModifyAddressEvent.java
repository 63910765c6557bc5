/*
 * Immutable event carrying a name, telephone, address and integer type, all fixed in the
 * constructor.
 */
package com.fenrorio.chaoliuapp.bean;

public class ModifyAddressEvent {

	private String name;
	private String telephone;
	private String address;
	private int type;
	
	public ModifyAddressEvent(String name, String telephone, String address,
			int type) {
		this.name = name;
		this.telephone = telephone;
		this.address = address;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getAddress() {
		return address;
	}

	public int getType() {
		return type;
	}
}
