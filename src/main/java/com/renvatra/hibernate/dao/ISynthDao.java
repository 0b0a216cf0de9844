/*
 * Adds a synth lookup by SynthCode, returning a business object, on top of generic CRUD typed to
 * settings entities.
 */
package com.renvatra.hibernate.dao;

import com.renvatra.constants.PluginConstants;
import com.renvatra.hibernate.bo.SynthBO;
import com.renvatra.hibernate.entity.SettingsEntity;

public interface ISynthDao extends IGenericDao<SettingsEntity> {

	public SynthBO findSynthByCode(PluginConstants.SynthCode code);
}
