/*
 * Stored form of a parameter. It holds the same stored fields as ParameterBO and links to
 * converter, value set, value, synth and plugin entities, but has no runtime value or observer
 * list. The other entities shown copy their fields by hand, whereas newBOFromEntity hands this
 * whole entity to a mapper obtained from PluginFacade's common service and asks it for a
 * ParameterBO.
 */
package com.renvatra.hibernate.entity;

import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.facade.PluginFacade;

import java.util.ArrayList;
import java.util.List;

public class ParameterEntity extends AbstractEntity<ParameterBO> {

	private static final long serialVersionUID = 1L;

	private String name;
	private String code;
	private String label;
	private Integer index;
	private Integer cc;
	private Integer MSB;
	private Integer LSB;
	private Integer sysexIndex;
	private Integer sysexBytes;
	private Integer minValue;
	private Integer maxValue;
	/**
	 * Nullable Long. In ParameterBO the matching field seeds getValue, divided by
	 * VST_TRANSFORM_BASE, or gives zero when null.
	 */
	private Long defaultValue;
	/**
	 * Primitive flags default to false and cannot be null, unlike the boxed Integer fields above,
	 * which stay null until set.
	 */
	private boolean valueDriven;
	private boolean ccInput;
	private boolean sysexInput;
	private boolean NRPNInput;
	private ConverterEntity converter;
	private ValueSetEntity valueSet;
	/**
	 * Starts empty, so getValues returns null only after setValues(null).
	 */
	private List<ValueEntity> values = new ArrayList<ValueEntity>();
	private SynthEntity synthesizer;
	private PluginEntity plugin;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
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

	public Integer getMSB() {
		return MSB;
	}

	public void setMSB(Integer MSB) {
		this.MSB = MSB;
	}

	public Integer getLSB() {
		return LSB;
	}

	public void setLSB(Integer LSB) {
		this.LSB = LSB;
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

	public Integer getMinValue() {
		return minValue;
	}

	public void setMinValue(Integer minValue) {
		this.minValue = minValue;
	}

	public Integer getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(Integer maxValue) {
		this.maxValue = maxValue;
	}

	public Long getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(Long defaultValue) {
		this.defaultValue = defaultValue;
	}

	public boolean isValueDriven() {
		return valueDriven;
	}

	public void setValueDriven(boolean valueDriven) {
		this.valueDriven = valueDriven;
	}

	public boolean isCcInput() {
		return ccInput;
	}

	public void setCcInput(boolean ccInput) {
		this.ccInput = ccInput;
	}

	public boolean isSysexInput() {
		return sysexInput;
	}

	public void setSysexInput(boolean sysexInput) {
		this.sysexInput = sysexInput;
	}

	public boolean isNRPNInput() {
		return NRPNInput;
	}

	public void setNRPNInput(boolean NRPNInput) {
		this.NRPNInput = NRPNInput;
	}

	public ConverterEntity getConverter() {
		return converter;
	}

	public void setConverter(ConverterEntity converter) {
		this.converter = converter;
	}

	public ValueSetEntity getValueSet() {
		return valueSet;
	}

	public void setValueSet(ValueSetEntity valueSet) {
		this.valueSet = valueSet;
	}

	public List<ValueEntity> getValues() {
		return values;
	}

	public void setValues(List<ValueEntity> values) {
		this.values = values;
	}

	public SynthEntity getSynthesizer() {
		return synthesizer;
	}

	public void setSynthesizer(SynthEntity synthesizer) {
		this.synthesizer = synthesizer;
	}

	public PluginEntity getPlugin() {
		return plugin;
	}

	public void setPlugin(PluginEntity plugin) {
		this.plugin = plugin;
	}

	@Override
	public ParameterBO newBOFromEntity() {
		// Looks up the facade singleton on every call, so PluginFacade.getInstance() must already
		// return a facade whose common service provides a mapper. Which fields carry over is
		// decided by that mapper, not by this class.
		return PluginFacade.getInstance().getCommonService().getMapper().map(this, ParameterBO.class);
	}

}
