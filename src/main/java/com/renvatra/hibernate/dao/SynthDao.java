/*
 * Looks up one synth by a SynthCode constant and returns it as a business object, using the
 * inherited mapper cast as SynthMapper.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.constants.PluginConstants;
import com.renvatra.hibernate.bo.SynthBO;
import com.renvatra.hibernate.entity.SynthEntity;
import com.renvatra.mybatis.mappers.SynthMapper;

public class SynthDao extends GenericDaoImpl<SynthEntity> {
	
	public SynthDao(String type) {
		super(type);
	}
	
	public SynthBO findSynthByCode(PluginConstants.SynthCode code) {
		
		SynthMapper mapper = ((SynthMapper)getDbMapper());
		// The enum's code string is the lookup key, and getBO also copies the entity id onto the
		// returned BO.
		return mapper.findSynthByCode(code.getCode()).getBO();
	}
}
