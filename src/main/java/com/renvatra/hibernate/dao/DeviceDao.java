/*
 * Binds the generic DAO implementation to device entities, forwarding its type string.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.hibernate.entity.DeviceEntity;

public class DeviceDao extends GenericDaoImpl<DeviceEntity> implements IDeviceDao {

	/**
	 * Passes the type string unchanged to the GenericDaoImpl constructor.
	 */
	public DeviceDao(String type) {
		super(type);
	}

}
