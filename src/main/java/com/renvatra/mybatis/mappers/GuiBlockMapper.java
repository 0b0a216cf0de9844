/*
 * Adds nothing to the generic mapper; every GuiBlockEntity operation is inherited.
 */
package com.renvatra.mybatis.mappers;

import com.renvatra.hibernate.entity.GuiBlockEntity;

public interface GuiBlockMapper extends IGenericMapper<GuiBlockEntity> {
}
