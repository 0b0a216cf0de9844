/*
 * A GUI layout: a code, a name and an ordered list of GuiBlockBO blocks.
 */
package com.renvatra.hibernate.bo;

import java.util.ArrayList;
import java.util.List;

public class GuiBO extends AbstractBO {

	private static final long serialVersionUID = 1L;

	private String code;
	private String name;
	/**
	 * Starts as an empty list, so getBlocks returns null only after setBlocks(null). GuiEntity
	 * fills this same list and back-links each block to this GuiBO.
	 */
	private List<GuiBlockBO> blocks = new ArrayList<GuiBlockBO>();

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<GuiBlockBO> getBlocks() {
		return blocks;
	}

	public void setBlocks(List<GuiBlockBO> blocks) {
		this.blocks = blocks;
	}

}
