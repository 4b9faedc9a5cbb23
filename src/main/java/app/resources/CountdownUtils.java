/*
 * Computes the time left from now until a given date and returns it as an immutable split into
 * whole days, hours, minutes and seconds, reading the clock once per call.
 */
package app.resources;

import java.util.Date;

/**
 * Countdown calculator
 */
public abstract class CountdownUtils {

  public static Countdown timeUntil(final Date date) {
    // Milliseconds from now to the target date; a past date gives a negative value, and because
    // Java division truncates toward zero every part then comes out zero or negative.
    long timeInMillis = date.getTime() - new Date().getTime();
    // Calculate days, hours, minutes, and seconds left
    long days = timeInMillis / (1000 * 60 * 60 * 24);
    // Each modulo strips the larger units before dividing, e.g. 90,061,000 ms gives 1 day,
    // remainder 3,661,000 gives 1 hour, then 1 minute and 1 second.
    long hours = (timeInMillis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
    long minutes = (timeInMillis % (1000 * 60 * 60)) / (1000 * 60);
    long seconds = ((timeInMillis % (1000 * 60)) / 1000);
    return new Countdown(days, hours, minutes, seconds);
  }

  /**
   * Remaining time split into days, hours, minutes and seconds
   */
  public static class Countdown {

    private final long days;
    private final long hours;
    private final long minutes;
    private final long seconds;

    Countdown(final long days, final long hours, final long minutes,
              final long seconds) {
      this.days = days;
      this.hours = hours;
      this.minutes = minutes;
      this.seconds = seconds;
    }

    public long getDays() {
      return days;
    }

    public long getHours() {
      return hours;
    }

    public long getMinutes() {
      return minutes;
    }

    public long getSeconds() {
      return seconds;
    }
  }

}
