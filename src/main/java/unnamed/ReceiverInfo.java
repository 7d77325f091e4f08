package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A receiver's address: the region's ids, the street, the receiver's name and phones, and the
 * full address "province city district street" as lists show it.
 */
public final class ReceiverInfo implements Serializable {
	public int addressId;
	public int provinceId;
	public int cityId;
	public int districtId;
	public String address = "";
	public String fullAddress = "";
	public String receiverName = "";
	public String mobileNumber = "";
	public String postCode = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public boolean isDefault;

	public ReceiverInfo() {
	}

	ReceiverInfo(JSONObject json) {
		addressId = json.optInt("ReceiverID");
		provinceId = json.optInt("Province");
		cityId = json.optInt("City");
		districtId = json.optInt("District");
		address = json.optString("Address");
		fullAddress = json.optString("FullAddress");
		receiverName = json.optString("ReceiverName");
		mobileNumber = json.optString("MobileNumber");
		postCode = json.optString("PostCode");
		areaCode = json.optString("AreaCode");
		phoneNumber = json.optString("PhoneNumber");
		phoneExt = json.optString("PhoneExt");
		isDefault = json.optBoolean("IsDefault");
	}
}
