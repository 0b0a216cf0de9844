/*
 * Mapper for settings entities that also fetches a ConfigurationEntity by its code.
 */
package com.renvatra.mybatis.mappers;

import com.renvatra.hibernate.entity.ConfigurationEntity;
import com.renvatra.hibernate.entity.SettingsEntity;

public interface SettingsMapper extends IGenericMapper<SettingsEntity> {

    ConfigurationEntity findConfigurationByCode(String code);
}
