/*
 * Builds a map from each Jackson property name in lower case to the property name itself, then
 * walks the sheet with POI. The first row that has cells becomes the list of column names. Each
 * later row becomes a map of column name to cell value, and the configured ObjectMapper converts
 * that map into the target type. cellValue turns each cell into a Long, Double, Boolean or String,
 * or into null when the cell should be left out.
 */
package za.co.pelbeto.staff.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Reads the rows of one sheet of an .xlsx workbook into objects. The first row holds the column
 * names (the same names the staff export writes); each later row becomes one object, its cells
 * matched to the object's properties by name, ignoring case.
 */
public class ImportStaffExcelRow
{
	public <T> List<T> fromExcel(InputStream excelFile, Class<T> type, String sheetName) throws IOException
	{
		// The shared mapper from the Guice context decides both which properties exist and how the
		// converted maps become objects, so its settings affect both steps.
		ObjectMapper mapper = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper);
		JavaType javaType = mapper.constructType(type);
		Map<String, String> propertyNames = new HashMap<>();
		for (BeanPropertyDefinition property : mapper.getDeserializationConfig()
		                                             .introspect(javaType)
		                                             .findProperties())
		{
			// Keys are lower-cased so that a header "FIRSTNAME" finds the property "firstName". If
			// two property names differ only in case, the later one replaces the earlier in this
			// map.
			propertyNames.put(property.getName()
			                          .toLowerCase(), property.getName());
		}

		List<T> out = new ArrayList<>();
		// Try-with-resources closes the workbook on every exit, including the missing-sheet throw
		// below.
		try (XSSFWorkbook workbook = new XSSFWorkbook(excelFile))
		{
			Sheet sheet = workbook.getSheet(sheetName);
			if (sheet == null)
			{
				throw new IOException("The workbook has no sheet named " + sheetName);
			}
			DataFormatter formatter = new DataFormatter();
			List<String> columns = new ArrayList<>();
			for (Row row : sheet)
			{
				// Stays true until a row adds at least one column. A first row with no cells
				// therefore leaves the list empty, and the following row is read as the header
				// instead.
				if (columns.isEmpty())
				{
					for (Cell cell : row)
					{
						// Pads with nulls so that a list index equals the column index. Headers in
						// A and C only give [a, null, c], and later cells in column B are then
						// skipped.
						while (columns.size() < cell.getColumnIndex())
						{
							columns.add(null);
						}
						String header = formatter.formatCellValue(cell)
						                         .trim();
						// A header that matches no property is kept as typed, so the map passed to
						// convertValue carries that name unchanged.
						columns.add(propertyNames.getOrDefault(header.toLowerCase(), header));
					}
					continue;
				}
				Map<String, Object> values = new LinkedHashMap<>();
				for (Cell cell : row)
				{
					int index = cell.getColumnIndex();
					// Drops cells to the right of the last header and cells under a blank header,
					// because formatCellValue returns "" for a header cell with no value.
					if (index >= columns.size() || columns.get(index) == null || columns.get(index)
					                                                                       .isEmpty())
					{
						continue;
					}
					Object value = cellValue(cell, formatter);
					if (value != null)
					{
						values.put(columns.get(index), value);
					}
				}
				// A row where every cell was skipped or empty produces no object, so blank lines
				// in the sheet are ignored.
				if (!values.isEmpty())
				{
					// Jackson's convertValue throws an unchecked IllegalArgumentException when the
					// map cannot be converted, so that exception is not wrapped in IOException.
					out.add(mapper.convertValue(values, javaType));
				}
			}
		}
		return out;
	}

	private static Object cellValue(Cell cell, DataFormatter formatter)
	{
		// Formula cells are read from the result cached in the file. They are not evaluated again,
		// so a formula that was never calculated gives whatever result the file cached.
		CellType cellType = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
		switch (cellType)
		{
			case NUMERIC:
			{
				double number = cell.getNumericCellValue();
				// Whole numbers come back as long so that integer properties convert cleanly. For
				// example, 12.0 gives 12L and 12.5 stays a double. Date cells are numeric in
				// Excel, so they arrive here as serial numbers.
				if (number == Math.rint(number) && !Double.isInfinite(number))
				{
					return (long) number;
				}
				return number;
			}
			case BOOLEAN:
				return cell.getBooleanCellValue();
			case STRING:
			{
				String text = formatter.formatCellValue(cell)
				                       .trim();
				// Text that is empty after trimming gives null, so that column is left out of the
				// row map.
				return text.isEmpty() ? null : text;
			}
			// Blank, error and any other cell types give null and are left out.
			default:
				return null;
		}
	}
}
