/*
 * Holds a plugin's stored data: name, version, code, owning synthesizer, state, and lists of
 * parameter and GUI panel entities. newBOFromEntity builds a PluginBO from it. It caches each
 * parameter and maps it through the facade's mapper, and it converts the panels and related
 * entities to business objects.
 */
package com.renvatra.hibernate.entity;

import com.renvatra.cache.EntityCache;
import com.renvatra.constants.PluginConstants;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.GuiBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.PluginBO;

import java.util.ArrayList;
import java.util.List;

import org.dozer.Mapper;

public class PluginEntity extends AbstractEntity<PluginBO> {

	private static final long serialVersionUID = 1L;
	private String name;
	private String version;
	private SynthEntity synthesizer;
	private StateEntity state;
	private String code;
	
	/**
	 * Both lists start empty, so the conversion can loop over them without a null check; the
	 * setters replace the list reference itself.
	 */
	private List<ParameterEntity> parameters = new ArrayList<ParameterEntity>();
	private List<GuiEntity> panels = new ArrayList<>();
	
	public List<GuiEntity> getPanels() {
		return panels;
	}

	public void setPanels(List<GuiEntity> panels) {
		this.panels = panels;
	}

	public List<ParameterEntity> getParameters() {
		return parameters;
	}

	public void setParameters(List<ParameterEntity> parameters) {
		this.parameters = parameters;
	}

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

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public SynthEntity getSynthesizer() {
		return synthesizer;
	}

	public void setSynthesizer(SynthEntity synthesizer) {
		this.synthesizer = synthesizer;
	}

	public StateEntity getState() {
		return state;
	}

	public void setState(StateEntity state) {
		this.state = state;
	}

	@Override
	public PluginBO newBOFromEntity() {
		
		List<ParameterBO> parametersBO = new ArrayList<>();
		// This local list shadows the panels field; the field is the source and this list is the
		// target of mapBOCollection.
		List<GuiBO> panels = new ArrayList<>();
		
		Mapper mapper = null;
		// Each parameter is cached, mapped to a ParameterBO and tied to the facade's current
		// plugin, not to the PluginBO being built; with no parameters the list stays empty.
		for(ParameterEntity param : this.parameters) {
			EntityCache.getInstance().put(param);
			mapper = PluginFacade.getInstance().getCommonService().getMapper();
			ParameterBO bo = mapper.map(param, ParameterBO.class);
			bo.setPlugin(PluginFacade.getInstance().getPlugin());
			parametersBO.add(bo);
		}
		
		// collect GUI
		mapBOCollection(this.panels, panels);
		
		// synthesizer and state are dereferenced without a null check. Enum.valueOf throws
		// IllegalArgumentException when code names no PluginCode constant, and
		// NullPointerException when code is null.
		return new PluginBO(getId(),
				name, version, synthesizer.getBO(), 
				state.getBO(), 
				PluginConstants.PluginCode.valueOf(code),
				parametersBO,
				panels);
	}
}
