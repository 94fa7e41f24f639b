/*
 * Carries one message between two users, with sender details for display and a local read flag.
 * Its identity is the server id alone, which lets collections drop repeats.
 */
package app.message;

import java.util.Date;

public class FriendMessage {
    public String id;
    public String fromUid;
    public String toUid;
    public String type;
    public Date time;
    public String content;
    public String uname;
    public String avatar;
    public String sex;

    public boolean read = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FriendMessage smFriendMsg = (FriendMessage) o;

        // Only id is compared. Two messages with equal ids, or with null ids on both, are equal
        // even when content, time or read state differ.
        if (id != null ? !id.equals(smFriendMsg.id) : smFriendMsg.id != null) return false;

        return true;
    }


    /**
     * Hashes id alone to stay consistent with equals; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SmFriendMsg{" +
                "id='" + id + '\'' +
                ", fUid='" + fromUid + '\'' +
                ", rUid='" + toUid + '\'' +
                ", type='" + type + '\'' +
                ", time=" + time +
                ", uname='" + uname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sex='" + sex + '\'' +
                '}';
    }
}
