/*
 * Formats timestamps in Brazilian Portuguese: formatTimeAgo tries a relative phrase and falls back
 * to day plus abbreviated month, while formatFullDate adds the 24-hour time. Non-positive inputs
 * are clamped to 0, the epoch start. Month names use the pt-BR locale; day and time use the
 * default locale, and all of them use the default time zone.
 */
package app.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    public static String formatTimeAgo(long dateMillis) {
	String dataCriada = formatRelativeTime(dateMillis);
	// Null means no relative phrase applied: the time is exactly one day old or two or more days
	// old.
	if (dataCriada == null) {
	    dataCriada = formatDateOnly(dateMillis);
	}
	return dataCriada;
    }

    /**
     * Example: "março" is cut to "mar", capitalised to "Mar" and returned as " Mar", with a
     * leading space.
     */
    private static String formatMonth(final Date date) {
	final String modelFormate = "MMMM";
	final SimpleDateFormat formate = new SimpleDateFormat(modelFormate, new Locale("pt", "BR"));
	String month = formate.format(date);
	// Keeps the first three letters of the full month name in Portuguese, then capitalizes
	// the first letter.
	month = month.length() > 3 ? month.substring(0, 3) : month;
	StringBuffer buffer = new StringBuffer(month);
	final String ini = buffer.charAt(0) + "";
	buffer.deleteCharAt(0);
	buffer.insert(0, ini.toUpperCase());
	month = " " + buffer.toString();
	return month;
    }

    public static String formatFullDate(final long dateMillis) {
	String fullDate = "";
	try {
	    // Negative times are clamped to 0, giving the epoch start.
	    long correctDateLong = dateMillis <= 0 ? 0 : dateMillis;
	    final Date date = new Date(correctDateLong);
	    final String month = formatMonth(date);
	    final String day = formatDay(date);
	    // "HH" is the 24-hour clock, so 15:30 shows 15:30.
	    final String modelFormat = "HH:mm";
	    final SimpleDateFormat formate = new SimpleDateFormat(modelFormat);
	    final String hourMinute = formate.format(date);
	    // Example: the 5th of March at 15:30 gives "5 de  Mar 15:30", with two spaces because the
	    // month starts with a space.
	    fullDate = new StringBuilder().append(day).append(" de ")
		    .append(month).append(" ").append(hourMinute).toString();
	} catch (Exception e) {
	    e.printStackTrace();
	    fullDate = "Unknown";
	}
	return fullDate;
    }

    private static String formatDay(final Date date) {
	final String format = "dd";
	String day = new SimpleDateFormat(format).format(date);
	// Drops a leading zero, so "05" becomes "5".
	day = day.startsWith("0") ? day.substring(1) : day;
	return day;
    }

    private static String formatDateOnly(final long dateMillis) {
	String fullDate = "";
	try {
	    long correctDateLong = dateMillis <= 0 ? 0 : dateMillis;
	    final Date date = new Date(correctDateLong);
	    final String month = formatMonth(date);
	    final String day = formatDay(date);
	    // Example: the 5th of March gives "5 de  Mar".
	    fullDate = new StringBuilder().append(day).append(" de ")
		    .append(month).toString();
	} catch (Exception e) {
	    e.printStackTrace();
	    fullDate = "Unknown";
	}
	return fullDate;
    }

    private static String formatRelativeTime(final long timeMillis) {
	String dataCriada = null;
	long correctDateLong = timeMillis <= 0 ? 0 : timeMillis;

	try {
	    final Date dateCriada = new Date(correctDateLong);
	    final Date dateAtual = new Date();
	    final Long dataAtualMillis = dateAtual.getTime();

	    // Difference in milliseconds between now and the given time; every threshold below is in
	    // milliseconds.
	    final Long difTimes = dataAtualMillis - dateCriada.getTime();
	    // Anything under 7 s reads as just now, including future times, whose difference is
	    // negative.
	    if (difTimes < 7 * 1000) {
		dataCriada = "agora mesmo";
	    } else if (difTimes < 60 * 1000) {
		// difTimes / 1000 is long division, so 45,300 ms already yields 45 before floor.
		final int segundosCriado = (int) Math.floor(difTimes / 1000);
		dataCriada = (new StringBuilder())
			.append(segundosCriado).append(" segundos atrás")
			.toString();

	    } else if (difTimes < 2 * 60 * 1000) {
		dataCriada = "1 minuto atrás";
	    } else if (difTimes < 60 * 60 * 1000) {
		// Example: 754,000 ms gives 12, shown as "12 minutos atrás".
		final int minutosCriado = (int) Math.floor(difTimes / (1000 * 60));
		dataCriada = new StringBuilder().append(minutosCriado)
			.append(" minutos atrás").toString();

	    } else if (difTimes < 2 * 60 * 60 * 1000) {
		dataCriada = "1 hora atrás";
	    } else if (difTimes < 24 * 60 * 60 * 1000) {
		// Example: 18,000,000 ms gives 5, shown as "5 horas atrás".
		final int horasCriado = (int) Math.floor(difTimes / (1000 * 60 * 60));
		dataCriada = new StringBuilder().append(horasCriado)
			.append(" horas atrás").toString();
	    } else if (difTimes > 24 * 60 * 60 * 1000
		    && difTimes < 2 * 24 * 60 * 60 * 1000) {
		dataCriada = "ontem";
	    }
	} catch (Exception e) {
	    // On an exception the result stays null and the caller uses the date form.
	    e.printStackTrace();
	}
	return dataCriada;
    }

}
