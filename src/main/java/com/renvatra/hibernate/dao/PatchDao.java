/*
 * Binds the inherited generic DAO to PatchEntity and passes the type string straight to the
 * superclass.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.hibernate.entity.PatchEntity;

public class PatchDao extends GenericDaoImpl<PatchEntity> {

	public PatchDao(String type) {
		super(type);
	}
	
}
