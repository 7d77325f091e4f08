/*
 * Holds a region's numeric id and name, and can pass between Android components as a Parcel or be
 * serialized.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** A region of the city picker. */
public final class CityItem implements Parcelable, Serializable {
	public int id;
	public String name;

	public CityItem(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		// Fields go out as id then name, and createFromParcel reads them back in that same order,
		// so the two must change together.
		out.writeInt(id);
		out.writeString(name);
	}

	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		public CityItem createFromParcel(Parcel in) {
			return new CityItem(in.readInt(), in.readString());
		}

		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
