package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cell of the evaluation's picture grid: a picture of the phone (type 1) or the tile that adds
 * more (type 3), with its upload's progress (0 to 100) and whether it failed.
 */
public final class EvalEntry implements Parcelable {
	public int type;
	public int id;
	public String imagePath = "";
	public int progress;
	public int failed;
	public int removable;

	public EvalEntry(int type, int id, String imagePath) {
		this.type = type;
		this.id = id;
		this.imagePath = imagePath;
		removable = type == 1 ? 1 : 0;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(type);
		out.writeInt(id);
		out.writeString(imagePath);
		out.writeInt(progress);
		out.writeInt(failed);
		out.writeInt(removable);
	}

	public static final Parcelable.Creator<EvalEntry> CREATOR = new Parcelable.Creator<EvalEntry>() {
		public EvalEntry createFromParcel(Parcel in) {
			EvalEntry entry = new EvalEntry(in.readInt(), in.readInt(), in.readString());
			entry.progress = in.readInt();
			entry.failed = in.readInt();
			entry.removable = in.readInt();
			return entry;
		}

		public EvalEntry[] newArray(int size) {
			return new EvalEntry[size];
		}
	};
}
