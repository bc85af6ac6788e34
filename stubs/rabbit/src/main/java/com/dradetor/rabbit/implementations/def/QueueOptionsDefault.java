// Stand-in for com.dradetor.rabbit: QueueOptions as a plain object, for queue definitions built in code.
package com.dradetor.rabbit.implementations.def;

import com.dradetor.rabbit.QueueOptions;

import java.lang.annotation.Annotation;

public class QueueOptionsDefault implements QueueOptions
{
	private int consumerCount = 1;
	private int fetchCount = 1;
	private boolean autoAck;
	private boolean singleConsumer;
	private boolean consumerExclusive;
	private boolean delete;
	private boolean autobind;

	@Override
	public Class<? extends Annotation> annotationType()
	{
		return QueueOptions.class;
	}

	@Override
	public int consumerCount()
	{
		return consumerCount;
	}

	@Override
	public int fetchCount()
	{
		return fetchCount;
	}

	@Override
	public boolean autoAck()
	{
		return autoAck;
	}

	@Override
	public boolean singleConsumer()
	{
		return singleConsumer;
	}

	@Override
	public int priority()
	{
		return 0;
	}

	@Override
	public boolean transacted()
	{
		return false;
	}

	/**
	 * Marks the consumer as the queue's only one.
	 */
	public void consumerExclusive()
	{
		consumerExclusive = true;
	}

	public void setFetchCount(int fetchCount)
	{
		this.fetchCount = fetchCount;
	}

	public void setAutoAck(boolean autoAck)
	{
		this.autoAck = autoAck;
	}

	public void setSingleConsumer(boolean singleConsumer)
	{
		this.singleConsumer = singleConsumer;
	}

	public void setDelete(boolean delete)
	{
		this.delete = delete;
	}

	public void setAutobind(boolean autobind)
	{
		this.autobind = autobind;
	}
}
