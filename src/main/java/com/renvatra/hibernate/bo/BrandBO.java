/*
 * Brand business object holding a name and its manufacturer as a bare Long id rather than an
 * object reference.
 */
package com.renvatra.hibernate.bo;

public class BrandBO extends AbstractBO {

	private static final long serialVersionUID = 1L;

	private String name;
	private Long manufacturerId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getManufacturerId() {
		return manufacturerId;
	}

	public void setManufacturerId(Long manufacturerId) {
		this.manufacturerId = manufacturerId;
	}

}
