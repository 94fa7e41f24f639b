/*
 * Walks the word one code point at a time. It buffers non-Chinese text and flushes it whenever a
 * Han character arrives, and once more at the end. The single shared instance holds the
 * transliterator, so it is built only once.
 */
package teldemex.app.foreground.activity.mine;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * Splits a name for ChineseTranslator. Each Chinese character becomes a type 2 token whose prefix
 * is its upper-case pinyin; each run of other text becomes one type 1 token.
 */
class Tokenizer {

    /**
     * Created eagerly when the class loads, and getInstance always returns this same object.
     */
    private static final Tokenizer instance = new Tokenizer();

    /**
     * The platform's transliterator, e.g. 张 gives "ZHANG".
     */
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");

    static Tokenizer getInstance() {
        return instance;
    }

    ArrayList<Token> tokenize(String word) {
        ArrayList<Token> tokens = new ArrayList<Token>();
        StringBuilder other = new StringBuilder();
        // i moves by charCount rather than 1, so a character outside the BMP (a surrogate pair) is
        // read as one code point.
        for (int i = 0; i < word.length(); ) {
            int codePoint = word.codePointAt(i);
            String character = new String(Character.toChars(codePoint));
            // Example: "A张B" gives type 1 "A", then type 2 with prefix "ZHANG" and text "张", then
            // type 1 "B".
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                // Flushing here keeps the tokens in the order they appear in the word.
                if (other.length() > 0) {
                    tokens.add(new Token(1, null, other.toString()));
                    other.setLength(0);
                }
                tokens.add(new Token(2, transliterator.transliterate(character), character));
            } else {
                other.append(character);
            }
            i += Character.charCount(codePoint);
        }
        if (other.length() > 0) {
            tokens.add(new Token(1, null, other.toString()));
        }
        // An empty word gives an empty list, and a word with no Han characters gives one type 1
        // token.
        return tokens;
    }

}
