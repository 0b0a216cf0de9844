/*
 * Binds the inherited generic DAO to SettingsEntity and exposes it as ISettingsDao, adding no
 * methods of its own.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.hibernate.entity.SettingsEntity;

public class SettingsDao extends GenericDaoImpl<SettingsEntity> implements ISettingsDao {
	
	public SettingsDao(String type) {
		super(type);
	}
}
