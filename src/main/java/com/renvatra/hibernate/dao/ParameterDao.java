/*
 * Finds parameter entities that match a criteria entity, by passing the criteria to the inherited
 * mapper cast as ParameterMapper.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.hibernate.entity.ParameterEntity;
import com.renvatra.mybatis.mappers.ParameterMapper;

import java.util.List;

public class ParameterDao extends GenericDaoImpl<ParameterEntity> implements IParameterDao {
	
	public ParameterDao(String type) {
		super(type);
	}

	@Override
	public List<ParameterEntity> findParameters(
			ParameterEntity criteria) {
		
		// The cast fails at run time if the inherited mapper is not a ParameterMapper.
		ParameterMapper mapper = ((ParameterMapper)getDbMapper());
		return mapper.findParameters(criteria);
	}
	
}
