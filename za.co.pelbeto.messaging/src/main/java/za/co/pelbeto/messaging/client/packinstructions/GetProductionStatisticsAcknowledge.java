/*
 * Fixed-width statistics reply holding, per grader, a total and a count for each of five products
 * and for waste, plus a precision digit and a lockout count. deconstructMessage fills these fields
 * by reading consecutive fixed-width slices of the stored or supplied text. generateMessage writes
 * the same fields back out in the same order, wrapped in the start character, sentinel and line
 * ending. The self-referencing type parameter lets subclasses such as
 * GetProductionStatisticsAcknowledgeImpl keep their own type through RxMessage.
 */
package za.co.pelbeto.messaging.client.packinstructions;

import com.google.common.base.Strings;

import java.io.BufferedReader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.logging.Level;

import lombok.extern.java.Log;

import org.apache.commons.lang3.StringUtils;

import za.co.pelbeto.constants.MessageFormats;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.GetStatistics;

@Log
public class GetProductionStatisticsAcknowledge<J extends GetProductionStatisticsAcknowledge<J>>
		extends RxMessage<J>
{
	/**
	 * Totals and counts start at zero, so an instance that has never parsed a message reports zero
	 * for every product and for waste.
	 */
	private Double product0Total = 0.0;
	private Integer product0Count = 0;

	private Double product1Total = 0.0;
	private Integer product1Count = 0;

	private Double product2Total = 0.0;
	private Integer product2Count = 0;

	private Double product3Total = 0.0;
	private Integer product3Count = 0;
	private Double product4Total = 0.0;

	private Integer product4Count = 0;

	/**
	 * Waste Total
	 */
	private Double wasteTotal = 0.0;

	/**
	 * Waste Count
	 */
	private Integer wasteCount = 0;

	/**
	 * The Precision Point
	 */
	private Integer precisionPoint = 2;

	/**
	 * The lockout Count
	 */
	private Integer lockoutCount = 0;

	public GetProductionStatisticsAcknowledge()
	{
	}

	public GetProductionStatisticsAcknowledge(String message, GetStatistics txMessage)
	{
		// The statistics request is cast through the raw TxMessage type so it fits the base
		// constructor's generic parameter; option 0 is set after the base constructor has run.
		super(message, (TxMessage<?, J>) (TxMessage) txMessage);
		setOption(0);
	}

	@Override
	public String generateMessage()
	{
		StringBuilder sb = new StringBuilder();
		// Counts are left-padded with zeros to six digits, so 42 becomes 000042, but leftPad never
		// truncates, so a count above 999999 widens its field and shifts everything after it.
		// Totals for products 2 to 4 and waste are padded to nine characters, while products 0 and
		// 1 rely on graderDecimalFormat alone. The width-1 precision pad leaves any non-empty text
		// as it is, and the lockout count is padded to four digits.
		sb.append(getStartChar())
				.append(getCommand())
				.append(MessageFormats.graderNumberFormat.format(getGraderNumber()))
				.append(MessageFormats.graderDecimalFormat.format(getProduct0Total()))
				.append(StringUtils.leftPad(getProduct0Count() + "", 6, '0'))
				.append(MessageFormats.graderDecimalFormat.format(getProduct1Total()))
				.append(StringUtils.leftPad(getProduct1Count() + "", 6, '0'))
				.append(StringUtils.leftPad(MessageFormats.graderDecimalFormat.format(getProduct2Total()) + "", 9, '0'))
				.append(StringUtils.leftPad(getProduct2Count() + "", 6, '0'))
				.append(StringUtils.leftPad(MessageFormats.graderDecimalFormat.format(getProduct3Total()) + "", 9, '0'))
				.append(StringUtils.leftPad(getProduct3Count() + "", 6, '0'))
				.append(StringUtils.leftPad(MessageFormats.graderDecimalFormat.format(getProduct4Total()) + "", 9, '0'))
				.append(StringUtils.leftPad(getProduct4Count() + "", 6, '0'))
				.append(StringUtils.leftPad(MessageFormats.graderDecimalFormat.format(getWasteTotal()) + "", 9, '0'))
				.append(StringUtils.leftPad(getWasteCount() + "", 6, '0'))
				.append(StringUtils.leftPad(getPrecisionPoint() + "", 1, '2'))
				.append(StringUtils.leftPad(getLockoutCount() + "", 4, '0'));
		sb.append(getSentinel());
		sb.append(getLineEnding());
		return sb.toString();
	}

	@Override
	public void deconstructMessage(String message)
			throws Exception
	{
		// A message that is already stored wins over the argument; with neither present the method
		// returns without parsing or throwing.
		if (getMessage() == null && !Strings.isNullOrEmpty(message))
		{
			setMessage(message);
		}
		if (!Strings.isNullOrEmpty(getMessage()))
		{
			// 101 is the sum of the widths read below: 3 command, 3 grader, five products at 9
			// plus 6, waste at 9 plus 6, 1 precision and 4 lockout. Shorter text is rejected
			// before any field changes.
			if (getMessage()
					.length() < 101)
			{
				log.log(Level.WARNING, "Invalid Message - " + message);
				throw new UnsupportedOperationException("XST is invalid in length - " + getMessage()
																												 .length());
			}
			try (StringReader sr = new StringReader(getMessage());
					 BufferedReader br = new BufferedReader(sr))
			{
				char[] read;
				br.read(read = new char[3]);
				// The first three characters must name a ServerCommands constant or valueOf
				// throws, so the command is expected at position 0 with nothing before it.
				setCommand(ServerCommands.valueOf(new String(read)));
				br.read(read = new char[3]);
				setGraderNumber(Integer.valueOf(new String(read)));
				br.read(read = new char[9]);
				// Totals are kept as text and converted only after every slice is read, while
				// counts are stored as soon as they are read. A failure among the count slices
				// therefore leaves earlier counts overwritten, and the totals keep their old
				// values.
				String product0Total = new String(read);
				br.read(read = new char[6]);
				product0Count = Integer.valueOf(new String(read));
				br.read(read = new char[9]);
				String product1Total = new String(read);
				br.read(read = new char[6]);
				product1Count = Integer.valueOf(new String(read));
				br.read(read = new char[9]);
				String product2Total = new String(read);
				br.read(read = new char[6]);
				product2Count = Integer.valueOf(new String(read));
				br.read(read = new char[9]);
				String product3Total = new String(read);
				br.read(read = new char[6]);
				product3Count = Integer.valueOf(new String(read));
				br.read(read = new char[9]);
				String product4Total = new String(read);
				br.read(read = new char[6]);
				product4Count = Integer.valueOf(new String(read));
				br.read(read = new char[9]);
				String wasteTotal = new String(read);
				if (getMessage()
						.length() > 96)
				{
					br.read(read = new char[6]);
					wasteCount = Integer.valueOf(new String(read));
				}
				br.read(read = new char[1]);
				precisionPoint = Integer.valueOf(new String(read));
				br.read(read = new char[4]);
				lockoutCount = Integer.valueOf(new String(read));
				// Date and time come from the local clock when decoding happens, not from the
				// message text.
				setMessageDate(LocalDate.now());
				setMessageTime(LocalTime.now());
				// BigDecimal parses the nine-character text exactly before it is narrowed to
				// double; both BigDecimal and Integer.valueOf reject padding spaces and throw
				// NumberFormatException.
				this.product0Total = new BigDecimal(product0Total).doubleValue();
				this.product1Total = new BigDecimal(product1Total).doubleValue();
				this.product2Total = new BigDecimal(product2Total).doubleValue();
				this.product3Total = new BigDecimal(product3Total).doubleValue();
				this.product4Total = new BigDecimal(product4Total).doubleValue();
				this.wasteTotal = new BigDecimal(wasteTotal).doubleValue();
			}
			catch (Throwable T)
			{
				// Every failure is logged and rethrown unchanged to the caller.
				log.log(Level.SEVERE, "Unable to decode XST", T);
				throw T;
			}
		}
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.XST;
	}

	@Override
	public boolean isSuccess()
	{
		// Every statistics reply counts as a success, whatever its values.
		return true;
	}

	public Double getProduct0Total()
	{
		return product0Total;
	}

	/**
	 * Setters return this for chaining, typed as the base class rather than as J.
	 */
	public GetProductionStatisticsAcknowledge<J> setProduct0Total(Double product0Total)
	{
		this.product0Total = product0Total;
		return this;
	}

	public Integer getProduct0Count()
	{
		return product0Count;
	}

	public GetProductionStatisticsAcknowledge<J> setProduct0Count(Integer product0Count)
	{
		this.product0Count = product0Count;
		return this;
	}

	public Double getProduct1Total()
	{
		return product1Total;
	}

	public GetProductionStatisticsAcknowledge<J> setProduct1Total(Double product1Total)
	{
		this.product1Total = product1Total;
		return this;
	}

	public Integer getProduct1Count()
	{
		return product1Count;
	}

	public GetProductionStatisticsAcknowledge<J> setProduct1Count(Integer product1Count)
	{
		this.product1Count = product1Count;
		return this;
	}

	public Double getProduct2Total()
	{
		return product2Total;
	}

	public GetProductionStatisticsAcknowledge<J> setProduct2Total(Double product2Total)
	{
		this.product2Total = product2Total;
		return this;
	}

	public Integer getProduct2Count()
	{
		return product2Count;
	}

	public GetProductionStatisticsAcknowledge<J> setProduct2Count(Integer product2Count)
	{
		this.product2Count = product2Count;
		return this;
	}

	public Double getProduct3Total()
	{
		return product3Total;
	}

	public GetProductionStatisticsAcknowledge<J> setProduct3Total(Double product3Total)
	{
		this.product3Total = product3Total;
		return this;
	}

	public Integer getProduct3Count()
	{
		return product3Count;
	}

	public GetProductionStatisticsAcknowledge<J> setProduct3Count(Integer product3Count)
	{
		this.product3Count = product3Count;
		return this;
	}

	public Double getProduct4Total()
	{
		return product4Total;
	}

	public GetProductionStatisticsAcknowledge<J> setProduct4Total(Double product4Total)
	{
		this.product4Total = product4Total;
		return this;
	}

	public Integer getProduct4Count()
	{
		return product4Count;
	}

	public GetProductionStatisticsAcknowledge<J> setProduct4Count(Integer product4Count)
	{
		this.product4Count = product4Count;
		return this;
	}

	public Double getWasteTotal()
	{
		return wasteTotal;
	}

	public GetProductionStatisticsAcknowledge<J> setWasteTotal(Double wasteTotal)
	{
		this.wasteTotal = wasteTotal;
		return this;
	}

	public Integer getWasteCount()
	{
		return wasteCount;
	}

	public GetProductionStatisticsAcknowledge<J> setWasteCount(Integer wasteCount)
	{
		this.wasteCount = wasteCount;
		return this;
	}

	public Integer getPrecisionPoint()
	{
		return precisionPoint;
	}

	public GetProductionStatisticsAcknowledge<J> setPrecisionPoint(Integer precisionPoint)
	{
		this.precisionPoint = precisionPoint;
		return this;
	}

	public Integer getLockoutCount()
	{
		return lockoutCount;
	}

	public GetProductionStatisticsAcknowledge<J> setLockoutCount(Integer lockoutCount)
	{
		this.lockoutCount = lockoutCount;
		return this;
	}
}
