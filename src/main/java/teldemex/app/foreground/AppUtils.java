/*
 * Static helpers shared by the foreground screens. They convert dp to pixels, hide the keyboard,
 * and store AppState.userInfo as JSON in the default shared preferences. They also resize badge
 * views, open a URI with a fallback notice dialog, and check phone-number format.
 */
package teldemex.app.foreground;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.inputmethod.InputMethodManager;

import teldemex.app.state.AppState;
import teldemex.app.foreground.dialog.ConfirmDialog;
import com.readystatesoftware.viewbadger.BadgeView;

public class AppUtils {

    public static int dpToPx(Context context,int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at
        // density 1.5 gives 15.5, which becomes 15, and 3 dp at density 1.5 gives 5.0, which
        // becomes 5.
        int px = (int)(dp * density + 0.5f);
        return px;
    }

    public static void hideKeyboard(Activity activity){
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's token stands for the whole window, so no focused view has to be
            // located first.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void saveUserInfo(Context c) {
        // Writes only while logged in; commit writes synchronously under "user_info".
        if (AppState.userInfo.loggedIn) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(c);
            String info = AppState.userInfo.toJson().toString();
            sharedPreferences.edit().putString("user_info", info).commit();
        }
    }

    public static void fixViewSize(Context context, BadgeView view) {
        // post moves the resize onto a later turn of the view's UI thread, after the calling code
        // has returned.
        view.post(new MinSizeRunnable(view, context));
    }

    public static void openUri(Context c, String uri) {
        try {
            // parseUri also accepts intent: URIs. Adding CATEGORY_BROWSABLE and clearing the
            // component and selector keep a parsed URI from naming the exact component to launch.
            Intent intent = Intent.parseUri(uri, 0);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            c.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            new ConfirmDialog().showConfirm(c, "提示", "无法跳转到该网址", "我知道了", null);
        }
    }

    public static boolean isValidPhone(String mobileNo) {
        // The number must be exactly eleven digits starting with 1. For example, "10000000000"
        // passes, while ten digits or a leading 2 fail. A null argument throws.
        String regex = "^1\\d{10}$";
        return mobileNo.matches(regex);
    }
}
