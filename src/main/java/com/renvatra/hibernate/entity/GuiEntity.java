/*
 * Stored top-level GUI with a code, a name and its GuiBlockEntity list. newBOFromEntity produces
 * the matching GuiBO tree.
 */
package com.renvatra.hibernate.entity;

import com.renvatra.hibernate.bo.GuiBO;
import com.renvatra.hibernate.bo.GuiBlockBO;

import java.util.ArrayList;
import java.util.List;

public class GuiEntity extends AbstractEntity<GuiBO> {

	private static final long serialVersionUID = 1L;

	private String code;
	private String name;
	private List<GuiBlockEntity> blocks = new ArrayList<GuiBlockEntity>();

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

	public List<GuiBlockEntity> getBlocks() {
		return blocks;
	}

	public void setBlocks(List<GuiBlockEntity> blocks) {
		this.blocks = blocks;
	}

	@Override
	public GuiBO newBOFromEntity() {
		GuiBO bo = new GuiBO();
		bo.setId(getId());
		bo.setCode(code);
		bo.setName(name);
		// The blocks are mapped into the BO's own list, then each block BO gets this GuiBO as its
		// owner. This completes the two-way link that GuiBlockEntity.newBOFromEntity leaves unset.
		mapBOCollection(blocks, bo.getBlocks());
		for (GuiBlockBO block : bo.getBlocks()) {
			block.setGuiBO(bo);
		}
		return bo;
	}

}
