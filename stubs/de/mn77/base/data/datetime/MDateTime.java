// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.data.datetime;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public class MDateTime implements I_DateTime {

	private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	private final LocalDateTime value;


	public MDateTime() { this(LocalDateTime.now()); }

	public MDateTime(final long milliseconds) { this(LocalDateTime.ofInstant(Instant.ofEpochMilli(milliseconds), ZoneId.systemDefault())); }

	public MDateTime(final int year, final int month, final int day, final int hour, final int minute, final int second) {
		this(LocalDateTime.of(year, month, day, hour, minute, second));
	}

	private MDateTime(final LocalDateTime value) { this.value = value; }

	@Override
	public long getValueMilliseconds() { return this.value.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(); }

	public LocalDate getDate() { return this.value.toLocalDate(); }

	@Override
	public String toString() { return this.value.format(MDateTime.FORMAT); }
}
