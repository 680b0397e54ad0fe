import java.util.Locale;

import dev.brivezo.plugin.core.quick.viewer.text.Messages;

/**
 * Prints the viewer title, then a line count for each number, in the language given first.
 */
public class Example {

    public static void main(String[] args) {
        Messages.use(Locale.forLanguageTag(args[0]));
        System.out.println(Messages.tr("viewer.title"));
        for (int i = 1; i < args.length; i++) {
            System.out.println(Messages.tr("viewer.lines", Double.parseDouble(args[i])));
        }
    }
}
