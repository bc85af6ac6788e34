/*
 * Reads every row of a tab-separated GeoNames file through a Commons CSV parser. The input is
 * either a path or the classpath copy "/geodata/" plus the reference file's name. Quoting is
 * disabled and the caller's header names become the column names. I/O failures on opening or
 * closing are rethrown as UncheckedIOException. The finder owns the underlying reader and must be
 * closed, for example with try-with-resources.
 */
package geodata;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

/**
 * Reads the rows of a GeoNames file: one in the file system, or the copy of a reference file on the classpath
 * (none when there is no copy).
 */
final class GeoDataFinder implements AutoCloseable
{
	private final CSVParser parser;

	GeoDataFinder(Path file, CSVFormat format, String[] headerNames)
	{
		try
		{
			// A file that cannot be opened fails here, with the path in the message.
			parser = parser(Files.newBufferedReader(file, StandardCharsets.UTF_8), format, headerNames);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException("Unable to read " + file, e);
		}
	}

	GeoDataFinder(GeoDataFiles file, CSVFormat format, String[] headerNames)
	{
		InputStream resource = GeoDataFinder.class.getResourceAsStream("/geodata/" + file.getFileName());
		// A missing resource becomes an empty reader, so getRecords returns an empty list instead
		// of failing.
		Reader reader = resource == null ? new StringReader("") : new InputStreamReader(resource, StandardCharsets.UTF_8);
		try
		{
			parser = parser(reader, format, headerNames);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException("Unable to read " + file, e);
		}
	}

	private static CSVParser parser(Reader reader, CSVFormat format, String[] headerNames) throws IOException
	{
		// setQuote(null) keeps a " inside a GeoNames field as plain text. With header names given,
		// the file's first line is read as data unless the passed format itself skips it.
		return CSVParser.parse(reader, format.builder()
		                                     .setQuote(null)
		                                     .setHeader(headerNames)
		                                     .get());
	}

	List<CSVRecord> getRecords()
	{
		// Reads all remaining rows into memory at once.
		return parser.getRecords();
	}

	@Override
	public void close()
	{
		try
		{
			// Closing the parser also closes the reader it was built on.
			parser.close();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
