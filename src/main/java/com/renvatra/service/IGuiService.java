/*
 * Declares the GUI service contract. It saves and removes blocks and controls and saves whole
 * GUIs. It looks up control types and converters, reorders a control's values and finds GUIs by
 * id.
 */
package com.renvatra.service;

import com.renvatra.hibernate.bo.ControlTypeBO;
import com.renvatra.hibernate.bo.ConverterBO;
import com.renvatra.hibernate.bo.GuiBO;
import com.renvatra.hibernate.bo.GuiBlockBO;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.ValueBO;
import com.renvatra.ui.enums.ControlTypeEnum;
import com.renvatra.ui.enums.OrderDirection;

import java.util.Collection;
import java.util.List;

public interface IGuiService {

	void saveBlock(GuiBlockBO block);

	void saveControl(GuiControlBO control);

	void saveGUI(GuiBO gui);

	void removeBlock(GuiBlockBO block);

	void removeControl(GuiControlBO control);

	/**
	 * Returns the one control type for an enum constant, whereas getControlTypes returns every
	 * type.
	 */
	ControlTypeBO getControlType(ControlTypeEnum type);

	Collection<ControlTypeBO> getControlTypes();

	Collection<ConverterBO> getConverters();

	/**
	 * Moves sourceValue within the given control in the given direction.
	 */
	void reOrderValueBO(GuiControlBO control, ValueBO sourceValue,
			OrderDirection direction);

	/**
	 * Returns a List even though it looks up by a single id.
	 */
	List<GuiBO> findGuiById(Long id);

}
