/*
 * Stored factory bank record: a name, a label, a number, a size and a sysex request string.
 * newBOFromEntity copies every field and the id into a new FactoryBankBO without conversion.
 * BankEntity reaches this through getBO() when building a BankBO.
 */
package com.renvatra.hibernate.entity;

import com.renvatra.hibernate.bo.FactoryBankBO;

public class FactoryBankEntity extends AbstractEntity<FactoryBankBO> {

	private static final long serialVersionUID = 1L;

	private String name;
	private String label;
	/**
	 * Boxed Integers, so a null here stays null in the BO rather than becoming 0.
	 */
	private Integer number;
	private Integer size;
	private String sysexRequest;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Integer getNumber() {
		return number;
	}

	public void setNumber(Integer number) {
		this.number = number;
	}

	public Integer getSize() {
		return size;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public String getSysexRequest() {
		return sysexRequest;
	}

	public void setSysexRequest(String sysexRequest) {
		this.sysexRequest = sysexRequest;
	}

	@Override
	public FactoryBankBO newBOFromEntity() {
		FactoryBankBO bo = new FactoryBankBO();
		bo.setId(getId());
		bo.setName(name);
		bo.setLabel(label);
		bo.setNumber(number);
		bo.setSize(size);
		bo.setSysexRequest(sysexRequest);
		return bo;
	}

}
