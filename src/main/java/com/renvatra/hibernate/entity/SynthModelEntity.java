/*
 * Holds one synth model's data (code, name, bank count and size, model id, three sysex settings,
 * manufacturer id and its factory bank entities) and converts it to a SynthModelBO. Conversion
 * starts at the inherited getBO, which calls the overridden mapBO. That override routes the call
 * through BOCache instead of building the BO directly. newBOFromEntity builds a new BO and maps
 * the factory banks through the inherited mapBOCollection. Equality and hashing use the id plus
 * every field, so two instances match only when all of their values agree.
 */
package com.renvatra.hibernate.entity;

import com.renvatra.cache.BOCache;
import com.renvatra.hibernate.bo.FactoryBankBO;
import com.renvatra.hibernate.bo.SynthModelBO;

import java.util.ArrayList;
import java.util.List;

public class SynthModelEntity extends AbstractEntity<SynthModelBO> {
	
	private static final long serialVersionUID = 1L;
	
	private String code;
	
	private String name;
	
	private Integer bankCount;
	
	private Integer bankSize;
	
	private Integer modelId;
	
	private Integer sysexParameterCommand;
	
	private Integer sysexParameterValueIndex;
	
	private Integer sysexValueIndex;
	
	/**
	 * Starts as an empty list, so a new instance maps to an empty factory bank list. A null set
	 * later also maps to an empty list, because mapBOCollection clears the result and skips a null
	 * source.
	 */
	private List<FactoryBankEntity> factoryBanks = new ArrayList<>();
	
	/**
	 * Read by equals, hashCode and toString, but not passed to the SynthModelBO constructor.
	 */
	private Long manufacturerId;
	
	/**
	 * Fills a new list through mapBOCollection, which reuses cached factory bank BOs when their
	 * class is listed in the cachedEntities bean. Note that modelId comes after the bank list in
	 * the constructor call.
	 */
	@Override
	public SynthModelBO newBOFromEntity() {
		
		List<FactoryBankBO> factoryBanks = new ArrayList<>();
		mapBOCollection(this.factoryBanks, factoryBanks);
		
		return new SynthModelBO(getId(), code, name, bankCount, 
				bankSize, 
				factoryBanks, modelId, sysexParameterCommand, sysexParameterValueIndex, 
				sysexValueIndex);
	}
	
