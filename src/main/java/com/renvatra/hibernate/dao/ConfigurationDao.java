/*
 * Reads configurations and plugin descriptions through MyBatis mappers and returns them as
 * business objects. Plugin loading needs a ParameterDao set beforehand, because parameter values
 * come from that DAO's mapper in a second query. Those values are attached to the plugin's own
 * parameters before the whole plugin is converted with getBO.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.cache.EntityCache;
import com.renvatra.constants.PluginConstants;
import com.renvatra.hibernate.bo.ConfigurationBO;
import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.hibernate.entity.ConfigurationEntity;
import com.renvatra.hibernate.entity.ParameterEntity;
import com.renvatra.hibernate.entity.PluginEntity;
import com.renvatra.hibernate.entity.ValueEntity;
import com.renvatra.hibernate.entity.ValueSetEntity;
import com.renvatra.mybatis.mappers.ConfigurationMapper;
import com.renvatra.mybatis.mappers.ParameterMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigurationDao extends GenericDaoImpl<ConfigurationEntity> implements IConfigurationDao {

	private ParameterDao parameterDao;

	private static Logger LOG = LoggerFactory.getLogger(ConfigurationDao.class);

	public ConfigurationDao(String type) {
		super(type);
	}

	public ConfigurationBO findConfigurationByCode(String code) {
		ConfigurationMapper mapper = (ConfigurationMapper) this.getDbMapper();
		return mapper.findConfigurationByCode(code).getBO();
	}

	public PluginBO findPluginDescription(PluginConstants.PluginCode code) {
		ConfigurationMapper mapper = (ConfigurationMapper) this.getDbMapper();
		PluginEntity plugin = mapper.findPluginDescription(code.getCode());

		ParameterMapper paramMapper = (ParameterMapper) this.parameterDao.getDbMapper();
		List<ParameterEntity> parameters = paramMapper.getValuesForPlugin(plugin.getId());
		// Maps each parameter id to its values. A parameter whose values come back null gets an
		// empty list, and if an id repeats, the last list seen wins.
		Map<Long, List<ValueEntity>> valuesMap = new HashMap<Long, List<ValueEntity>>();
		for (ParameterEntity parameter : parameters) {
			List<ValueEntity> values = parameter.getValues() == null ? new ArrayList<ValueEntity>() : parameter.getValues();
			valuesMap.put(parameter.getId(), values);
		}

		// Plugin parameters that the second query did not return get null values, since a missed
		// map lookup yields null. Each non-null value set is replaced by the EntityCache instance
		// with the same id.
		for (ParameterEntity parameter : plugin.getParameters()) {
			parameter.setValues(valuesMap.get(parameter.getId()));
			if (parameter.getValueSet() != null) {
				parameter.setValueSet((ValueSetEntity) EntityCache.getInstance().get(ValueSetEntity.class, parameter.getValueSet().getId()));
			}
		}

		return plugin.getBO();
	}

	public ParameterDao getParameterDao() {
		return parameterDao;
	}

	public void setParameterDao(ParameterDao parameterDao) {
		this.parameterDao = parameterDao;
	}

}
