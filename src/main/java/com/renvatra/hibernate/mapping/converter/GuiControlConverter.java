/*
 * Dozer custom converter that sends both directions between GUI control business objects and
 * entities back through the injected Dozer mapper. Each call creates a new target object and
 * ignores the destination argument. Dozer supplies the mapper through setMapper, which must happen
 * before any conversion.
 */
package com.renvatra.hibernate.mapping.converter;

import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.entity.GuiControlEntity;

import org.dozer.DozerConverter;
import org.dozer.Mapper;
import org.dozer.MapperAware;

public class GuiControlConverter extends DozerConverter<GuiControlBO, GuiControlEntity> implements MapperAware {
	public GuiControlConverter() {
		super(GuiControlBO.class, GuiControlEntity.class);
	}

	private Mapper mapper;

	@Override
	public void setMapper(Mapper mapper) {
		this.mapper = mapper;

	}

	@Override
	public GuiControlEntity convertTo(GuiControlBO source, GuiControlEntity destination) {
		return mapper.map(source, GuiControlEntity.class);
	}

	@Override
	public GuiControlBO convertFrom(GuiControlEntity source, GuiControlBO destination) {
		return mapper.map(source, GuiControlBO.class);
	}

}
