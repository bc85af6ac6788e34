/*
 * Holds shared, preconfigured formatters for fixed-width message fields: a six-digit time
 * formatter, a six-digit two-digit-year date formatter, and number formatters that pad and cut
 * values to set digit counts. All fields are implicitly public static final. The number formats
 * start from locale defaults and are tuned in one anonymous initializer that runs while the
 * interface is initialized. Callers share these very instances, so a change to any setting affects
 * every user of that field.
 */
package za.co.pelbeto.constants;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.time.format.DateTimeFormatter;

public interface MessageFormats
{
    /* Time Formats */
    DateTimeFormatter timeFormat = DateTimeFormatter.ofPattern("HHmmss");
    /* Date Formats */
    DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern("yyMMdd");

    /**
     * Starts from the default locale's symbols; the initializer then forces '.' as both decimal
     * separators, so every DecimalFormat given these symbols prints a point for decimals whatever
     * the platform locale.
     */
    DecimalFormatSymbols zaSymbols = new DecimalFormatSymbols();
    /* Grader Formats */
    DecimalFormat graderNumberFormat = new DecimalFormat();
    DecimalFormat graderLongNumberFormat = new DecimalFormat();
    DecimalFormat contentNumberFormat = new DecimalFormat();
    DecimalFormat optionsNumberFormat = new DecimalFormat();
    DecimalFormat intervalsNumberFormat = new DecimalFormat();

    /* Content Decimals Format */
    DecimalFormat contentDecimalsFormat = new DecimalFormat();
    DecimalFormat numbersDecimalsFormat = new DecimalFormat();

    /* Content Bit Formats */
    NumberFormat identityFormat = NumberFormat.getInstance();
    /**
     * These three come from NumberFormat.getInstance() and never receive zaSymbols, so they keep
     * the default locale's symbols.
     */
    NumberFormat packInstructionFormat = NumberFormat.getInstance();
    NumberFormat stationNumberFormat = NumberFormat.getInstance();

    DecimalFormat graderDecimalFormat = new DecimalFormat();
    /**
     * Must stay below every format it configures, because interface fields initialize in textual
     * order and a block placed earlier would see null fields. None of these fields is a
     * compile-time constant, so the first read of any of them initializes the interface and runs
     * this block before the read returns.
     */
    static Object initializer = new Object()
    {
        {
            zaSymbols.setDecimalSeparator('.');
            zaSymbols.setCurrencySymbol("R ");
            zaSymbols.setMonetaryGroupingSeparator(' ');
            zaSymbols.setMonetaryDecimalSeparator('.');

            // Whole numbers padded to at least five digits: 42 prints "00042". Fractions round
            // with the default HALF_EVEN mode, so 2.5 prints "00002".
            identityFormat.setMaximumFractionDigits(0);
            identityFormat.setGroupingUsed(false);
            identityFormat.setMinimumIntegerDigits(5);

            packInstructionFormat.setMaximumFractionDigits(0);
            packInstructionFormat.setGroupingUsed(false);
            packInstructionFormat.setMinimumIntegerDigits(4);

            stationNumberFormat.setMaximumFractionDigits(0);
            stationNumberFormat.setGroupingUsed(false);
            stationNumberFormat.setMinimumIntegerDigits(3);

            // Equal minimum and maximum fix the width at three: 7 prints "007", and 1234 keeps
            // only its low-order digits, "234".
            graderNumberFormat.setDecimalFormatSymbols(zaSymbols);
            graderNumberFormat.setMinimumIntegerDigits(3);
            graderNumberFormat.setMaximumIntegerDigits(3);
            graderNumberFormat.setMaximumFractionDigits(0);
            graderNumberFormat.setGroupingUsed(false);

            graderLongNumberFormat.setDecimalFormatSymbols(zaSymbols);
            contentNumberFormat.setDecimalFormatSymbols(zaSymbols);
            optionsNumberFormat.setDecimalFormatSymbols(zaSymbols);
            intervalsNumberFormat.setDecimalFormatSymbols(zaSymbols);
            contentDecimalsFormat.setDecimalFormatSymbols(zaSymbols);
            numbersDecimalsFormat.setDecimalFormatSymbols(zaSymbols);
            graderDecimalFormat.setDecimalFormatSymbols(zaSymbols);

            // Four digits exactly: 42 prints "0042" and 12345 prints "2345".
            graderLongNumberFormat.setMinimumIntegerDigits(4);
            graderLongNumberFormat.setMaximumIntegerDigits(4);
            graderLongNumberFormat.setMaximumFractionDigits(0);
            graderLongNumberFormat.setGroupingUsed(false);

            // Eight digits exactly: 123 prints "00000123".
            contentNumberFormat.setMinimumIntegerDigits(8);
            contentNumberFormat.setMaximumIntegerDigits(8);
            contentNumberFormat.setMaximumFractionDigits(0);
            contentNumberFormat.setGroupingUsed(false);

            // Ten digits exactly: 123 prints "0000000123".
            intervalsNumberFormat.setMinimumIntegerDigits(10);
            intervalsNumberFormat.setMaximumIntegerDigits(10);
            intervalsNumberFormat.setMaximumFractionDigits(0);
            intervalsNumberFormat.setGroupingUsed(false);

            // Two digits exactly: 5 prints "05" and 123 prints "23".
            optionsNumberFormat.setMinimumIntegerDigits(2);
            optionsNumberFormat.setMaximumIntegerDigits(2);
            optionsNumberFormat.setMaximumFractionDigits(0);
            optionsNumberFormat.setGroupingUsed(false);

            // Four integer and three fraction digits: 12.3456 prints "0012.346" and 7 prints
            // "0007.000".
            contentDecimalsFormat.setMinimumIntegerDigits(4);
            contentDecimalsFormat.setMaximumIntegerDigits(4);
            contentDecimalsFormat.setMaximumFractionDigits(3);
            contentDecimalsFormat.setMinimumFractionDigits(3);
            contentDecimalsFormat.setGroupingUsed(false);

            // Two integer and two fraction digits: 5.1 prints "05.10".
            numbersDecimalsFormat.setMinimumIntegerDigits(2);
            numbersDecimalsFormat.setMaximumIntegerDigits(2);
            numbersDecimalsFormat.setMaximumFractionDigits(2);
            numbersDecimalsFormat.setMinimumFractionDigits(2);
            numbersDecimalsFormat.setGroupingUsed(false);

            // Six integer and two fraction digits: 123.456 prints "000123.46".
            graderDecimalFormat.setMinimumIntegerDigits(6);
            graderDecimalFormat.setMaximumIntegerDigits(6);
            graderDecimalFormat.setMaximumFractionDigits(2);
            graderDecimalFormat.setMinimumFractionDigits(2);
            graderDecimalFormat.setGroupingUsed(false);

        }
    };

    /**
     * Unlike timeFormat this one uses colons, so 14:05:09 prints "14:05:09". It is declared after
     * the initializer and is not changed by it.
     */
    static DateTimeFormatter eventTimeDateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss");

}
