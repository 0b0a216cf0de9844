/*
 * Wraps a backend object with a display label for combo boxes. toString returns the label so the
 * box shows it, while equality and hash code depend only on the wrapped object.
 */
package com.renvatra.ui;

import com.renvatra.hibernate.bo.AbstractBO;

/**
 * Combobox items
 * 
 * @param <B>Backend object kind
 */
public class ComboBOItem<B extends AbstractBO> {
	private String label;
	/**
	 * Backend object this item reprsents
	 */
	private B bo;
	@SuppressWarnings("unused")
	private ComboBOItem(){};
	
	public ComboBOItem(B bo, String label){
		this.bo = bo;
		this.label = label;
	}
	
	/**
	 * @return The label for display
	 */
	public String getLabel() {
		return label;
	}

	public B getBo(){
		return bo;
	}
	
	@Override
	public String toString(){
		return label;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((bo == null) ? 0 : bo.hashCode());
		return result;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ComboBOItem other = (ComboBOItem) obj;
		// Two items with the same object but different labels are equal; a null object equals only
		// another null object.
		if (bo == null) {
			if (other.bo != null)
				return false;
		} else if (!bo.equals(other.bo))
			return false;
		return true;
	}
}
