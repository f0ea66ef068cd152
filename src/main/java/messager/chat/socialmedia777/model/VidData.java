/*
 * Holds one video entry as two Strings. VideoAdapter puts the title text into its row as it is.
 */
package messager.chat.socialmedia777.model;

public class VidData {
    private String title;
    private String content;

    public VidData(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
