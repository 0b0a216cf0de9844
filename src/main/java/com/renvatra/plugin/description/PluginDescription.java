/*
 * Deprecated registry of one plugin's parameters and converters. Each ParameterInfo is indexed
 * under four keys (name, index, SysEx index and CC number), and each converter under its name.
 * Adding an entry whose key is already present replaces the earlier entry in that map only, so the
 * four maps can disagree after a clash. The class also carries the name, version, state, UI
 * description, PluginBO, and a PluginContext that defaults to a new, empty one.
 */
package com.renvatra.plugin.description;

import com.renvatra.converters.AbstractConverter;
import com.renvatra.converters.IConverter;
import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.plugin.PluginContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class PluginDescription {
	private String name;
	private String version;
	private String state;

	private UIDescription ui;
	private PluginBO plugin;

	/**
	 * @return the plugin
	 */
	public PluginBO getPlugin() {
		return plugin;
	}

	/**
	 * @param plugin
	 *            the plugin to set
	 */
	public void setPlugin(PluginBO plugin) {
		this.plugin = plugin;
	}

	/**
	 * Starts as a fresh context with no dispatcher, so its setOutputDevice throws until a
	 * dispatcher is set.
	 */
	private PluginContext context = new PluginContext();

	/**
	 * @return the context
	 */
	public PluginContext getContext() {
		return context;
	}

	/**
	 * @param context
	 *            the context to set
	 */
	public void setContext(PluginContext context) {
		this.context = context;
	}

	private HashMap<String, ParameterInfo> parametersByName = new HashMap<String, ParameterInfo>();
	private HashMap<Integer, ParameterInfo> parametersByIndex = new HashMap<Integer, ParameterInfo>();
	private HashMap<Integer, ParameterInfo> parametersBySysExIndex = new HashMap<Integer, ParameterInfo>();
	/**
	 * Keyed by the CC number that ParameterInfo reports.
	 */
	private HashMap<Integer, ParameterInfo> parametersCC = new HashMap<Integer, ParameterInfo>();

	/**
	 * @return the parametersCC
	 */
	public HashMap<Integer, ParameterInfo> getParametersCC() {
		// Returns the map itself, so changes made through it alter later CC lookups.
		return parametersCC;
	}

	/**
	 * Filled only through addConverter and keyed by each converter's name.
	 */
	private HashMap<String, IConverter> convertersByName = new HashMap<String, IConverter>();

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the state
	 */
	public String getState() {
		return state;
	}

	/**
	 * @param state
	 *            the state to set
	 */
	public void setState(String state) {
		this.state = state;
	}

	public UIDescription getUi() {
		return ui;
	}

	public void setUi(UIDescription ui) {
		this.ui = ui;
	}

	public void addParameter(ParameterInfo parameter) {
		// Each key is written to standard output as it is stored. For example, two parameters with
		// the same CC but different names leave both in the name map and only the later one in the
		// CC map.
		parametersByName.put(parameter.getName(), parameter);
		System.out.println("pname: " + parameter.getName());
		parametersByIndex.put(parameter.getIndex(), parameter);
		System.out.println("pindex: " + parameter.getIndex());
		parametersBySysExIndex.put(parameter.getSysexIndex(), parameter);
		System.out.println("psysexindex: " + parameter.getSysexIndex());
		parametersCC.put(parameter.getCc(), parameter);
		System.out.println("pcc: " + parameter.getCc());
	}

	public void addParameters(List<ParameterInfo> parameters) {
		for (ParameterInfo parameter : parameters) {
			addParameter(parameter);
		}
	}

	public ParameterInfo getParameterByName(String name) {
		return parametersByName.get(name);
	}

	public ParameterInfo getParameterByIndex(Integer index) {
		return parametersByIndex.get(index);
	}

	public ParameterInfo getParameterBySysExIndex(Integer index) {
		return parametersBySysExIndex.get(index);
	}

	/**
	 * Built fresh from the name map on every call. Parameters that share a name therefore appear
	 * once, and the order follows HashMap iteration, not insertion.
	 */
	public List<ParameterInfo> getParameters() {
		List<ParameterInfo> parameters = new ArrayList<ParameterInfo>();
		for (ParameterInfo parameter : parametersByName.values()) {
			parameters.add(parameter);
		}
		return parameters;
	}

	public IConverter getConverterByName(String name) {
		return convertersByName.get(name);
	}

	public void addConverter(AbstractConverter converter) {
		// A converter with an existing name replaces the earlier one.
		convertersByName.put(converter.getName(), converter);
	}

}
