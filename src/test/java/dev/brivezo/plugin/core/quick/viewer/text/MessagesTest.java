/*
 * Checks that Messages looks up text in the chosen language, hands unknown keys back unchanged,
 * and formats arguments with that language's number style. Messages keeps its language between
 * calls, so each test resets it afterwards.
 */
package dev.brivezo.plugin.core.quick.viewer.text;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MessagesTest {

    /**
     * Captured when the test instance is built, so restore can undo the default locale that the
     * language test changes.
     */
    private final Locale systemDefault = Locale.getDefault();

    @AfterEach
    void restore() {
        // Resetting to English keeps the other tests' English expectations valid whatever order
        // the tests run in.
        Messages.use(Locale.ENGLISH);
        Locale.setDefault(systemDefault);
    }

    @Test
    void looksUpKeysAndGivesMissingKeysBack() {
        assertEquals("Quick Viewer", Messages.tr("viewer.title"));
        assertEquals("no.such.key", Messages.tr("no.such.key"));
    }

    @Test
    void formatsArgumentsAndKeepsRawPatterns() {
        assertEquals("1,234.5 lines", Messages.tr("viewer.lines", 1234.5));
        // The doubled quote survives, so an unknown key comes back as written, not run through
        // formatting.
        assertEquals("it''s", Messages.tr("it''s", new Object[0]));
        // An unclosed brace still comes back as plain text rather than raising an error.
        assertEquals("{oops", Messages.tr("{oops", 1));
    }

    @Test
    void switchesLanguageWithoutSystemFallback() {
        Messages.use(Locale.GERMAN);
        assertEquals(Locale.GERMAN, Messages.locale());
        assertEquals("Schnellansicht", Messages.tr("viewer.title"));
        // German groups thousands with a dot and uses a comma for decimals, while the word stays
        // English.
        assertEquals("1.234,5 lines", Messages.tr("viewer.lines", 1234.5));
        // With the system default set to German, French still gives English, so lookup does not
        // fall back to the system locale.
        Locale.setDefault(Locale.GERMAN);
        Messages.use(Locale.FRENCH);
        assertEquals("Quick Viewer", Messages.tr("viewer.title"));
        // Passing null resets the language to English.
        Messages.use(null);
        assertEquals(Locale.ENGLISH, Messages.locale());
    }
}
