// Stand-in for com.dradetor.guicedinjection: binding keys of shared objects.
package com.dradetor.guicedinjection.interfaces;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.Key;
import com.google.inject.name.Names;

public class ObjectBinderKeys
{
	public static final Key<ObjectMapper> DefaultObjectMapper = Key.get(ObjectMapper.class, Names.named("default"));
}
