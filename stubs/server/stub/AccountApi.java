/*
 * The stand-in's accounts: log in with name and password or with a code sent to the phone,
 * register, and change the user name or the password, all against the users of the state.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

final class AccountApi {
	static JSONObject route(String path, Map<String, String> p) throws Exception {
		switch (path) {
			case "/passport/UserLogin": return login(p);
			case "/passport/UserReg": return register(p);
			case "/passport/UserNameEdit": return nameEdit(p);
			case "/passport/UserPswEdit": return passwordEdit(p);
			case "/weshop/login/WsUserLoginSendPhoneCode": return sendCode(p);
			case "/weshop/login/WsUserLoginByPhone": return loginByPhone(p);
			default: return null;
		}
	}

	/** The user whose field holds the value, or null. */
	private static JSONObject find(String field, String value) {
		JSONArray users = StubServer.data.optJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (!value.isEmpty() && value.equals(users.optJSONObject(i).optString(field))) {
				return users.optJSONObject(i);
			}
		}
		return null;
	}

	/** The reply to a login that succeeded: the user's login string and info. */
	private static JSONObject loggedIn(JSONObject u, String message) throws Exception {
		return StubServer.reply(true, message).put("LoginStr", u.getString("loginStr")).put("UserID", u.getInt("id")).put("UserName", u.getString("username"));
	}

	private static JSONObject login(Map<String, String> p) throws Exception {
		JSONObject u = find("username", p.getOrDefault("u", ""));
		if (u == null || !u.getString("password").equals(p.getOrDefault("p", ""))) {
			return StubServer.reply(false, "Wrong user name or password.");
		}
		return loggedIn(u, "Welcome back, " + u.getString("username") + ".");
	}

	private static JSONObject register(Map<String, String> p) throws Exception {
		String name = p.getOrDefault("UserName", "");
		if (name.isEmpty() || p.getOrDefault("PassWord", "").isEmpty()) {
			return StubServer.reply(false, "A user name and a password are needed.");
		}
		if (find("username", name) != null) {
			return StubServer.reply(false, "The user name " + name + " is taken.");
		}
		JSONObject u = StubServer.newUser(name, p.get("PassWord")).put("phone", p.getOrDefault("UserPhone", "")).put("email", p.getOrDefault("UserEmail", ""));
		return loggedIn(u, "Registered.");
	}

	private static JSONObject nameEdit(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		String name = p.getOrDefault("NewUserName", "");
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		if (!u.getString("password").equals(p.getOrDefault("PassWord", ""))) {
			return StubServer.reply(false, "Wrong password.");
		}
		if (name.isEmpty() || find("username", name) != null) {
			return StubServer.reply(false, "The user name " + name + " is taken.");
		}
		u.put("username", name);
		return loggedIn(u, "Your user name is now " + name + ".");
	}

	private static JSONObject passwordEdit(Map<String, String> p) throws Exception {
		JSONObject u = StubServer.user(p);
		if (u == null) {
			return StubServer.notLoggedIn();
		}
		if (!u.getString("password").equals(p.getOrDefault("OldPassWord", ""))) {
			return StubServer.reply(false, "The old password is wrong.");
		}
		if (p.getOrDefault("NewPassWord", "").isEmpty()) {
			return StubServer.reply(false, "Please enter a new password.");
		}
		u.put("password", p.get("NewPassWord"));
		return StubServer.reply(true, "Password changed.");
	}

	/** Issues the phone's next code, as the text message would bring it. */
	private static JSONObject sendCode(Map<String, String> p) throws Exception {
		String phone = p.getOrDefault("phone", "");
		if (!phone.matches("\\d{11}")) {
			return StubServer.reply(false, "Not a phone number: " + phone);
		}
		JSONObject sms = StubServer.data.getJSONObject("sms");
		sms.getJSONObject("codes").put(phone, Integer.toString(sms.getInt("next")));
		sms.put("next", sms.getInt("next") + 1);
		return StubServer.reply(true, "The code is on its way.");
	}

	/**
	 * A login with the code issued to the phone. The caller's login string then stands for the
	 * phone's user; a phone that no user has yet becomes the caller's.
	 */
	private static JSONObject loginByPhone(Map<String, String> p) throws Exception {
		String phone = p.getOrDefault("phone", "");
		JSONObject codes = StubServer.data.getJSONObject("sms").getJSONObject("codes");
		if (!codes.optString(phone, "-").equals(p.getOrDefault("code", ""))) {
			return StubServer.reply(false, "Wrong code.");
		}
		codes.remove(phone);
		JSONObject caller = StubServer.user(p);
		JSONObject u = find("phone", phone);
		if (u == null) {
			u = caller != null ? caller : StubServer.newUser("user" + phone, UUID.randomUUID().toString());
			u.put("phone", phone);
		} else if (caller != null && caller != u) {
			caller.put("loginStr", UUID.randomUUID().toString());
			u.put("loginStr", p.get("LoginStr"));
		}
		return loggedIn(u, "Logged in.");
	}
}
