/*
 * Contract for value persistence: saving a value for a parameter, deleting one value, deleting by
 * parameter, and listing value sets.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.ValueBO;
import com.renvatra.hibernate.bo.ValueSetBO;

import java.util.List;

public interface IValueDao {

	public void saveValue(ValueBO valueBO, ParameterBO parameter);

	public void deleteValue(ValueBO value);

	public void deleteAllParameter(ParameterBO parameter);

	public List<ValueSetBO> getValueSets();

}
