/*
 * Holds one contact's details as public string fields and gives contacts a sort order based on
 * LanguageManager's translation of each display name.
 */
package app.friend;

import teldemex.app.foreground.activity.mine.LanguageManager;

import java.io.Serializable;

public class Friend implements Serializable, Comparable {
    public String avatar;
    public String name;
    public String phone;
    public String uid;
    public String sex;

    // Sorts by name, falling back to the phone number when the name is empty
    @Override
    public int compareTo(Object another) {
        Friend that = (Friend) another;
        // Both sides use the same fallback to the phone number. The name must be non-null on both
        // objects because isEmpty is called on it.
        final String name = this.name.isEmpty() ? phone : this.name;
        final String thatName = that.name.isEmpty() ? that.phone : that.name;
        // Both keys pass through the same translate call with argument 3, and String.compareTo
        // compares the results, so equal translations give 0.
        return LanguageManager.getInstance().translate(name, 3).compareTo(LanguageManager.getInstance().translate(thatName, 3));
    }

    @Override
    public String toString() {
        return "Friend{" +
                "avatar='" + avatar + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", uid='" + uid + '\'' +
                ", sex='" + sex + '\'' +
                '}';
    }
}
