/*
 * Immutable value built by Tokenizer. prefix is null for type 1 tokens, so readers must check type
 * before using it.
 */
package teldemex.app.foreground.activity.mine;

/**
 * One piece of a tokenized name. Type 2 is a Chinese character, with its pinyin as prefix; type 1
 * is other text, kept as it is.
 */
class Token {

    final int type;
    final String prefix;
    final String text;

    Token(int type, String prefix, String text) {
        this.type = type;
        this.prefix = prefix;
        this.text = text;
    }

}
