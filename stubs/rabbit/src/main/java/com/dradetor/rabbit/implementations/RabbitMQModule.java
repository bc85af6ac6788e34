// Stand-in for com.dradetor.rabbit: binds a @Named("X") QueuePublisher for every queue name X that a scanned class
// injects (fields, constructor and method parameters).
package com.dradetor.rabbit.implementations;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;
import com.dradetor.rabbit.QueuePublisher;
import com.google.inject.AbstractModule;
import com.google.inject.Key;
import com.google.inject.name.Names;
import io.github.classgraph.*;
import lombok.extern.java.Log;

import java.util.Set;
import java.util.TreeSet;

@Log
public class RabbitMQModule extends AbstractModule implements IGuiceModule<RabbitMQModule>
{
	private static final Set<String> NAMED = Set.of("jakarta.inject.Named", "com.google.inject.name.Named", "javax.inject.Named");

	@Override
	protected void configure()
	{
		for (String queue : publishedQueues())
		{
			bind(Key.get(QueuePublisher.class, Names.named(queue))).toInstance(new QueuePublisher(queue));
		}
	}

	/**
	 * The names on @Named QueuePublisher injection points of the scanned classes. The scan is made again over the same
	 * packages with field and method details, private members included, whatever the program's scan settings are.
	 */
	static Set<String> publishedQueues()
	{
		Set<String> packages = new TreeSet<>();
		for (ClassInfo classInfo : IGuiceContext.instance()
		                                        .getScanResult()
		                                        .getAllClasses())
		{
			packages.add(classInfo.getPackageName());
		}
		Set<String> queues = new TreeSet<>();
		try (ScanResult scan = new ClassGraph().enableClassInfo()
		                                       .enableFieldInfo()
		                                       .enableMethodInfo()
		                                       .enableAnnotationInfo()
		                                       .ignoreClassVisibility()
		                                       .ignoreFieldVisibility()
		                                       .ignoreMethodVisibility()
		                                       .acceptPackagesNonRecursive(packages.toArray(new String[0]))
		                                       .scan())
		{
			for (ClassInfo classInfo : scan.getAllClasses())
			{
				for (FieldInfo field : classInfo.getDeclaredFieldInfo())
				{
					addQueue(queues, field.getTypeSignatureOrTypeDescriptor(), field.getAnnotationInfo());
				}
				for (MethodInfo method : classInfo.getDeclaredMethodAndConstructorInfo())
				{
					for (MethodParameterInfo parameter : method.getParameterInfo())
					{
						addQueue(queues, parameter.getTypeSignatureOrTypeDescriptor(), parameter.getAnnotationInfo());
					}
				}
			}
		}
		log.config("QueuePublishers bound: " + queues);
		return queues;
	}

	private static void addQueue(Set<String> queues, TypeSignature type, AnnotationInfoList annotations)
	{
		if (annotations == null || !(type instanceof ClassRefTypeSignature classType) || !QueuePublisher.class.getName()
		                                                                                                     .equals(classType.getFullyQualifiedClassName()))
		{
			return;
		}
		for (AnnotationInfo annotation : annotations)
		{
			if (NAMED.contains(annotation.getName()))
			{
				queues.add(String.valueOf(annotation.getParameterValues()
				                                    .getValue("value")));
			}
		}
	}
}
