/*
 * Types the generic CRUD contract to device entities, adding no operations.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.hibernate.entity.DeviceEntity;

public interface IDeviceDao extends IGenericDao<DeviceEntity> {

}
