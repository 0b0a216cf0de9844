/*
 * Mapper for synth entities with single-result lookups by code or by id.
 */
package com.renvatra.mybatis.mappers;

import com.renvatra.hibernate.entity.SynthEntity;

public interface SynthMapper extends IGenericMapper<SynthEntity> {
    SynthEntity findSynthByCode(String code);

	SynthEntity findSynthById(Long id);
}
