/*
 * Adds nothing to the generic mapper; every DeviceEntity operation is inherited.
 */
package com.renvatra.mybatis.mappers;

import com.renvatra.hibernate.entity.DeviceEntity;

public interface DeviceMapper extends IGenericMapper<DeviceEntity> {
}
