package com.valsalor.activity;

import com.valsalor.bean.EntityBill;

import java.util.Comparator;

/**
 * Sorts bills newest first by comparing b2's time to b1's.
 */
public class PersonalBillTimeComparator implements Comparator<Object> {

	final PersonalBillActivity owner;
	
	public PersonalBillTimeComparator(PersonalBillActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		EntityBill b1 = (EntityBill) lhs;
		EntityBill b2 = (EntityBill) rhs;
		// A bill with a null time sorts after the other. If only rhs has a null time, lhs sorts
		// first.
		if (b1.getBill_time() != null) {
			if (b2.getBill_time() == null) {
				return -1;
			}
			return b2.getBill_time().compareTo(b1.getBill_time());
		} else {
			return 1;
		}
	}

}
