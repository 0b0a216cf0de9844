/*
 * Typed on SettingsEntity, yet adds lookups returning a ConfigurationEntity by code and a
 * PluginEntity by plugin name.
 */
package com.renvatra.mybatis.mappers;

import com.renvatra.hibernate.entity.ConfigurationEntity;
import com.renvatra.hibernate.entity.PluginEntity;
import com.renvatra.hibernate.entity.SettingsEntity;

public interface ConfigurationMapper extends IGenericMapper<SettingsEntity> {

    ConfigurationEntity findConfigurationByCode(String code);

    PluginEntity findPluginDescription(String pluginName);
}
