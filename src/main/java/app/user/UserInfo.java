/*
 * Holds the signed-in user's profile and a loggedIn flag, and converts them to and from JSON.
 * parseFrom merges only the keys present into an existing object, and toJson writes only non-null
 * strings, so fields absent on one side stay absent after a round trip. balance is always written
 * and defaults to 0.
 */
package app.user;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    public boolean loggedIn = false;
    public String uid;
    public String cellphone;
    public String uname;
    public String sex;
    public String introduce;
    public String avatar;
    public float balance;

    /**
     * Returns false on a JSONException, with fields read before the failure already assigned; this
     * method never reads or changes loggedIn.
     */
    public static boolean parseFrom(UserInfo userInfo, JSONObject jsonObject) {
        try {
            if (jsonObject.has("uid")) {
                userInfo.uid = jsonObject.getString("uid");
            }

            if (jsonObject.has("cellphone")) {
                userInfo.cellphone = jsonObject.getString("cellphone");
            }

            if (jsonObject.has("uname")) {
                userInfo.uname = jsonObject.getString("uname");
            }

            if (jsonObject.has("sex")) {
                userInfo.sex = jsonObject.getString("sex");
            }

            if (jsonObject.has("introduce")) {
                userInfo.introduce = jsonObject.getString("introduce");
            }

            if (jsonObject.has("avatar")) {
                userInfo.avatar = jsonObject.getString("avatar");
            }

            if (jsonObject.has("balance")) {
                // Read as a double and narrowed to float, so "12.34" or 12.34 becomes 12.34f;
                // getDouble also accepts numeric strings.
                userInfo.balance = (float) jsonObject.getDouble("balance");
            }

            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * loggedIn is not written, so running parseFrom on this output leaves the flag unchanged.
     * Returns null if any put fails.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (uid != null) {
                jsonObject.put("uid", uid);
            }

            if (cellphone != null) {
                jsonObject.put("cellphone", cellphone);
            }

            if (uname != null) {
                jsonObject.put("uname", uname);
            }

            if (sex != null) {
                jsonObject.put("sex", sex);
            }

            if (introduce != null) {
                jsonObject.put("introduce", introduce);
            }

            if (avatar != null) {
                jsonObject.put("avatar", avatar);
            }

            jsonObject.put("balance", balance);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        // introduce and avatar are left out of this text.
        return "UserInfo{" +
                "bLogin=" + loggedIn +
                ", uid='" + uid + '\'' +
                ", cellphone='" + cellphone + '\'' +
                ", uname='" + uname + '\'' +
                ", sex='" + sex + '\'' +
                ", balance=" + balance +
                '}';
    }
}
