// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.data.struct;

import java.util.ArrayList;

public class SimpleList<T> extends ArrayList<T> implements I_List<T> {

	public SimpleList() {}

	public SimpleList(final int capacity) { super(capacity); }

	@Override
	public T removeIndex(final int index) { return this.remove(index); }
}
