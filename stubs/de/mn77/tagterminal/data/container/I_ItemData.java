// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.data.container;

public interface I_ItemData {

	ItemID getID();

	String getTitle();

	String[] getTags();

	void setTitle(String title);

	String toDescribe();
}
