/*
 * Mutable holder that groups the values carried through a first synchronization pass: a factory
 * bank, a part number, a bank and a patch, a first flag, an order value and a count of bank
 * patches processed.
 */
package com.renvatra.library.beans;

import com.renvatra.hibernate.bo.BankBO;
import com.renvatra.hibernate.bo.FactoryBankBO;
import com.renvatra.hibernate.bo.PatchBO;

public class FirstSyncBean {
	private FactoryBankBO bank;
	/**
	 * A wrapper type, so it stays null until set.
	 */
	private Integer partNumber;
	private BankBO patchBank;
	private PatchBO patch;
	/**
	 * Defaults to false until set.
	 */
	private boolean first;
	/**
	 * Stays null until set, unlike the primitive fields.
	 */
	private Long order;
	/**
	 * Starts at 0; nothing in this class increments it, so callers must store the new count
	 * themselves.
	 */
	private int bankPatchesProcessed;
	
	public FactoryBankBO getBank() {
		return bank;
	}
	
	public void setBank(FactoryBankBO bank) {
		this.bank = bank;
	}
	
	public Integer getPartNumber() {
		return partNumber;
	}
	
	public void setPartNumber(Integer partNumber) {
		this.partNumber = partNumber;
	}
	
	public PatchBO getPatch() {
		return patch;
	}
	
	public void setPatch(PatchBO patch) {
		this.patch = patch;
	}

	public BankBO getPatchBank() {
		return patchBank;
	}
	
	public void setPatchBank(BankBO patchBank) {
		this.patchBank = patchBank;
	}
	
	public boolean isFirst() {
		return first;
	}
	
	public void setFirst(boolean first) {
		this.first = first;
	}
	
	public Long getOrder() {
		return order;
	}
	
	public void setOrder(Long order) {
		this.order = order;
	}
	
	public int getBankPatchesProcessed() {
		return bankPatchesProcessed;
	}
	
	public void setBankPatchesProcessed(int bankPatchesProcessed) {
		this.bankPatchesProcessed = bankPatchesProcessed;
	}
}
