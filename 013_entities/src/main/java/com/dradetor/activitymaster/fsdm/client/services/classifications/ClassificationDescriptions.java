package com.dradetor.activitymaster.fsdm.client.services.classifications;

import java.lang.reflect.Method;

/**
 * Reads the description a classification constant gives itself.
 */
public final class ClassificationDescriptions
{
	private ClassificationDescriptions()
	{
	}

	/**
	 * The constant's classificationDescription() where it declares one, otherwise its name.
	 */
	public static String of(Enum<?> constant)
	{
		try
		{
			Method method = constant.getClass()
			                        .getMethod("classificationDescription");
			Object description = method.invoke(constant);
			if (description != null)
			{
				return description.toString()
				                  .trim();
			}
		}
		catch (ReflectiveOperationException | RuntimeException e)
		{
			// no description on this constant
		}
		return constant.toString();
	}
}
