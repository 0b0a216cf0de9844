/*
 * Sorts ValueBOs by ascending order, placing null orders last and treating them as equal to each
 * other; for example, orders 2, null, 1 sort to 1, 2, null.
 */
package com.renvatra.ui.comparators;

import com.renvatra.hibernate.bo.ValueBO;

import java.util.Comparator;

public class ValueBOComparator implements Comparator<ValueBO> {

	@Override
	public int compare(ValueBO o1, ValueBO o2) {
		Integer order1 = o1.getOrder();
		Integer order2 = o2.getOrder();
		if (order1 == null) {
			return order2 == null ? 0 : 1;
		}
		if (order2 == null) {
			return -1;
		}
		return order1.compareTo(order2);
	}
}
