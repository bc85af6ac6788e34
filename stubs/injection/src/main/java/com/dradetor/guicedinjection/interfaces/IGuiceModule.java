// Stand-in for com.dradetor.guicedinjection: a Guice module found through ServiceLoader.
package com.dradetor.guicedinjection.interfaces;

import com.google.inject.Module;

public interface IGuiceModule<J extends IGuiceModule<J>> extends Module
{
}
