/*
 * Persists GUI controls together with their parameters, and lists control types and converters as
 * BOs. Dozer copies those BOs from the entities the GuiControlMapper returns.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ControlTypeBO;
import com.renvatra.hibernate.bo.ConverterBO;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.entity.ControlTypeEntity;
import com.renvatra.hibernate.entity.ConverterEntity;
import com.renvatra.hibernate.entity.GuiControlEntity;
import com.renvatra.mybatis.mappers.GuiControlMapper;

import java.util.ArrayList;
import java.util.List;

public class GuiControlDao extends GenericDaoImpl<GuiControlEntity> {

	public GuiControlDao(String type) {
		super(type);
	}

	public List<ControlTypeBO> getControlTypes() {
		GuiControlMapper mapper = (GuiControlMapper) this.getDbMapper();
		List<ControlTypeBO> result = new ArrayList<ControlTypeBO>();
		for (ControlTypeEntity entity : mapper.getControlTypes()) {
			ControlTypeBO controlType = new ControlTypeBO();
			this.getMapper().map(entity, controlType);
			result.add(controlType);
		}
		return result;
	}

	public List<ConverterBO> getConverters() {
		GuiControlMapper mapper = (GuiControlMapper) this.getDbMapper();
		List<ConverterBO> result = new ArrayList<ConverterBO>();
		for (ConverterEntity entity : mapper.getConverters()) {
			ConverterBO converter = new ConverterBO();
			this.getMapper().map(entity, converter);
			result.add(converter);
		}
		return result;
	}

	/**
	 * Saves the parameter through the common service first and the control after it via
	 * mapAndSave, so if the parameter save throws, the control is not written.
	 */
	public void saveControl(GuiControlBO control) {
		PluginFacade.getInstance().getCommonService().saveParameter(control.getParameter());
		this.mapAndSave(control);
	}

	/**
	 * Deletes the parameter through the common service first and then the control by its id, so a
	 * failure in the first step leaves the control in place.
	 */
	public void removeControl(GuiControlBO control) {
		PluginFacade.getInstance().getCommonService().deleteParameter(control.getParameter());
		delete(control);
	}
}
