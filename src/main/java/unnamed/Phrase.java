/*
 * Holds one phrase: its database id, text, translation in the chosen language and raw audio
 * resource id, which is 0 if there is none.
 */
package unnamed;

public class Phrase {
    public int id;
    public String text;
    public String translation;
    public int audioRes;

    public Phrase(int id, String text, String translation, int audioRes) {
        this.id = id;
        this.text = text;
        this.translation = translation;
        this.audioRes = audioRes;
    }
}
