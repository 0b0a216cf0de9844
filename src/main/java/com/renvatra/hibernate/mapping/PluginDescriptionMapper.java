/*
 * Builds a PluginDescription from a PluginBO by copying its name, its state's name and its
 * version, and by keeping a reference to the plugin object itself. Instances come from a lazily
 * created singleton. The private helpers turn ParameterBO lists into ParameterInfo entries,
 * copying only each parameter's cc value.
 */
package com.renvatra.hibernate.mapping;

import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.plugin.description.ParameterInfo;
import com.renvatra.plugin.description.PluginDescription;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Deprecated
public  class PluginDescriptionMapper {
	private static PluginDescriptionMapper	descriptionMapper;
	
	
	private PluginDescriptionMapper () {
		
	}
	
	
	
	public static  PluginDescriptionMapper getInstance() {
		if (descriptionMapper == null) {
			descriptionMapper = new PluginDescriptionMapper();
		}
		return descriptionMapper;
	}
	
	/**
	 * Both the plugin and its state must be non-null, because the state name is read without a
	 * check; a null state ends in a NullPointerException.
	 */
	public PluginDescription buildPluginDescription(PluginBO plugin) {
		PluginDescription pluginDescription = new PluginDescription();
		pluginDescription.setName(plugin.getName());
		pluginDescription.setState(plugin.getState().getName());
		pluginDescription.setVersion(plugin.getVersion());
		pluginDescription.setPlugin(plugin);
		
		return pluginDescription;
	}
	
	
	/**
	 * Adds one ParameterInfo per parameter, in list order, to the description; a null list adds
	 * nothing.
	 */
	private void mapParameters(List<ParameterBO> parameters, PluginDescription pluginDescription) {
		if (parameters != null) {
			Iterator<ParameterBO> iterator = parameters.iterator();
			while (iterator.hasNext()) {
				ParameterBO bo = iterator.next();
				ParameterInfo parameterInfo = new ParameterInfo();
				mapParameter(bo, parameterInfo);
				pluginDescription.addParameter(parameterInfo);
			}
		} else {
			parameters = new ArrayList<ParameterBO>();
		}
	}
	
	private void mapParameter (ParameterBO parameter, ParameterInfo parameterInfo) {
		if (parameterInfo == null) {
			parameterInfo = new ParameterInfo();
		}
		parameterInfo.setCc(parameter.getCc());
	}
}
