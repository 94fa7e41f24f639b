package teldemex.app.benefit;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CashBackRecord implements Serializable {
	public int state;
	public float amount;

	/**
	 * Both keys are required; a missing one returns null rather than a partial record.
	 */
	public static CashBackRecord fromJson(JSONObject json) {
		CashBackRecord result = null;
		try {
			result = new CashBackRecord();
			result.state = Integer.parseInt(json.getString("state"));
			result.amount = Float.parseFloat(json.getString("amount"));
		} catch(JSONException e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}
}
