/*
 * Declares lookups that return business objects instead of entities: a configuration looked up by
 * a string code, and a plugin description looked up by a PluginConstants plugin code.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.constants.PluginConstants;
import com.renvatra.hibernate.bo.ConfigurationBO;
import com.renvatra.hibernate.bo.PluginBO;

public interface IConfigurationDao {

	public ConfigurationBO findConfigurationByCode(String code);

	/**
	 * Takes the enum code, so only codes that PluginConstants defines can be passed.
	 */
	public PluginBO findPluginDescription(PluginConstants.PluginCode code);

}
