/*
 * Mapper for GuiEntity rows that adds lookups by plugin id on top of the generic operations.
 */
package com.renvatra.mybatis.mappers;

import com.renvatra.hibernate.entity.GuiEntity;

import java.util.HashMap;
import java.util.List;

public interface GuiMapper extends IGenericMapper<GuiEntity> {

    List<GuiEntity> findGuiById(Long pluginId);

    List<HashMap<Long, Long>> getControlTypeParameter(Long pluginId);

}
