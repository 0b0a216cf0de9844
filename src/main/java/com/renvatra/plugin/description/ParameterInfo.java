/*
 * Plain mutable holder of one parameter's settings, with no logic of its own. Every field is boxed
 * or a reference and stays null until it is set, so callers must check for null before unboxing.
 */
package com.renvatra.plugin.description;

public class ParameterInfo {

	private String name;
	private String label;
	private Integer index;
	private Integer cc;
	private Integer sysexIndex;
	private Integer sysexBytes;
	/**
	 * Boolean rather than boolean: null means unset, and code such as if (info.getCcInput())
	 * throws a NullPointerException on an unset value.
	 */
	private Boolean ccInput;
	private Boolean sysExInput;
	/**
	 * Kept only as a String; nothing in this class resolves or checks it.
	 */
	private String converter;
	/**
	 * Nothing here ties the default to the range: the setters accept any values, including a
	 * minimum above the maximum or a default outside both.
	 */
	private Integer minimumValue;
	private Integer maximumValue;
	private Integer defaultValue;
	/**
	 * setPlugin only stores the link; it does not add this parameter to that PluginDescription.
	 */
	private PluginDescription plugin;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public Integer getCc() {
		return cc;
	}

	public void setCc(Integer cc) {
		this.cc = cc;
	}

	public Integer getSysexIndex() {
		return sysexIndex;
	}

	public void setSysexIndex(Integer sysexIndex) {
		this.sysexIndex = sysexIndex;
	}

	public Integer getSysexBytes() {
		return sysexBytes;
	}

	public void setSysexBytes(Integer sysexBytes) {
		this.sysexBytes = sysexBytes;
	}

	public Boolean getCcInput() {
		return ccInput;
	}

	public void setCcInput(Boolean ccInput) {
		this.ccInput = ccInput;
	}

	public Boolean getSysExInput() {
		return sysExInput;
	}

	public void setSysExInput(Boolean sysExInput) {
		this.sysExInput = sysExInput;
	}

	public String getConverter() {
		return converter;
	}

	public void setConverter(String converter) {
		this.converter = converter;
	}

	public Integer getMinimumValue() {
		return minimumValue;
	}

	public void setMinimumValue(Integer minimumValue) {
		this.minimumValue = minimumValue;
	}

	public Integer getMaximumValue() {
		return maximumValue;
	}

	public void setMaximumValue(Integer maximumValue) {
		this.maximumValue = maximumValue;
	}

	public Integer getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(Integer defaultValue) {
		this.defaultValue = defaultValue;
	}

	public PluginDescription getPlugin() {
		return plugin;
	}

	public void setPlugin(PluginDescription plugin) {
		this.plugin = plugin;
	}
}
