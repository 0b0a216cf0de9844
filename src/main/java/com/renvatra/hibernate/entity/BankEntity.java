/*
 * Stored bank record that converts itself into a BankBO. newBOFromEntity copies the id and name
 * and converts the factory bank entity through getBO(), leaving the link null when there is none.
 */
package com.renvatra.hibernate.entity;

import com.renvatra.hibernate.bo.BankBO;

public class BankEntity extends AbstractEntity<BankBO> {

	private static final long serialVersionUID = 1L;

	private String name;
	private FactoryBankEntity factoryBank;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public FactoryBankEntity getFactoryBank() {
		return factoryBank;
	}

	public void setFactoryBank(FactoryBankEntity factoryBank) {
		this.factoryBank = factoryBank;
	}

	@Override
	public BankBO newBOFromEntity() {
		BankBO bo = new BankBO();
		bo.setId(getId());
		bo.setName(name);
		bo.setFactoryBank(factoryBank == null ? null : factoryBank.getBO());
		return bo;
	}

}
