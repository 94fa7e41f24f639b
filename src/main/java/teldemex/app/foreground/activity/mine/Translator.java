/*
 * Base translator that returns the word unchanged; ChineseTranslator overrides translate for its
 * language.
 */
package teldemex.app.foreground.activity.mine;

public class Translator {

    final LanguageManager manager;

    public Translator(LanguageManager manager) {
        this.manager = manager;
    }

    public String translate(String word) {
        return word;
    }

}
