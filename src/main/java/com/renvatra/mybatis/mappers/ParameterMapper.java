/*
 * Adds two parameter queries, one keyed by a plugin description id and one taking a
 * ParameterEntity argument.
 */
package com.renvatra.mybatis.mappers;

import com.renvatra.hibernate.entity.ParameterEntity;

import java.util.List;

public interface ParameterMapper extends IGenericMapper<ParameterEntity> {

    List<ParameterEntity> getValuesForPlugin(Long pluginDescId);

    List<ParameterEntity> findParameters(ParameterEntity parameterEntity);
}
