/*
 * Holds one guide entry as two int string resource ids. FeatureAdapter resolves the title through
 * TextView.setText(int).
 */
package messager.chat.socialmedia777.model;

public class Guide {
    private int title;
    private int content;

    public Guide(int title, int content) {
        this.title = title;
        this.content = content;
    }

    public int getTitle() {
        return title;
    }

    public int getContent() {
        return content;
    }
}
