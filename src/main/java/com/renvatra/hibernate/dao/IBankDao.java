/*
 * Types the generic CRUD contract to bank entities, adding no operations.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.hibernate.entity.BankEntity;

public interface IBankDao extends IGenericDao<BankEntity> {

}
