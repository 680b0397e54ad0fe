/*
 * Resolves user-facing text from packaged property bundles for a chosen language, using one
 * shared, process-wide locale and bundle that every lookup reads; use switches both, and tr
 * formats with that locale.
 */
package dev.brivezo.plugin.core.quick.viewer.text;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import lombok.extern.slf4j.Slf4j;

/**
 * Tiny i18n accessor for this plugin. Loads packaged
 * {@code messages[_<lang>].properties}; missing keys fall back to
 * the base file, then to the key itself.
 */
@Slf4j
public final class Messages {

    static final String BUNDLE = "dev.brivezo.plugin.core.quick.viewer.text.messages";

    /**
     * Without the default-locale fallback, a language with no matching file resolves to the base
     * file rather than to the JVM's default locale.
     */
    private static final ResourceBundle.Control NO_SYSTEM_FALLBACK =
            ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES);

    private static volatile Locale locale = Locale.ENGLISH;
    private static volatile ResourceBundle bundle = load(Locale.ENGLISH);

    private Messages() {}

    public static void use(Locale language) {
        Locale target = language == null ? Locale.ENGLISH : language;
        // Loading before assigning means that if getBundle throws, both fields stay unchanged.
        bundle = load(target);
        locale = target;
    }

    public static Locale locale() {
        return locale;
    }

    public static String tr(String key) {
        try {
            return bundle.getString(key);
        } catch (MissingResourceException ex) {
            log.warn("Missing message: {}", key);
            return key;
        }
    }

    public static String tr(String key, Object... args) {
        String pattern = tr(key);
        // With no arguments the pattern is returned raw, so MessageFormat quoting such as doubled
        // apostrophes is not unescaped.
        if (args == null || args.length == 0) {
            return pattern;
        }
        try {
            // For example, the pattern "Saved {0} files" with args 3 yields "Saved 3 files".
            return new MessageFormat(pattern, locale).format(args);
        } catch (IllegalArgumentException ex) {
            log.warn("Malformed message {}: {}", key, ex.getMessage());
            return pattern;
        }
    }

    static ResourceBundle load(Locale language) {
        return ResourceBundle.getBundle(BUNDLE, language, Messages.class.getClassLoader(), NO_SYSTEM_FALLBACK);
    }
}
