/*
 * Stored configuration record with a code and a default SettingsEntity. newBOFromEntity builds a
 * ConfigurationBO with the same id and code, and converts the settings through getBO(), or leaves
 * them null when no defaults are set.
 */
package com.renvatra.hibernate.entity;

import com.renvatra.hibernate.bo.ConfigurationBO;

public class ConfigurationEntity extends AbstractEntity<ConfigurationBO> {

	private static final long serialVersionUID = 1L;

	private String code;
	private SettingsEntity defaultSettings;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public SettingsEntity getDefaultSettings() {
		return defaultSettings;
	}

	public void setDefaultSettings(SettingsEntity defaultSettings) {
		this.defaultSettings = defaultSettings;
	}

	@Override
	public ConfigurationBO newBOFromEntity() {
		ConfigurationBO bo = new ConfigurationBO();
		bo.setId(getId());
		bo.setCode(code);
		bo.setDefaultSettings(defaultSettings == null ? null : defaultSettings.getBO());
		return bo;
	}

}
