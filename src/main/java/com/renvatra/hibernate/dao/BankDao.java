/*
 * Binds the generic DAO implementation to bank entities, forwarding its type string.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.hibernate.entity.BankEntity;

public class BankDao extends GenericDaoImpl<BankEntity> implements IBankDao {

	/**
	 * Passes the type string unchanged to the GenericDaoImpl constructor.
	 */
	public BankDao(String type) {
		super(type);
	}

}
