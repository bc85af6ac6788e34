// Stand-in for com.dradetor.guicedinjection: the scan settings the configurators adjust.
package com.dradetor.guicedinjection;

import com.dradetor.guicedinjection.interfaces.IGuiceConfig;
import io.github.classgraph.ClassGraph;

class GuiceConfig implements IGuiceConfig<GuiceConfig>
{
	private boolean annotationScanning = true;
	private boolean fieldInfo;
	private boolean methodInfo;
	private boolean ignoreClassVisibility;
	private boolean ignoreFieldVisibility;
	private boolean ignoreMethodVisibility;

	ClassGraph apply(ClassGraph graph)
	{
		graph.enableClassInfo();
		if (annotationScanning)
		{
			graph.enableAnnotationInfo();
		}
		if (fieldInfo)
		{
			graph.enableFieldInfo();
		}
		if (methodInfo)
		{
			graph.enableMethodInfo();
		}
		if (ignoreClassVisibility)
		{
			graph.ignoreClassVisibility();
		}
		if (ignoreFieldVisibility)
		{
			graph.ignoreFieldVisibility();
		}
		if (ignoreMethodVisibility)
		{
			graph.ignoreMethodVisibility();
		}
		return graph;
	}

	/**
	 * This stub ignores the value here and in setAllowPaths, setFieldScanning and setPathScanning,
	 * whereas the library's config keeps each of these flags as a scan setting.
	 */
	@Override
	public GuiceConfig setClasspathScanning(boolean value)
	{
		return this;
	}

	@Override
	public GuiceConfig setAnnotationScanning(boolean value)
	{
		annotationScanning = value;
		return this;
	}

	@Override
	public GuiceConfig setAllowPaths(boolean value)
	{
		return this;
	}

	@Override
	public GuiceConfig setFieldScanning(boolean value)
	{
		return this;
	}

	@Override
	public GuiceConfig setFieldInfo(boolean value)
	{
		fieldInfo = value;
		return this;
	}

	@Override
	public GuiceConfig setIgnoreClassVisibility(boolean value)
	{
		ignoreClassVisibility = value;
		return this;
	}

	@Override
	public GuiceConfig setIgnoreFieldVisibility(boolean value)
	{
		ignoreFieldVisibility = value;
		return this;
	}

	@Override
	public GuiceConfig setIgnoreMethodVisibility(boolean value)
	{
		ignoreMethodVisibility = value;
		return this;
	}

	@Override
	public GuiceConfig setMethodInfo(boolean value)
	{
		methodInfo = value;
		return this;
	}

	@Override
	public GuiceConfig setPathScanning(boolean value)
	{
		return this;
	}
}
