package unnamed;

import android.widget.TextView;

/** The name view of a city picker row, kept in the row's tag. */
final class CityViewHolder {
	TextView name;

	CityViewHolder(CityListAdapter adapter, byte unused) {
	}
}
