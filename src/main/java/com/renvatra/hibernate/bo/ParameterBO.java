/*
 * A parameter as the application uses it at runtime. It holds stored settings (code, ranges,
 * default, input flags, converter, value set, owning synth and plugin) plus a live BigDecimal
 * value and a list of observers. The value is kept divided by
 * ApplicationConstants.VST_TRANSFORM_BASE: getValue returns it in that form, and getDecimalValue
 * scales it back up. getFormattedValue asks the plugin for the converter named by this parameter's
 * ConverterBO. setValue does not notify anyone, so callers invoke notifyObservers to pass the
 * change to each registered ParameterObserver along with the plugin context's channel.
 */
package com.renvatra.hibernate.bo;

import com.renvatra.constants.ApplicationConstants;
import com.renvatra.converters.IConverter;
import com.renvatra.enums.Events;
import com.renvatra.notify.ParameterObserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ParameterBO extends AbstractBO {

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
	private Long defaultValue;
	private boolean valueDriven;
	private boolean ccInput;
	private boolean sysexInput;
	private boolean NRPNInput;
	private ConverterBO converter;
	private ValueSetBO valueSet;
	/**
	 * Starts empty, so getValues returns an empty list rather than null unless setValues(null) was
	 * called. GuiControlBO.getValues falls back to this list.
	 */
	private List<ValueBO> values = new ArrayList<ValueBO>();
	private SynthBO synthesizer;
	private PluginBO plugin;
	/**
	 * Null until first read or set. getValue then derives it from defaultValue.
	 */
	private BigDecimal value;
	/**
	 * Transient, so Java serialization skips it. A deserialized instance has null here, not an
	 * empty list, until setObservers is called.
	 */
	private transient List<ParameterObserver> observers = new ArrayList<ParameterObserver>();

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

	public ConverterBO getConverter() {
		return converter;
	}

	public void setConverter(ConverterBO converter) {
		this.converter = converter;
	}

	public ValueSetBO getValueSet() {
		return valueSet;
	}

	public void setValueSet(ValueSetBO valueSet) {
		this.valueSet = valueSet;
	}

	public List<ValueBO> getValues() {
		return values;
	}

	public void setValues(List<ValueBO> values) {
		this.values = values;
	}

	public SynthBO getSynthesizer() {
		return synthesizer;
	}

	public void setSynthesizer(SynthBO synthesizer) {
		this.synthesizer = synthesizer;
	}

	public PluginBO getPlugin() {
		return plugin;
	}

	public void setPlugin(PluginBO plugin) {
		this.plugin = plugin;
	}

	public BigDecimal getValue() {
		// Filled once from defaultValue divided by VST_TRANSFORM_BASE, or zero when there is no
		// default; later calls return the cached value. setValue(null) makes the next read
		// recompute from the default. divide without a MathContext throws ArithmeticException when
		// the quotient has no exact decimal form.
		if (value == null) {
			value = defaultValue == null ? BigDecimal.ZERO
					: new BigDecimal(defaultValue).divide(ApplicationConstants.VST_TRANSFORM_BASE);
		}
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public Integer getDecimalValue() {
		// Scales the stored value back up by VST_TRANSFORM_BASE and truncates toward zero with
		// intValue, dropping any fraction. For a value seeded from a default d, d divided then
		// multiplied is exactly d, so the result equals d when d fits in an int.
		return getValue().multiply(ApplicationConstants.VST_TRANSFORM_BASE).intValue();
	}

	public void setDecimalValue(Long decimalValue) {
		// Inverse of getDecimalValue, with the same exact-division rule as getValue. A null
		// argument throws NullPointerException when it is unboxed to long.
		setValue(new BigDecimal(decimalValue).divide(ApplicationConstants.VST_TRANSFORM_BASE));
	}

	public IConverter getValueConverter() {
		// Looks up the converter on the plugin by the ConverterBO's name, so both plugin and
		// converter must be set before this is called.
		return plugin.getConverterByName(converter.getName());
	}

	public String getFormattedValue() {
		// Passes the converter the current value, defaulted on first read, together with this
		// parameter itself.
		return getValueConverter().getFormattedValue(getValue(), this);
	}

	public void add(ParameterObserver observer) {
		observers.add(observer);
	}

	public void remove(ParameterObserver observer) {
		observers.remove(observer);
	}

	public List<ParameterObserver> getObservers() {
		return observers;
	}

	public void setObservers(List<ParameterObserver> observers) {
		this.observers = observers;
	}

	public void notifyObservers(Events event) {
		// The channel comes from the plugin's context, falling back to 0 when there is no plugin
		// or no context.
		int channel = plugin != null && plugin.getContext() != null ? plugin.getContext().getChannel() : 0;
		// Iterates over a copy, so an observer can add or remove observers during processChange
		// without a ConcurrentModificationException. Such changes take effect only from the next
		// notification.
		for (ParameterObserver observer : new ArrayList<ParameterObserver>(observers)) {
			observer.processChange(this, channel, event);
		}
	}

	@Override
	public String toString() {
		// Only code and name appear in the output.
		return new StringBuilder("ParameterBO [code=").append(code).append(", name=").append(name).append("]").toString();
	}

}
