package za.co.pelbeto.constants;

/**
 * A queue known by its name alone, for queues that no enum lists.
 */
public class QueueName
		implements IQueueName<QueueName>
{
	private final String name;

	public QueueName(String name)
	{
		this.name = name;
	}

	@Override
	public String name()
	{
		return name;
	}

	/**
	 * A queue outside an enum has no position, so this is always 0.
	 */
	@Override
	public int ordinal()
	{
		return 0;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
