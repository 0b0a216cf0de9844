/*
 * Dozer custom converter between GUI block business objects and entities. Toward the entity, it
 * returns a new entity that holds only the id and ignores the given destination. Back to the
 * business object, it delegates to the Mapper that Dozer injects through setMapper.
 */
package com.renvatra.hibernate.mapping.converter;

import com.renvatra.hibernate.bo.GuiBlockBO;
import com.renvatra.hibernate.entity.GuiBlockEntity;

import org.dozer.DozerConverter;
import org.dozer.Mapper;
import org.dozer.MapperAware;

public class GuiBlockConverter extends DozerConverter<GuiBlockBO, GuiBlockEntity> implements MapperAware {

	public GuiBlockConverter() {
		super(GuiBlockBO.class, GuiBlockEntity.class);
	}

	private Mapper mapper;
	
	@Override
	public GuiBlockEntity convertTo(GuiBlockBO source, GuiBlockEntity destination) {
		GuiBlockEntity entity = new GuiBlockEntity();
		entity.setId(source.getId());
		return entity;
	}

	/**
	 * Uses the injected mapper, so setMapper must have run before this is called.
	 */
	@Override
	public GuiBlockBO convertFrom(GuiBlockEntity source, GuiBlockBO destination) {
		return mapper.map(source, GuiBlockBO.class);
	}

	public void setMapper(Mapper mapper) {
		this.mapper = mapper;
	}

}
