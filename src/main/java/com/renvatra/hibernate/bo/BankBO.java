/*
 * Business object for a bank: a name plus an optional link to a FactoryBankBO, which
 * BankEntity.newBOFromEntity fills in.
 */
package com.renvatra.hibernate.bo;

public class BankBO extends AbstractBO {

	private static final long serialVersionUID = 1L;

	private String name;
	private FactoryBankBO factoryBank;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public FactoryBankBO getFactoryBank() {
		return factoryBank;
	}

	public void setFactoryBank(FactoryBankBO factoryBank) {
		this.factoryBank = factoryBank;
	}

}
