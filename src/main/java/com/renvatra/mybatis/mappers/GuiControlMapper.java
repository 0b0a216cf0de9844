/*
 * Typed on GuiControlEntity, and adds two argument-free list queries, one for control types and
 * one for converters.
 */
package com.renvatra.mybatis.mappers;

import com.renvatra.hibernate.entity.ControlTypeEntity;
import com.renvatra.hibernate.entity.ConverterEntity;
import com.renvatra.hibernate.entity.GuiControlEntity;

import java.util.List;

public interface GuiControlMapper extends IGenericMapper<GuiControlEntity> {

    List<ControlTypeEntity> getControlTypes();

    List<ConverterEntity> getConverters();

}
