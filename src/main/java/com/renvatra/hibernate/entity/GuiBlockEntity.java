/*
 * Stored GUI block: position, size, code, label, the owning GuiEntity and its GuiControlEntity
 * children. newBOFromEntity copies the scalar fields into a new GuiBlockBO, maps the children into
 * the BO's own control list, and then points each control BO back at the new block.
 */
package com.renvatra.hibernate.entity;

import com.renvatra.hibernate.bo.GuiBlockBO;
import com.renvatra.hibernate.bo.GuiControlBO;

import java.util.ArrayList;
import java.util.List;

public class GuiBlockEntity extends AbstractEntity<GuiBlockBO> {

	private static final long serialVersionUID = 1L;

	private String code;
	private String label;
	private Integer x;
	private Integer y;
	private Integer width;
	private Integer height;
	/**
	 * Not copied by newBOFromEntity. GuiEntity.newBOFromEntity attaches the owning GuiBO after
	 * mapping its blocks.
	 */
	private GuiEntity gui;
	private List<GuiControlEntity> controls = new ArrayList<GuiControlEntity>();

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

	public GuiEntity getGui() {
		return gui;
	}

	public void setGui(GuiEntity gui) {
		this.gui = gui;
	}

	public List<GuiControlEntity> getControls() {
		return controls;
	}

	public void setControls(List<GuiControlEntity> controls) {
		this.controls = controls;
	}

	@Override
	public GuiBlockBO newBOFromEntity() {
		GuiBlockBO bo = new GuiBlockBO();
		bo.setId(getId());
		bo.setCode(code);
		bo.setLabel(label);
		bo.setX(x);
		bo.setY(y);
		bo.setWidth(width);
		bo.setHeight(height);
		// mapBOCollection receives the child entities and the BO's own list as its target. The
		// loop that follows runs over that list, so every control in it gets this BO as its block.
		mapBOCollection(controls, bo.getControls());
		for (GuiControlBO control : bo.getControls()) {
			control.setBlock(bo);
		}
		return bo;
	}

}
