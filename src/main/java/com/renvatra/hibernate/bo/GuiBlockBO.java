/*
 * One block of a GUI layout: a coded, labelled rectangle (x, y, width, height) holding
 * GuiControlBO controls, with a back-reference to its owning GuiBO. It implements
 * IAbsolutePosition, as GuiControlBO does, so either can be passed where that type is expected.
 * The back-references in both directions are set by GuiEntity and GuiBlockEntity after mapping.
 */
package com.renvatra.hibernate.bo;

import com.renvatra.ui.controls.IAbsolutePosition;

import java.util.ArrayList;
import java.util.List;

public class GuiBlockBO extends AbstractBO implements IAbsolutePosition {

	private static final long serialVersionUID = 1L;

	private String code;
	private String label;
	private Integer x;
	private Integer y;
	private Integer width;
	private Integer height;
	/**
	 * Left null by both constructors; GuiEntity.newBOFromEntity sets it after mapping the blocks.
	 */
	private GuiBO guiBO;
	/**
	 * Defaults to an empty list. The full constructor and setControls replace it with the caller's
	 * list.
	 */
	private List<GuiControlBO> controls = new ArrayList<GuiControlBO>();

	public GuiBlockBO() {
	}

	/**
	 * Arguments run width, height, then x, y, unlike the field order. The given controls list is
	 * stored as the same reference, a null argument leaves controls null, and guiBO stays unset.
	 */
	public GuiBlockBO(Long id, String code, String label, Integer width, Integer height, Integer x, Integer y,
			List<GuiControlBO> controls) {
		setId(id);
		this.code = code;
		this.label = label;
		this.width = width;
		this.height = height;
		this.x = x;
		this.y = y;
		this.controls = controls;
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

	public GuiBO getGuiBO() {
		return guiBO;
	}

	public void setGuiBO(GuiBO guiBO) {
		this.guiBO = guiBO;
	}

	public List<GuiControlBO> getControls() {
		return controls;
	}

	public void setControls(List<GuiControlBO> controls) {
		this.controls = controls;
	}

}
