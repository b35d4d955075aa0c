// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.data;

public enum ITEM_META_TYPE { CREATED, CHANGED, SIZE, HITS }
