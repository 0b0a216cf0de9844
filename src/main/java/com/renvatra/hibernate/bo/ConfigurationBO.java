/*
 * Configuration business object identified by a code, pointing at the SettingsBO used as its
 * defaults. ConfigurationEntity builds it and converts the settings through getBO() when they are
 * present.
 */
package com.renvatra.hibernate.bo;

public class ConfigurationBO extends AbstractBO {

	private static final long serialVersionUID = 1L;

	private String code;
	private SettingsBO defaultSettings;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public SettingsBO getDefaultSettings() {
		return defaultSettings;
	}

	public void setDefaultSettings(SettingsBO defaultSettings) {
		this.defaultSettings = defaultSettings;
	}

}
