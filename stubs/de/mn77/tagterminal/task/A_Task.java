// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.task;

/** A task that a command runs. */
public abstract class A_Task {}
