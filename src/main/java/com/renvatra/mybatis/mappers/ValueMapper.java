/*
 * Extends the generic ValueEntity mapper with a delete that takes a ParameterBO and a list of all
 * value sets.
 */
package com.renvatra.mybatis.mappers;

import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.entity.ValueEntity;
import com.renvatra.hibernate.entity.ValueSetEntity;

import java.util.List;

public interface ValueMapper extends IGenericMapper<ValueEntity> {

    void deleteAllParameter(ParameterBO parameter);

    List<ValueSetEntity> getValueSets();

}
