/*
 * Plain record for one system notice; MessageStore does not save its read flag.
 */
package app.message;

public class SystemMessage {
    public String title;
    public String content;
    public String time;
    public boolean read = false;
}
