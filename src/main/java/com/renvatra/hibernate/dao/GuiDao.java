/*
 * Loads GUI definitions for an id as BOs, then wires each control to its parameter and fills its
 * value set with the cached values.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.cache.ValueSetCache;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.GuiBO;
import com.renvatra.hibernate.bo.GuiBlockBO;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.entity.GuiEntity;
import com.renvatra.mybatis.mappers.GuiMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuiDao extends GenericDaoImpl<GuiEntity> {

	public GuiDao(String type) {
		super(type);
	}

	public List<GuiBO> findGuiById(Long id) {
		GuiMapper mapper = (GuiMapper) this.getDbMapper();
		ArrayList<GuiBO> guiBOs = new ArrayList<GuiBO>();

		// Control id -> parameter id
		List<HashMap<Long,Long>> idsMap = mapper.getControlTypeParameter(id);
		Map<Long, Long> parameterIdByControlId = new HashMap<Long, Long>();
		for(HashMap<Long,Long> row : idsMap){
			// Rows are keyed by column name, and the String keys still work because Map.get
			// accepts any Object despite the declared Long key type.
			parameterIdByControlId.put(row.get("GCT_ID"), row.get("PAR_ID"));
		}
		
		for (GuiEntity guiEntity : mapper.findGuiById(id)) {
			GuiBO guiBO = guiEntity.getBO();
			guiBOs.add(guiBO);
			for (GuiBlockBO block : guiBO.getBlocks()) {
				for (GuiControlBO control : block.getControls()) {
					// A control with no row in the map passes null to getParameterById.
					control.setParameter(PluginFacade.getInstance().getParameterById(parameterIdByControlId.get(control.getId())));
					if (control.getValueSet() != null) {
						control.getValueSet().setValues(ValueSetCache.getInstance().get(control.getValueSet().getId()));
					}
				}
			}

		}
		
		return guiBOs;
	}
}
