package com.renvatra.mybatis.mappers;

import com.renvatra.hibernate.entity.SynthEntity;

public interface SynthMapper extends IGenericMapper<SynthEntity> {
    SynthEntity findSynthByCode(String synthId);

	SynthEntity findSynthById(Long id);
}
