/*
 * Declares the common service contract over the business objects: the default configuration,
 * settings, plugin descriptions, synths, devices, banks, patches, parameters, values and value
 * sets. Lookups go by a PluginConstants code or by parameter name.
 */
package com.renvatra.service;

import com.renvatra.constants.PluginConstants;
import com.renvatra.hibernate.bo.BankBO;
import com.renvatra.hibernate.bo.ConfigurationBO;
import com.renvatra.hibernate.bo.DeviceBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.PatchBO;
import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.hibernate.bo.SettingsBO;
import com.renvatra.hibernate.bo.SynthBO;
import com.renvatra.hibernate.bo.ValueBO;
import com.renvatra.hibernate.bo.ValueSetBO;

import java.util.List;

public interface ICommonService {

	ConfigurationBO getDefaultConfiguration();

	void saveConfiguration(ConfigurationBO configuration);

	/**
	 * saveSettings, saveBank, savePatch and saveParameter return a business object, while
	 * saveConfiguration, saveDevice and saveValue return nothing.
	 */
	SettingsBO saveSettings(SettingsBO settings);

	PluginBO getPluginDescription(PluginConstants.PluginCode code);

	SynthBO findSynthByCode(PluginConstants.SynthCode code);

	void saveDevice(DeviceBO device);

	List<ParameterBO> findParameters(String name);

	BankBO saveBank(BankBO bank);

	PatchBO savePatch(PatchBO patch);

	ParameterBO saveParameter(ParameterBO parameter);

	void deleteParameter(ParameterBO parameter);

	/**
	 * Saving a value needs its parameter as well, but deleting a value takes only the value.
	 */
	void saveValue(ValueBO value, ParameterBO parameter);

	void deleteValue(ValueBO value);

	List<ValueSetBO> getValueSets();

	/**
	 * This method and getCategoryFromPatchBO both derive a String from a PatchBO, one for its name
	 * and one for its category.
	 */
	String getNameFromPatchBO(PatchBO patch);

	String getCategoryFromPatchBO(PatchBO patch);

}
