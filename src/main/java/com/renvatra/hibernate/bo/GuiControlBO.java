/*
 * One control placed inside a GUI block: its position and size, display text, a resource and rule
 * string, whether to show its value, and links to its block, control type, parameter and optional
 * value set. getValues chooses which ValueBO list the control offers by falling back from the
 * control's own value set to its parameter. GuiControlEntity copies the plain fields, control type
 * and value set, and the block link is set by GuiBlockEntity.
 */
package com.renvatra.hibernate.bo;

import com.renvatra.ui.controls.IAbsolutePosition;

import java.util.List;

public class GuiControlBO extends AbstractBO implements IAbsolutePosition {

	private static final long serialVersionUID = 1L;

	private String name;
	private String label;
	private Integer x;
	private Integer y;
	private Integer width;
	private Integer height;
	private String resource;
	private String rule;
	/**
	 * Boxed, so it can be null as well as true or false.
	 */
	private Boolean showValue;
	private GuiBlockBO block;
	private ControlTypeBO controlType;
	private ParameterBO parameter;
	private ValueSetBO valueSet;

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

	public Integer getX() {
		return x;
	}

	public void setX(Integer x) {
		this.x = x;
	}

	public Integer getY() {
		return y;
	}

	public void setY(Integer y) {
		this.y = y;
	}

	public Integer getWidth() {
		return width;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	public Integer getHeight() {
		return height;
	}

	public void setHeight(Integer height) {
		this.height = height;
	}

	public String getResource() {
		return resource;
	}

	public void setResource(String resource) {
		this.resource = resource;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public Boolean getShowValue() {
		return showValue;
	}

	public void setShowValue(Boolean showValue) {
		this.showValue = showValue;
	}

	public GuiBlockBO getBlock() {
		return block;
	}

	public void setBlock(GuiBlockBO block) {
		this.block = block;
	}

	public ControlTypeBO getControlType() {
		return controlType;
	}

	public void setControlType(ControlTypeBO controlType) {
		this.controlType = controlType;
	}

	public ParameterBO getParameter() {
		return parameter;
	}

	public void setParameter(ParameterBO parameter) {
		this.parameter = parameter;
	}

	public ValueSetBO getValueSet() {
		return valueSet;
	}

	public void setValueSet(ValueSetBO valueSet) {
		this.valueSet = valueSet;
	}

	/**
	 * A control's values come from its own value set, else from its
	 * parameter's value set, else from its parameter's values.
	 */
	public List<ValueBO> getValues() {
		// An own value set counts only when its list is non-null and non-empty. An empty set falls
		// through to the parameter rather than producing an empty list.
		if (valueSet != null && valueSet.getValues() != null && !valueSet.getValues().isEmpty()) {
			return valueSet.getValues();
		}
		// With no usable own set and no parameter, the result is null, not an empty list.
		if (parameter == null) {
			return null;
		}
		if (parameter.getValueSet() != null && parameter.getValueSet().getValues() != null
				&& !parameter.getValueSet().getValues().isEmpty()) {
			return parameter.getValueSet().getValues();
		}
		// Last resort. This list may itself be empty; for example, a parameter with no value set
		// and default values returns its empty list.
		return parameter.getValues();
	}

}
