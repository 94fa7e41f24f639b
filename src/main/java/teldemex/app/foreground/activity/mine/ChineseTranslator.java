/*
 * Translator registered for one language code that rebuilds a word from Tokenizer tokens, joined
 * by single spaces. When the tokenizer returns null or an empty list, it falls back to the base
 * Translator, which returns the word unchanged.
 */
package teldemex.app.foreground.activity.mine;

import java.util.ArrayList;

class ChineseTranslator extends Translator {

    final LanguageManager manager2;

    ChineseTranslator(LanguageManager manager) {
        super(manager);
        manager2 = manager;
    }

    @Override
    public String translate(String word) {

        ArrayList<Token> tokens = Tokenizer.getInstance().tokenize(word);

        if (tokens != null && tokens.size() > 0) {
            StringBuilder sb = new StringBuilder();

            for (final Token token : tokens) {
                // Type 2 tokens emit their prefix and then their text; all other tokens emit only
                // their text. For example, token "c" followed by a type 2 token with prefix "a"
                // and text "b" gives "c a b".
                if (2 == token.type) {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(token.prefix);
                    sb.append(' ');
                    sb.append(token.text);
                } else {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(token.text);
                }
            }

            return sb.toString();
        }

        return super.translate(word);
    }

}