	/**
	 * Both getBO and mapBOCollection reach this override. Every conversion of this entity,
	 * including one nested in another entity's collection, is therefore answered by BOCache for
	 * SynthModelBO.class and this instance, not by newBOFromEntity directly.
	 */
	@Override
	protected SynthModelBO mapBO() {
		return (SynthModelBO)BOCache.getInstance().get(SynthModelBO.class, this);
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getManufacturerId() {
		return manufacturerId;
	}

	public void setManufacturerId(Long manufacturerId) {
		this.manufacturerId = manufacturerId;
	}
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	
	/**
	 * Starts from the id-based hash of AbstractEntity and folds in all nine fields with multiplier
	 * 31, counting nulls as 0. For example, id 5 gives a start of 31*1+5 = 36 before the fields
	 * are added. Changing any field, or any bank in factoryBanks, changes the hash, so do not
	 * mutate an instance held in a hash-based collection.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((bankCount == null) ? 0 : bankCount.hashCode());
		result = prime * result
				+ ((bankSize == null) ? 0 : bankSize.hashCode());
		result = prime * result + ((code == null) ? 0 : code.hashCode());
		result = prime * result
				+ ((factoryBanks == null) ? 0 : factoryBanks.hashCode());
		result = prime * result
				+ ((manufacturerId == null) ? 0 : manufacturerId.hashCode());
		result = prime * result + ((modelId == null) ? 0 : modelId.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime
				* result
				+ ((sysexParameterCommand == null) ? 0 : sysexParameterCommand
						.hashCode());
		result = prime
				* result
				+ ((sysexParameterValueIndex == null) ? 0
						: sysexParameterValueIndex.hashCode());
		result = prime * result
				+ ((sysexValueIndex == null) ? 0 : sysexValueIndex.hashCode());
		return result;
	}
	/**
	 * super.equals already rejects null, a different class and a different id. The remaining
	 * checks compare each field null-safely. Two unsaved instances with null ids and identical
	 * fields are therefore equal, while two instances with the same id but different names are
	 * not.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		SynthModelEntity other = (SynthModelEntity) obj;
		if (bankCount == null) {
			if (other.bankCount != null)
				return false;
		} else if (!bankCount.equals(other.bankCount))
			return false;
		if (bankSize == null) {
			if (other.bankSize != null)
				return false;
		} else if (!bankSize.equals(other.bankSize))
			return false;
		if (code == null) {
			if (other.code != null)
				return false;
		} else if (!code.equals(other.code))
			return false;
		if (factoryBanks == null) {
			if (other.factoryBanks != null)
				return false;
		} else if (!factoryBanks.equals(other.factoryBanks))
			return false;
		if (manufacturerId == null) {
			if (other.manufacturerId != null)
				return false;
		} else if (!manufacturerId.equals(other.manufacturerId))
			return false;
		if (modelId == null) {
			if (other.modelId != null)
				return false;
		} else if (!modelId.equals(other.modelId))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (sysexParameterCommand == null) {
			if (other.sysexParameterCommand != null)
				return false;
		} else if (!sysexParameterCommand.equals(other.sysexParameterCommand))
			return false;
		if (sysexParameterValueIndex == null) {
			if (other.sysexParameterValueIndex != null)
				return false;
		} else if (!sysexParameterValueIndex
				.equals(other.sysexParameterValueIndex))
			return false;
		if (sysexValueIndex == null) {
			if (other.sysexValueIndex != null)
				return false;
		} else if (!sysexValueIndex.equals(other.sysexValueIndex))
			return false;
		return true;
	}
	public Integer getBankCount() {
		return bankCount;
	}
	public void setBankCount(Integer bankCount) {
		this.bankCount = bankCount;
	}
	public Integer getBankSize() {
		return bankSize;
	}
	public void setBankSize(Integer bankSize) {
		this.bankSize = bankSize;
	}
	
	/**
	 * Leaves out the id and prints factoryBanks through each bank entity's own toString.
	 */
	@Override
	public String toString() {
		return "SynthModelEntity [code=" + code + ", name=" + name
				+ ", bankCount=" + bankCount + ", bankSize=" + bankSize
				+ ", modelId=" + modelId + ", sysexParameterCommand="
				+ sysexParameterCommand + ", sysexParameterValueIndex="
				+ sysexParameterValueIndex + ", sysexValueIndex="
				+ sysexValueIndex + ", factoryBanks=" + factoryBanks
				+ ", manufacturerId=" + manufacturerId + "]";
	}
	public List<FactoryBankEntity> getFactoryBanks() {
		return factoryBanks;
	}
	public void setFactoryBanks(List<FactoryBankEntity> factoryBanks) {
		this.factoryBanks = factoryBanks;
	}
	public Integer getModelId() {
		return modelId;
	}
	public void setModelId(Integer modelId) {
		this.modelId = modelId;
	}
	
	public Integer getSysexParameterCommand() {
		return sysexParameterCommand;
	}
	public void setSysexParameterCommand(Integer sysexParameterCommand) {
		this.sysexParameterCommand = sysexParameterCommand;
	}
	public Integer getSysexParameterValueIndex() {
		return sysexParameterValueIndex;
	}
	public void setSysexParameterValueIndex(Integer sysexParameterValueIndex) {
		this.sysexParameterValueIndex = sysexParameterValueIndex;
	}
	public Integer getSysexValueIndex() {
		return sysexValueIndex;
	}
	public void setSysexValueIndex(Integer sysexValueIndex) {
		this.sysexValueIndex = sysexValueIndex;
	}

}
