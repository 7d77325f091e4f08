package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks an answer of the secure-pay plugin, "resultStatus={9000};memo={...};result={...}": the
 * result holds the content paid, signed at its end (&sign_type="RSA"&sign="..."), which must
 * hold under the server's key (an X.509 RSA public key in Base64). check gives 0 when there is no
 * content to check (a pay cancelled or failed), 1 when the signature fails, 2 when it holds.
 */
public final class PayStatusParser {
	private final String answer;

	public PayStatusParser(String answer) {
		this.answer = answer;
	}

	public int check(String key) {
		int start = answer.indexOf("result={");
		String content = start < 0 ? "" : answer.substring(start + 8, answer.lastIndexOf('}'));
		if (content.length() == 0) {
			return 0;
		}
		int signed = content.indexOf("&sign_type=");
		int sign = content.indexOf("&sign=\"");
		try {
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT))));
			signature.update(content.substring(0, signed).getBytes("UTF-8"));
			return signature.verify(Base64.decode(content.substring(sign + 7, content.indexOf('"', sign + 7)), Base64.DEFAULT)) ? 2 : 1;
		} catch (Exception e) {
			return 1;
		}
	}
}
