// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.data.struct;

import java.util.List;

public interface I_List<T> extends List<T> {

	T removeIndex(int index);
}
