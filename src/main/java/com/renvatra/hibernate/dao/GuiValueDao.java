/*
 * Binds the generic DAO implementation to value entities, without a matching interface.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.hibernate.entity.ValueEntity;

public class GuiValueDao extends GenericDaoImpl<ValueEntity> {

	public GuiValueDao(String type) {
		super(type);
	}


}
