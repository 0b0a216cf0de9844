/*
 * Declares a parameter search that takes a parameter entity and returns a list of matching
 * entities.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.hibernate.entity.ParameterEntity;

import java.util.List;

public interface IParameterDao {

	public List<ParameterEntity> findParameters(ParameterEntity parameter);

}
