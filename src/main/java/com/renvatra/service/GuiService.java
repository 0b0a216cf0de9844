/*
 * Persists GUI layouts, blocks, controls and the values of control parameters by delegating to
 * GUI, block, control, value and parameter DAOs injected through setters. Control types are loaded
 * from the control DAO once and cached in a map keyed by ControlTypeEnum, which both the
 * single-type and all-types lookups share. Reordering swaps a value with its neighbour in the
 * parameter's sorted value list, saving three times with a temporary negative order, and expects
 * orders to run 1, 2, 3 by position.
 */
package com.renvatra.service;

import com.renvatra.hibernate.bo.ControlTypeBO;
import com.renvatra.hibernate.bo.ConverterBO;
import com.renvatra.hibernate.bo.GuiBO;
import com.renvatra.hibernate.bo.GuiBlockBO;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.ValueBO;
import com.renvatra.hibernate.dao.GuiBlockDao;
import com.renvatra.hibernate.dao.GuiControlDao;
import com.renvatra.hibernate.dao.GuiDao;
import com.renvatra.hibernate.dao.ParameterDao;
import com.renvatra.hibernate.dao.ValueDao;
import com.renvatra.ui.comparators.ValueBOComparator;
import com.renvatra.ui.enums.ControlTypeEnum;
import com.renvatra.ui.enums.OrderDirection;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.dozer.Mapper;

public class GuiService implements IGuiService {

	private GuiDao guiDao;
	private GuiBlockDao guiBlockDao;
	private GuiControlDao guiControlDao;
	private ValueDao valueDao;
	private ParameterDao parameterDao;
	/**
	 * Lazily filled cache where null means not yet loaded; once built it is never reloaded, so
	 * control types added later in the database are not seen.
	 */
	private HashMap<ControlTypeEnum, ControlTypeBO> controlTypes;
	private Mapper mapper;

	public Mapper getMapper() {
		return mapper;
	}

	public void setMapper(Mapper mapper) {
		this.mapper = mapper;
	}

	public GuiDao getGuiDao() {
		return guiDao;
	}

	public void setGuiDao(GuiDao guiDao) {
		this.guiDao = guiDao;
	}

	@Override
	public void saveBlock(GuiBlockBO block) {
		guiBlockDao.mapAndSave(block);
	}

	@Override
	public void saveGUI(GuiBO gui) {
		// Each block gets a back-reference to this GUI before the GUI is saved.
		for (GuiBlockBO bo : gui.getBlocks()) {
			bo.setGuiBO(gui);
		}
		gui = (GuiBO) guiDao.mapAndSave(gui);
	}

	public GuiBlockDao getGuiBlockDao() {
		return guiBlockDao;
	}

	public void setGuiBlockDao(GuiBlockDao guiBlockDao) {
		this.guiBlockDao = guiBlockDao;
	}

	@Override
	public void saveControl(GuiControlBO control) {
		guiControlDao.saveControl(control);
	}

	public GuiControlDao getGuiControlDao() {
		return guiControlDao;
	}

	public void setGuiControlDao(GuiControlDao guiControlDao) {
		this.guiControlDao = guiControlDao;
	}

	@Override
	public void removeBlock(GuiBlockBO block) {
		guiBlockDao.delete(block);
	}

	@Override
	public void removeControl(GuiControlBO control) {
		// The control is deleted first, then the parameter's values, and the parameter itself
		// last.
		guiControlDao.delete(control);
		valueDao.deleteAllParameter(control.getParameter());
		parameterDao.delete(control.getParameter());
	}

	@Override
	public ControlTypeBO getControlType(ControlTypeEnum type) {
		if (controlTypes == null) {
			controlTypes = new HashMap<ControlTypeEnum, ControlTypeBO>();
			for (ControlTypeBO controlType : guiControlDao.getControlTypes()) {
				// valueOf throws IllegalArgumentException for a code with no matching enum
				// constant, leaving a partly filled map that later calls reuse; a repeated code
				// keeps the last row.
				controlTypes.put(ControlTypeEnum.valueOf(controlType.getCode()),
						controlType);
			}
		}
		return controlTypes.get(type);
	}

	@Override
	public Collection<ControlTypeBO> getControlTypes() {
		if (controlTypes == null) {
			controlTypes = new HashMap<ControlTypeEnum, ControlTypeBO>();
			for (ControlTypeBO controlType : guiControlDao.getControlTypes()) {
				controlTypes.put(ControlTypeEnum.valueOf(controlType.getCode()),
						controlType);
			}
		}
		// Returns the map's live values view, not a copy.
		return controlTypes.values();
	}

	@Override
	public Collection<ConverterBO> getConverters() {
		return guiControlDao.getConverters();
	}

	public void deleteValue(ValueBO value) {
		valueDao.delete(value);
	}

	public void saveValue(ValueBO value, ParameterBO parameter) {
		valueDao.saveValue(value, parameter);
	}

	public ValueDao getValueDao() {
		return valueDao;
	}

	public void setValueDao(ValueDao valueDao) {
		this.valueDao = valueDao;
	}

	@Override
	public void reOrderValueBO(GuiControlBO control, ValueBO sourceValue,
			OrderDirection direction) {
		List<ValueBO> values = control.getParameter().getValues();
		// The sort works in place, so the parameter's own list is reordered; each position is
		// assumed to equal the value's order minus one.
		Collections.sort(values, new ValueBOComparator());
		int indexOfValue = values.indexOf(sourceValue);

		switch (direction) {
		case UP:
			// The first value has no upper neighbour, so nothing is saved.
			if (indexOfValue > 0) {
				ValueBO destinationValue = values.get(indexOfValue - 1);
				// Example with orders 1, 2, 3, moving order 3 up: the destination has order 2, so
				// destinationIndex is 1. The source is saved as -3, the destination as 3, then the
				// source as 2, so no two saved values share an order.
				int destinationIndex = destinationValue.getOrder() - 1;

				destinationValue.setOrder(indexOfValue);
				// Negating frees the source's order before the destination takes it.
				sourceValue.setOrder(sourceValue.getOrder() * -1);
				saveValue(sourceValue, control.getParameter());

				destinationValue.setOrder(indexOfValue + 1);
				saveValue(destinationValue, control.getParameter());
				sourceValue.setOrder(destinationIndex + 1);
				saveValue(sourceValue, control.getParameter());
			}
			break;
		case DOWN:
			// The last value has no lower neighbour. For orders 1, 2, 3, moving order 1 down saves
			// it as -1, then saves the next value as 1, then saves it again as 2.
			if (indexOfValue < (values.size() - 1)) {
				ValueBO destinationValue = values.get(indexOfValue + 1);
				int destinationIndex = destinationValue.getOrder() - 1;

				destinationValue.setOrder(indexOfValue);
				sourceValue.setOrder(sourceValue.getOrder() * -1);
				saveValue(sourceValue, control.getParameter());

				destinationValue.setOrder(indexOfValue + 1);
				saveValue(destinationValue, control.getParameter());
				sourceValue.setOrder(destinationIndex + 1);
				saveValue(sourceValue, control.getParameter());
			}
			break;
		default:
			break;
		}

	}

	@Override
	public List<GuiBO> findGuiById(Long id) {
		return guiDao.findGuiById(id);
	}

	public ParameterDao getParameterDao() {
		return parameterDao;
	}

	public void setParameterDao(ParameterDao parameterDao) {
		this.parameterDao = parameterDao;
	}

}
