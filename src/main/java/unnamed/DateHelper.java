package unnamed;

import java.util.Calendar;
import java.util.Date;

/** A date that days can be added to; year and month count as Date's do, the day is the day of the month. */
final class DateHelper {
	private final Calendar calendar = Calendar.getInstance();

	DateHelper(Date date) {
		calendar.setTime(date);
	}

	void add(int days) {
		calendar.add(Calendar.DATE, days);
	}

	int getYear() {
		return calendar.get(Calendar.YEAR) - 1900;
	}

	int getMonth() {
		return calendar.get(Calendar.MONTH);
	}

	int getDay() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
}
