/*
 * Stores and removes parameter values and lists value sets as business objects. Saving and single
 * deletes use the inherited generic operations. Bulk delete by parameter and value set listing
 * cast the inherited mapper to ValueMapper.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.cache.EntityCache;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.ValueBO;
import com.renvatra.hibernate.bo.ValueSetBO;
import com.renvatra.hibernate.entity.ValueEntity;
import com.renvatra.hibernate.entity.ValueSetEntity;
import com.renvatra.mybatis.mappers.ValueMapper;

import java.util.ArrayList;
import java.util.List;

public class ValueDao extends GenericDaoImpl<ValueEntity> implements IValueDao {
	
	public ValueDao(String type) {
		super(type);
	}

	@Override
	public void saveValue(ValueBO value, ParameterBO parameter) {

		// The parameter is attached before mapAndSave so the saved value carries that link.
		value.setParameter(parameter);
		
		mapAndSave(value);

	}

	@Override
	public void deleteValue(ValueBO value) {

		delete(value);

	}

	@Override
	public void deleteAllParameter(ParameterBO parameter) {
		
		ValueMapper mapper = ((ValueMapper)getDbMapper());
		mapper.deleteAllParameter(parameter);
	}

	@Override
	public List<ValueSetBO> getValueSets() {
		
		ValueMapper mapper = ((ValueMapper)getDbMapper());
		List<ValueSetEntity> valuesSetEntity = mapper.getValueSets();
		
		List<ValueSetBO> valuesSet = new ArrayList<>();
		for(ValueSetEntity valueSet : valuesSetEntity) {
			// Each value set entity is registered in the EntityCache singleton before its BO is
			// built, so the cache holds the same entities whose BOs are returned.
			EntityCache.getInstance().put(valueSet);
			valuesSet.add(valueSet.getBO());
		}
		
		return valuesSet;
	}
	
}
