/*
 * Types the generic CRUD contract to settings entities, adding no operations.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.hibernate.entity.SettingsEntity;

public interface ISettingsDao extends IGenericDao<SettingsEntity> {

}
