/*
 * Stored GUI control: position, size, label, resource, rule, showValue, and links to its block,
 * control type, parameter and value set. newBOFromEntity turns it into a GuiControlBO, copying the
 * scalars and converting the control type and value set through getBO().
 */
package com.renvatra.hibernate.entity;

import com.renvatra.hibernate.bo.GuiControlBO;

public class GuiControlEntity extends AbstractEntity<GuiControlBO> {

	private static final long serialVersionUID = 1L;

	private String name;
	private String label;
	private Integer x;
	private Integer y;
	private Integer width;
	private Integer height;
	private String resource;
	private String rule;
	private Boolean showValue;
	private GuiBlockEntity block;
	private ControlTypeEntity controlType;
	private ParameterEntity parameter;
	private ValueSetEntity valueSet;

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

	public GuiBlockEntity getBlock() {
		return block;
	}

	public void setBlock(GuiBlockEntity block) {
		this.block = block;
	}

	public ControlTypeEntity getControlType() {
		return controlType;
	}

	public void setControlType(ControlTypeEntity controlType) {
		this.controlType = controlType;
	}

	public ParameterEntity getParameter() {
		return parameter;
	}

	public void setParameter(ParameterEntity parameter) {
		this.parameter = parameter;
	}

	public ValueSetEntity getValueSet() {
		return valueSet;
	}

	public void setValueSet(ValueSetEntity valueSet) {
		this.valueSet = valueSet;
	}

	@Override
	public GuiControlBO newBOFromEntity() {
		// Neither the block nor the parameter link is set here. The block is set afterwards by the
		// loop in GuiBlockEntity.newBOFromEntity. Unless a parameter is set later, the BO's
		// getValues can draw only on its own value set.
		GuiControlBO bo = new GuiControlBO();
		bo.setId(getId());
		bo.setName(name);
		bo.setLabel(label);
		bo.setX(x);
		bo.setY(y);
		bo.setWidth(width);
		bo.setHeight(height);
		bo.setResource(resource);
		bo.setRule(rule);
		// Copied as the boxed Boolean, so null passes through unchanged.
		bo.setShowValue(showValue);
		// The conversions allow nulls: a missing control type or value set stays null in the BO,
		// and a null value set makes GuiControlBO.getValues skip its first branch.
		bo.setControlType(controlType == null ? null : controlType.getBO());
		bo.setValueSet(valueSet == null ? null : valueSet.getBO());
		return bo;
	}

}
