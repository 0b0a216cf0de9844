/*
 * Types the generic CRUD contract to patch entities, adding no operations.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.hibernate.entity.PatchEntity;

public interface IPatchDao extends IGenericDao<PatchEntity> {

}
