/*
 * Binds the generic DAO implementation to GUI block entities, without a matching interface.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.hibernate.entity.GuiBlockEntity;

public class GuiBlockDao extends GenericDaoImpl<GuiBlockEntity> {

	public GuiBlockDao(String type) {
		super(type);
	}

}
