package teldemex.app.foreground.activity.mine;

import android.util.SparseArray;

import java.util.Locale;

/**
 * Process-wide singleton that picks a translator by numeric language code. The current language
 * comes from a locale.
 */
public class LanguageManager {

    /**
     * Instance of {@link LanguageManager}
     */
    private static LanguageManager instance;

    /**
     * Chinese language code
     */
    private static final String CHINESE_LANG = Locale.CHINESE.getLanguage()
            .toLowerCase();
    /**
     * Japanese language code
     */
    private static final String JAPANESE_LANG = Locale.JAPANESE.getLanguage()
            .toLowerCase();
    /**
     * Korean language code
     */
    private static final String KOREAN_LANG = Locale.KOREAN.getLanguage()
            .toLowerCase();

    /**
     * Current language
     */
    private String language;

    /**
     * Map of translators per language
     */
    private final SparseArray<Translator> translators = new SparseArray<Translator>();
    /**
     * Translator used when none is registered for a language
     */
    private final Translator defaultTranslator = new Translator(this);

    /**
     * Create an instance of {@link LanguageManager}
     */
    private LanguageManager() {
        super();

        // A null locale makes setLanguage fall back to the device default locale.
        this.setLanguage(null);
    }

    /**
     * Normalize for Japanese and Korean
     */
    private int normalizeLanguage(final int lang) {
        if (lang == 2) {
            if (!LanguageManager.JAPANESE_LANG.equals(this.language)
                    && !LanguageManager.KOREAN_LANG.equals(this.language)) {
                return 3;
            }
        }
        return lang;
    }

    /**
     * Synchronized so concurrent first calls cannot build two instances.
     */
    public static synchronized LanguageManager getInstance() {
        if (LanguageManager.instance == null) {
            LanguageManager.instance = new LanguageManager();
        }



        return LanguageManager.instance;
    }


    /**
     * Creates and caches the translator for code 3 on first use. Every other unregistered code
     * gets the default translator, which returns words unchanged.
     */
    private synchronized Translator getTranslator(final Integer lang) {
        Translator t =    this.translators.get(lang.intValue());

        if(t == null && lang.intValue() == 3){
            t = new ChineseTranslator(this);
            translators.put(lang, t);

        }
        return t == null ? this.defaultTranslator : t;
    }

    /**
     * Return the {@link Translator} for the specified language code
     */
    private Translator translatorFor(final Integer language) {

        // Normalizing first means code 2 can reach the cached translator for code 3.
        return this.getTranslator(normalizeLanguage(language.intValue()));
    }

    /**
     * Translate a word
     *
     * @param word
     *            A phrase for translate
     * @param language
     *            A language code
     * @return A Translated phrase
     */
    public String translate(final String word, final int language) {
        // Example: translate(word, 2) under an "en" locale goes to ChineseTranslator; under "ko"
        // it returns word unchanged.
        return this.translatorFor(language).translate(word);
    }

    /**
     * Set the current language
     *
     * @param locale
     * A locale object
     */
    public void setLanguage(Locale locale) {
        // A null locale uses Locale.getDefault(). The language is stored lower-cased, matching the
        // constants above.
        if (locale == null) {
            locale = Locale.getDefault();
            this.language = locale.getLanguage().toLowerCase();

        } else {
            this.language = locale.getLanguage().toLowerCase();
        }
    }

}
